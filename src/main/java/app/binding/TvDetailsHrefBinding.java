/*
 * Reuses NovelDetailsBinding unchanged, so its layout needs a TextView at tv_title for slot 1.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class TvDetailsHrefBinding extends NovelDetailsBinding {
    public TvDetailsHrefBinding(final DataBindingComponent component, final View view) {
        super(component, view);
    }
}
