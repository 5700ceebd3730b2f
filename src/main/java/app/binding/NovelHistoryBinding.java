/*
 * Binds six views of a layout: a plain View, a RecyclerView, a LinearLayout and three TextViews.
 * They are read from slots 1 to 6, with the root taking slot 0 but not kept as a field. The
 * private constructor casts each slot, leaves the root tagged only with this binding under the
 * dataBinding key, and marks the binding dirty before requesting a rebind. dirtyFlags then stays
 * nonzero, and e() true, until b() zeroes it; both lock on the binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.poetry.R;

public class NovelHistoryBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final View statusBarView;
    public final TextView tvEdit;
    public final RecyclerView recyclerView;
    public final LinearLayout editLayout;
    public final TextView tvCheckAll;
    public final TextView tvDelete;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_bar_view, 1);
        viewIdMap.put(R.id.tv_edit, 2);
        viewIdMap.put(R.id.rv, 3);
        viewIdMap.put(R.id.edit_layout, 4);
        viewIdMap.put(R.id.tv_check_all, 5);
        viewIdMap.put(R.id.tv_delete, 6);
    }

    public NovelHistoryBinding(final DataBindingComponent component, final View view) {
        // Seven slots: the root plus the six ids mapped above, so views[6] is the highest index
        // read.
        this(component, view, ViewDataBinding.h(component, view, 7, NovelHistoryBinding.viewIdMap));
    }

    // Views are mapped once: index 0 is the root, the others follow viewIdMap.
    private NovelHistoryBinding(final DataBindingComponent component, final View view, final Object[] views) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        this.statusBarView = (View) views[1];
        this.tvEdit = (TextView) views[2];
        // If the view at rv is not a RecyclerView in the inflated layout, this cast throws
        // ClassCastException while the binding is built.
        this.recyclerView = (RecyclerView) views[3];
        this.editLayout = (LinearLayout) views[4];
        this.tvCheckAll = (TextView) views[5];
        this.tvDelete = (TextView) views[6];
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
