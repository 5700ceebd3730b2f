package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public FrameBinding(final Object o, final View view, final int n, final FrameLayout frameLayout) {
        super(o, view, n);
        this.frameLayout = frameLayout;
    }
}
