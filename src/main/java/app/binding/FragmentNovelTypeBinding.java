package app.binding;

import android.view.View;

public class FragmentNovelTypeBinding extends RecyclerRefreshBinding {
    public FragmentNovelTypeBinding(final b.k.d_2 component, final View view) {
        super(component, view);
    }
}
