/*
 * Abstract binding base that keeps one TextView handed in by a subclass and passes everything else
 * to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding
{
    public final TextView textView;

    public TextBinding(final Object o, final View view, final int n, final TextView textView) {
        super(o, view, n);
        this.textView = textView;
    }
}
