/*
 * Passes the component and root view unchanged to RecyclerRefreshBinding and declares nothing of
 * its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentVideoBinding extends RecyclerRefreshBinding {
    public FragmentVideoBinding(final DataBindingComponent component, final View view) {
        super(component, view);
    }
}
