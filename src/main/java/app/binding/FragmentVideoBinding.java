package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.poetry.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentVideoBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv, 1);
    }

    public FragmentVideoBinding(final b.k.d_2 component, final View view) {
        this(component, view, ViewDataBinding.h(component, view, 2, FragmentVideoBinding.viewIdMap));
    }

    // Views are mapped once: index 0 is the root, the others follow viewIdMap.
    private FragmentVideoBinding(final b.k.d_2 component, final View view, final Object[] views) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        this.refreshLayout = (SmartRefreshLayout) views[0];
        this.recyclerView = (RecyclerView) views[1];
        ((View) views[0]).setTag((Object) null);
        view.setTag(b.k.g.a.dataBinding, (Object) this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.j();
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
