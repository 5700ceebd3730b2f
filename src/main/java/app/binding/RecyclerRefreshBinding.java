/*
 * Binding for a layout that pairs a SmartRefreshLayout with a RecyclerView. The two-slot array
 * from ViewDataBinding.h is split so that the RecyclerView at slot 1 and the refresh layout at
 * slot 0 go to TextBaseBinding. The constructor then clears the refresh layout's tag, tags the
 * root with itself, sets the dirty flag and requests a rebind. b() and e() clear and test that
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.poetry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecyclerRefreshBinding extends TextBaseBinding {
    /**
     * Only rv is listed, at slot 1, and the constructor reads slot 0 as the SmartRefreshLayout.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        (viewIdMap = new SparseIntArray()).put(R.id.rv, 1);
    }

    public RecyclerRefreshBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.h(component, view, 2, RecyclerRefreshBinding.viewIdMap));
    }

    // Views are mapped once and handed on to the super constructor.
    private RecyclerRefreshBinding(final DataBindingComponent component, final View view, final Object[] views) {
        super(component, view, 0, (RecyclerView) views[1], (SmartRefreshLayout) views[0]);
        this.dirtyFlags = -1L;
        this.refreshLayout.setTag((Object)null);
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
