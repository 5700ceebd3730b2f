/*
 * Adds nothing to RecyclerRefreshBinding: the constructor hands the component and root view
 * straight to it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentNovelTypeBinding extends RecyclerRefreshBinding {
    public FragmentNovelTypeBinding(final DataBindingComponent component, final View view) {
        super(component, view);
    }
}
