/*
 * Binds six views of a layout: a LinearLayout, an EditText, an ImageView, a TextView, a
 * SmartRefreshLayout and a RecyclerView. They are read from slots 1 to 6 after the root at 0. The
 * root is not kept as a field; it is only re-tagged, with its plain tag cleared and this binding
 * stored under the dataBinding key. The binding starts dirty and requests a rebind; e() reports
 * the flag and b() clears it, both under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.poetry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NovelSearchBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final LinearLayout searchBar;
    public final EditText searchInput;
    public final ImageView searchClear;
    public final TextView cancelButton;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView resultList;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.search_bar, 1);
        viewIdMap.put(R.id.et_search, 2);
        viewIdMap.put(R.id.iv_search_clear, 3);
        viewIdMap.put(R.id.tv_cancel, 4);
        viewIdMap.put(R.id.refresh_layout, 5);
        viewIdMap.put(R.id.rv, 6);
    }

    public NovelSearchBinding(final DataBindingComponent component, final View view) {
        // Seven slots: the root plus six ids, so views[6] is the last one cast.
        this(component, view, ViewDataBinding.h(component, view, 7, NovelSearchBinding.viewIdMap));
    }

    // Views are mapped once: index 0 is the root, the others follow viewIdMap.
    private NovelSearchBinding(final DataBindingComponent component, final View view, final Object[] views) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        this.searchBar = (LinearLayout) views[1];
        // searchInput is typed as EditText, so a plain TextView at et_search would fail this cast
        // during construction.
        this.searchInput = (EditText) views[2];
        this.searchClear = (ImageView) views[3];
        this.cancelButton = (TextView) views[4];
        // refreshLayout requires the view at refresh_layout to be a SmartRefreshLayout, not just
        // any ViewGroup.
        this.refreshLayout = (SmartRefreshLayout) views[5];
        this.resultList = (RecyclerView) views[6];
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
