/*
 * Binds one list row with eight slots. The root LinearLayout is kept as container, followed by a
 * cover ImageView, four TextViews, and two more ImageViews at iv_checkbox and iv_arrow.
 * Construction casts every slot, clears the root's plain tag, stores this binding under the
 * dataBinding key, and marks it dirty before requestRebind. e() stays true until b() resets
 * dirtyFlags to zero, and both hold the instance lock while doing so.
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

public class NovelHistoryItemBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final LinearLayout container;
    public final ImageView cover;
    public final TextView title;
    public final TextView author;
    public final TextView lastRead;
    public final TextView readTime;
    public final ImageView checkbox;
    public final ImageView arrow;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_cover, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.tv_author, 3);
        viewIdMap.put(R.id.tv_last_read, 4);
        viewIdMap.put(R.id.tv_read_time, 5);
        viewIdMap.put(R.id.iv_checkbox, 6);
        viewIdMap.put(R.id.iv_arrow, 7);
    }

    public NovelHistoryItemBinding(final DataBindingComponent component, final View view) {
        // Eight slots: the root at 0 plus seven mapped ids, so views[7] is the highest index read.
        this(component, view, ViewDataBinding.h(component, view, 8, NovelHistoryItemBinding.viewIdMap));
    }

    // Views are mapped once: index 0 is the root, the others follow viewIdMap.
    private NovelHistoryItemBinding(final DataBindingComponent component, final View view, final Object[] views) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        // Keeping slot 0 as container gives callers the row's outer layout without a separate
        // lookup; a root of another type would fail this cast.
        this.container = (LinearLayout) views[0];
        this.cover = (ImageView) views[1];
        this.title = (TextView) views[2];
        this.author = (TextView) views[3];
        this.lastRead = (TextView) views[4];
        this.readTime = (TextView) views[5];
        this.checkbox = (ImageView) views[6];
        // Every slot from 1 to 7 must hold the type cast here, since a mismatch throws
        // ClassCastException during construction.
        this.arrow = (ImageView) views[7];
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
