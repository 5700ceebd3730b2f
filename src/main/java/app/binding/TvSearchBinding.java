/*
 * Binds a row of seven slots: the root LinearLayout kept as container, a cover ImageView, and five
 * TextViews at tv_title, tv_type, tv_actor, tv_director and tv_desc. Construction casts every
 * slot, clears the root's plain tag, stores this binding under the dataBinding key, marks it dirty
 * and requests a rebind. e() reports pending changes until b() zeroes dirtyFlags, both under the
 * instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvenor.poetry.R;

public class TvSearchBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final LinearLayout container;
    public final ImageView cover;
    public final TextView title;
    public final TextView type;
    public final TextView actor;
    public final TextView director;
    public final TextView desc;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_cover, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.tv_type, 3);
        viewIdMap.put(R.id.tv_actor, 4);
        viewIdMap.put(R.id.tv_director, 5);
        viewIdMap.put(R.id.tv_desc, 6);
    }

    public TvSearchBinding(final DataBindingComponent component, final View view) {
        // Seven slots: the root plus the six ids in viewIdMap, so views[6] is the last index read.
        this(component, view, ViewDataBinding.h(component, view, 7, TvSearchBinding.viewIdMap));
    }

    // Views are mapped once: index 0 is the root, the others follow viewIdMap.
    private TvSearchBinding(final DataBindingComponent component, final View view, final Object[] views) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        // Keeping slot 0 as container exposes the row's outer LinearLayout; a root of a different
        // type in the layout would fail this cast.
        this.container = (LinearLayout) views[0];
        this.cover = (ImageView) views[1];
        this.title = (TextView) views[2];
        this.type = (TextView) views[3];
        this.actor = (TextView) views[4];
        this.director = (TextView) views[5];
        this.desc = (TextView) views[6];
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
