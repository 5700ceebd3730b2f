package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvenor.poetry.R;

public class TvDetailsHrefBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final TextView title;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 1);
    }

    public TvDetailsHrefBinding(final b.k.d_2 component, final View view) {
        this(component, view, ViewDataBinding.h(component, view, 2, TvDetailsHrefBinding.viewIdMap));
    }

    // Views are mapped once: index 0 is the root, the others follow viewIdMap.
    private TvDetailsHrefBinding(final b.k.d_2 component, final View view, final Object[] views) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        this.title = (TextView) views[1];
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
