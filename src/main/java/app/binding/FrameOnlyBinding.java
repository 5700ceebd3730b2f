/*
 * Binding whose only mapped view is a FrameLayout and which has no variables of its own. The
 * constructor marks it dirty and requests a rebind. b() clears that flag, and e() reports whether
 * it is still set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameOnlyBinding extends FrameBinding {
    public long dirtyFlags;

    public FrameOnlyBinding(final DataBindingComponent component, final View view) {
        super(component, view, 0, (FrameLayout)ViewDataBinding.h(component, view, 1, null)[0]);
        this.dirtyFlags = -1L;
        this.frameLayout.setTag((Object)null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The flag is set under the same lock that b() and e() take, so a rebind on another thread
        // sees the same value.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
