/*
 * Binds a layout whose one named view is a title TextView at slot 1, gathered together with the
 * root in two slots. Construction stores the title, clears the root's plain tag, puts this binding
 * under the dataBinding key, and marks it dirty before asking for a rebind. e() and b() read and
 * reset that flag under the instance lock. TvDetailsHrefBinding extends this class without
 * changes, so both share this viewIdMap.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvenor.poetry.R;

public class NovelDetailsBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final TextView title;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 1);
    }

    public NovelDetailsBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.h(component, view, 2, NovelDetailsBinding.viewIdMap));
    }

    // Views are mapped once: index 0 is the root, the others follow viewIdMap.
    private NovelDetailsBinding(final DataBindingComponent component, final View view, final Object[] views) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        this.title = (TextView) views[1];
        ((View) views[0]).setTag(null);
        // Tagging with the library's dataBinding key lets code that holds only the view fetch this
        // binding back through getTag with the same key.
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
