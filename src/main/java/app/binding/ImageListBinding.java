/*
 * Binds a list row of three slots: the root LinearLayout, kept as container, next to the image at
 * slot 1 and the title at slot 2. Construction clears the root's plain tag, stores this binding
 * under the dataBinding key, marks it dirty and requests a rebind. e() then reports true until b()
 * zeroes dirtyFlags under the same lock.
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

public class ImageListBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final LinearLayout container;
    public final ImageView image;
    public final TextView title;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_image, 1);
        viewIdMap.put(R.id.tv_title, 2);
    }

    public ImageListBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.h(component, view, 3, ImageListBinding.viewIdMap));
    }

    // Views are mapped once: index 0 is the root, the others follow viewIdMap.
    private ImageListBinding(final DataBindingComponent component, final View view, final Object[] views) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        // The root slot is kept as a field here rather than only re-tagged, so callers can reach
        // the row's outer layout directly.
        this.container = (LinearLayout) views[0];
        this.image = (ImageView) views[1];
        this.title = (TextView) views[2];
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
