/*
 * Binding for a layout with a LinearLayout, a TextView and a FrameLayout. The public constructor
 * gets a three-slot array from ViewDataBinding.h using viewIdMap. The private one casts each slot
 * to its widget type and hands the text and frame views to FrameTextBinding. It then tags the root
 * with itself, sets the dirty flag and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvenor.poetry.R;

public class LinearFrameTextBinding extends FrameTextBinding
{
    /**
     * Gives each id its slot in the view array: tv goes to 1 and fl_ad to 2, and the constructor
     * reads slot 0 as the LinearLayout.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final LinearLayout linearLayout;

    static {
        (viewIdMap = new SparseIntArray()).put(R.id.tv, 1);
        LinearFrameTextBinding.viewIdMap.put(R.id.fl_ad, 2);
    }

    public LinearFrameTextBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.h(component, view, 3, LinearFrameTextBinding.viewIdMap));
    }

    // Views are mapped once and handed on to the super constructor.
    private LinearFrameTextBinding(final DataBindingComponent component, final View view, final Object[] views) {
        super(component, view, 0, (FrameLayout)views[2], (TextView)views[1]);
        this.dirtyFlags = -1L;
        (this.linearLayout = (LinearLayout)views[0]).setTag((Object)null);
        // Tagging the root with this binding under the dataBinding id lets the library get the
        // binding back from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
