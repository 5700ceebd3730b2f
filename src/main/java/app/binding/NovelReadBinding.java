/*
 * Holds thirteen views of a screen whose root is a DrawerLayout. They include two RecyclerViews, a
 * title bar with a back ImageView and a chapter TextView, an ad FrameLayout, a bottom bar with two
 * LinearLayouts, and a font LinearLayout holding a SeekBar. Slot 0 is the DrawerLayout and slots 1
 * to 12 follow viewIdMap. The private constructor casts each slot into its final field, clears the
 * root's plain tag, stores this binding under the dataBinding key, and marks dirtyFlags before
 * requesting a rebind. b() and e() reset and test that flag under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.poetry.R;

public class NovelReadBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final DrawerLayout drawerLayout;
    public final FrameLayout contentLayout;
    public final RecyclerView readList;
    public final LinearLayout titleBar;
    public final ImageView backButton;
    public final TextView chapterTitle;
    public final FrameLayout adContainer;
    public final LinearLayout bottomBar;
    public final LinearLayout bottomCatalog;
    public final LinearLayout bottomFont;
    public final LinearLayout fontLayout;
    public final SeekBar fontSeekBar;
    public final RecyclerView catalogList;

    static {
        // The twelve ids here fill slots 1 to 12; the order of the put calls does not matter, only
        // the number each id maps to.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.content_layout, 1);
        viewIdMap.put(R.id.rv_read, 2);
        viewIdMap.put(R.id.title_bar, 3);
        viewIdMap.put(R.id.iv_back_off, 4);
        viewIdMap.put(R.id.tv_chapter_title, 5);
        viewIdMap.put(R.id.ad_container, 6);
        viewIdMap.put(R.id.bottom_bar, 7);
        viewIdMap.put(R.id.ll_bottom_catalog, 8);
        viewIdMap.put(R.id.ll_bottom_font, 9);
        viewIdMap.put(R.id.font_layout, 10);
        viewIdMap.put(R.id.sb_font, 11);
        viewIdMap.put(R.id.rv_catalog, 12);
    }

    public NovelReadBinding(final DataBindingComponent component, final View view) {
        // Thirteen slots: the root plus twelve mapped ids, so views[12] is the highest index read.
        this(component, view, ViewDataBinding.h(component, view, 13, NovelReadBinding.viewIdMap));
    }

    // Views are mapped once: index 0 is the root, the others follow viewIdMap.
    private NovelReadBinding(final DataBindingComponent component, final View view, final Object[] views) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        // The root slot must hold a DrawerLayout, or this cast throws ClassCastException while the
        // binding is built.
        this.drawerLayout = (DrawerLayout) views[0];
        this.contentLayout = (FrameLayout) views[1];
        this.readList = (RecyclerView) views[2];
        this.titleBar = (LinearLayout) views[3];
        this.backButton = (ImageView) views[4];
        this.chapterTitle = (TextView) views[5];
        this.adContainer = (FrameLayout) views[6];
        this.bottomBar = (LinearLayout) views[7];
        this.bottomCatalog = (LinearLayout) views[8];
        this.bottomFont = (LinearLayout) views[9];
        this.fontLayout = (LinearLayout) views[10];
        this.fontSeekBar = (SeekBar) views[11];
        // catalogList and readList are both RecyclerViews but come from different ids, rv_catalog
        // and rv_read, so swapping the slot numbers would still cast cleanly while binding the
        // wrong list.
        this.catalogList = (RecyclerView) views[12];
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
