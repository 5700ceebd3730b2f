/*
 * Abstract base for bindings that expose one FrameLayout: subclasses pass the frame in, and the
 * component, root view and local field count go straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public FrameBinding(final Object bindingComponent, final View view, final int localFieldCount,
            final FrameLayout frameLayout) {
        super(bindingComponent, view, localFieldCount);
        this.frameLayout = frameLayout;
    }
}
