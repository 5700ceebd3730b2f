/*
 * Keeps final references to a toolbar LinearLayout, a back ImageView, a title TextView and a
 * RecyclerView, all fixed when the binding is built. The public constructor collects five view
 * slots from the root using viewIdMap and hands them to the private constructor. That constructor
 * casts slots 1 to 4 into the fields, swaps the root's tag for this binding, and marks the binding
 * dirty before requesting a rebind. dirtyFlags is read and written inside synchronized blocks: e()
 * reports whether it is nonzero and b() sets it back to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.poetry.R;

public class ImageDetailsBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final LinearLayout toolbar;
    public final ImageView backButton;
    public final TextView titleText;
    public final RecyclerView recyclerView;

    static {
        viewIdMap = new SparseIntArray();
        // Each value is the slot the private constructor casts, so renumbering an id here means
        // changing the matching views[n] cast too, or building the binding throws
        // ClassCastException.
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.iv_back_off, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.rv, 4);
    }

    public ImageDetailsBinding(final DataBindingComponent component, final View view) {
        // The 5 covers the root slot plus four mapped ids; reading views[4] needs at least that
        // many slots.
        this(component, view, ViewDataBinding.h(component, view, 5, ImageDetailsBinding.viewIdMap));
    }

    // Views are mapped once: index 0 is the root, the others follow viewIdMap.
    private ImageDetailsBinding(final DataBindingComponent component, final View view, final Object[] views) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        this.toolbar = (LinearLayout) views[1];
        this.backButton = (ImageView) views[2];
        this.titleText = (TextView) views[3];
        this.recyclerView = (RecyclerView) views[4];
        ((View) views[0]).setTag(null);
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
