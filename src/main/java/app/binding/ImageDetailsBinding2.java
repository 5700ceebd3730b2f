/*
 * Binds a layout whose one named view is an ImageView. Two slots are gathered: the root at 0 and
 * iv_image at 1. The private constructor keeps the image, clears the root's plain tag, and stores
 * itself under the dataBinding key. It then starts dirty with a rebind request. The same instance
 * lock guards the constructor's final write, e() and b(), so their reads and writes of dirtyFlags
 * stay consistent with each other.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvenor.poetry.R;

public class ImageDetailsBinding2 extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final ImageView image;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_image, 1);
    }

    public ImageDetailsBinding2(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.h(component, view, 2, ImageDetailsBinding2.viewIdMap));
    }

    // Views are mapped once: index 0 is the root, the others follow viewIdMap.
    private ImageDetailsBinding2(final DataBindingComponent component, final View view, final Object[] views) {
        super(component, view, 0);
        // The synchronized block below overwrites this -1 with 1 before requestRebind is called.
        this.dirtyFlags = -1L;
        this.image = (ImageView) views[1];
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
