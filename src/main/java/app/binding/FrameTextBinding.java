/*
 * Abstract binding base that keeps the FrameLayout and TextView handed in by a subclass and passes
 * the root view and the count n to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding
{
    public final FrameLayout frameLayout;
    public final TextView textView;

    public FrameTextBinding(final Object o, final View view, final int n,
            final FrameLayout frameLayout, final TextView textView) {
        super(o, view, n);
        this.frameLayout = frameLayout;
        this.textView = textView;
    }
}
