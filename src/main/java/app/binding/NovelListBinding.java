/*
 * Binds a list row of five slots: the root LinearLayout as container, then an ImageView and three
 * TextViews for iv_cover, tv_title, tv_author and tv_intro. The private constructor casts every
 * slot into its final field, clears the root's plain tag, and stores this binding under the
 * dataBinding key. It then sets dirtyFlags to 1 and requests a rebind. e() reports whether that
 * flag is still set and b() clears it, both synchronized on the binding.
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

public class NovelListBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final LinearLayout container;
    public final ImageView cover;
    public final TextView title;
    public final TextView author;
    public final TextView introduction;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_cover, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.tv_author, 3);
        viewIdMap.put(R.id.tv_intro, 4);
    }

    public NovelListBinding(final DataBindingComponent component, final View view) {
        // Five slots, the root plus four ids; adding a view means raising this count and extending
        // viewIdMap together, or the new views[n] read runs past the array.
        this(component, view, ViewDataBinding.h(component, view, 5, NovelListBinding.viewIdMap));
    }

    // Views are mapped once: index 0 is the root, the others follow viewIdMap.
    private NovelListBinding(final DataBindingComponent component, final View view, final Object[] views) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        this.container = (LinearLayout) views[0];
        this.cover = (ImageView) views[1];
        this.title = (TextView) views[2];
        this.author = (TextView) views[3];
        this.introduction = (TextView) views[4];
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
