/*
 * Data binding class for the novel details layout: toolbar, back button, cover, title, author,
 * introduction, read button, chapter list and ad container. The private constructor casts each
 * mapped view into its final field by index, tags the root with this binding, sets the dirty flag
 * and requests a rebind. b clears the flag and e reports it, both under the same lock.
 */
package com.app.core.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.poetry.R;

public class ActivityNovelDetailsBinding extends ViewDataBinding {
    /**
     * View id to index into the views array; each index matches the cast in the constructor, e.g.
     * R.id.rv is 8 and becomes recyclerView.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final LinearLayout toolbar;
    public final ImageView backButton;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView authorText;
    public final TextView introText;
    public final TextView readButton;
    public final RecyclerView recyclerView;
    public final FrameLayout adContainer;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.iv_back_off, 2);
        viewIdMap.put(R.id.iv_cover, 3);
        viewIdMap.put(R.id.tv_title, 4);
        viewIdMap.put(R.id.tv_author, 5);
        viewIdMap.put(R.id.tv_intro, 6);
        viewIdMap.put(R.id.tv_read, 7);
        viewIdMap.put(R.id.rv, 8);
        viewIdMap.put(R.id.ad_container, 9);
    }

    public ActivityNovelDetailsBinding(final DataBindingComponent component, final View view) {
        // 10 is one more than the highest index, 9, so every cast in the constructor has a slot.
        this(component, view, ViewDataBinding.h(component, view, 10, ActivityNovelDetailsBinding.viewIdMap));
    }

    // Views are mapped once: index 0 is the root, the others follow viewIdMap.
    private ActivityNovelDetailsBinding(final DataBindingComponent component, final View view, final Object[] views) {
        super(component, view, 0);
        // -1 covers the moment before the fields are set; it is replaced by 1 just below.
        this.dirtyFlags = -1L;
        this.toolbar = (LinearLayout) views[1];
        this.backButton = (ImageView) views[2];
        this.coverImage = (ImageView) views[3];
        this.titleText = (TextView) views[4];
        this.authorText = (TextView) views[5];
        this.introText = (TextView) views[6];
        this.readButton = (TextView) views[7];
        this.recyclerView = (RecyclerView) views[8];
        this.adContainer = (FrameLayout) views[9];
        ((View) views[0]).setTag(null);
        // This tag is what lets the data binding library find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Non-zero dirtyFlags makes e return true until b clears it.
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
