/*
 * Data binding class for the main activity layout, holding the fragment container and the bottom
 * navigation bar. The private constructor stores the mapped views in final fields, tags the root
 * with this binding, and marks itself dirty before requesting a rebind. b clears the dirty flag
 * and e reports whether it is set. Both lock on this, as the constructor does.
 */
package com.app.core.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvenor.poetry.R;
import com.shulin.tool.widget.BottomNavigationBar;

public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Maps each view id to its index in the views array read by the constructor.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final FrameLayout fragmentContainer;
    public final BottomNavigationBar bottomNavigationBar;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fl, 1);
        viewIdMap.put(R.id.bottom_navigation_bar, 2);
    }

    public ActivityMainBinding(final DataBindingComponent component, final View view) {
        // 3 is one more than the highest index in viewIdMap, so views[1] and views[2] exist.
        this(component, view, ViewDataBinding.h(component, view, 3, ActivityMainBinding.viewIdMap));
    }

    // Views are mapped once: index 0 is the root, the others follow viewIdMap.
    private ActivityMainBinding(final DataBindingComponent component, final View view, final Object[] views) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        this.fragmentContainer = (FrameLayout) views[1];
        this.bottomNavigationBar = (BottomNavigationBar) views[2];
        ((View) views[0]).setTag(null);
        // Tagging the root with this binding under the data binding id lets the library find the
        // binding from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // The flag is set before requestRebind, so e reports true until b runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void b() {
        synchronized (this) {
            // Only resets dirtyFlags to 0, under the same lock that e reads it with.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            // True from construction until b runs.
            return this.dirtyFlags != 0L;
        }
    }
}
