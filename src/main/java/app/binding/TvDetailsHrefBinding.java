package app.binding;

import android.view.View;

public class TvDetailsHrefBinding extends NovelDetailsBinding {
    public TvDetailsHrefBinding(final b.k.d_2 component, final View view) {
        super(component, view);
    }
}
