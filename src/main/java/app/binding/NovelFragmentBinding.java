/*
 * Holds final references to six views of a screen: a plain View, a search FrameLayout, a
 * TabLayout, a ViewPager and two more FrameLayouts. They are read from slots 1 to 6, with the root
 * at 0. The public constructor gathers seven slots with viewIdMap, and the private one casts them
 * into fields. It then re-tags the root with this binding and starts with dirtyFlags at 1 and a
 * rebind request. e() answers whether flags are pending and b() clears them, both under the
 * instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalvenor.poetry.R;

public class NovelFragmentBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final View statusBarView;
    public final FrameLayout flSearch;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final FrameLayout adContainer;
    public final FrameLayout secondAdContainer;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_bar_view, 1);
        viewIdMap.put(R.id.fl_search, 2);
        viewIdMap.put(R.id.tab_layout, 3);
        viewIdMap.put(R.id.view_pager, 4);
        viewIdMap.put(R.id.ad_container, 5);
        viewIdMap.put(R.id.second_ad_container, 6);
    }

    public NovelFragmentBinding(final DataBindingComponent component, final View view) {
        // Seven slots: the root plus the six ids in viewIdMap, so views[6] is the last index read.
        this(component, view, ViewDataBinding.h(component, view, 7, NovelFragmentBinding.viewIdMap));
    }

    // Views are mapped once: index 0 is the root, the others follow viewIdMap.
    private NovelFragmentBinding(final DataBindingComponent component, final View view, final Object[] views) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        // statusBarView is typed only as View, so any view type found at status_bar_view passes
        // this cast.
        this.statusBarView = (View) views[1];
        this.flSearch = (FrameLayout) views[2];
        this.tabLayout = (TabLayout) views[3];
        this.viewPager = (ViewPager) views[4];
        this.adContainer = (FrameLayout) views[5];
        this.secondAdContainer = (FrameLayout) views[6];
        ((View) views[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Setting 1 under the lock before requestRebind means e() reports pending work from
            // the start, until b() clears the flags.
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
