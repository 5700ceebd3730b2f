/*
 * Robolectric tests of one novel category page hosted in MainActivity's novel tab: the first page
 * and its cache, load more, an empty page, tapping a row, and an empty category. Each test opens a
 * pager tab and settles the refresh layout before reading the adapter.
 */
package com.jalvenor.poetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;


import app.novel.list.NovelFragment;
import app.novel.list.NovelTypeFragment;
import b.u.y;
import com.jalvenor.poetry.mvvm.model.bean.NovelListBean;
import com.jalvenor.poetry.mvvm.view.activity.MainActivity;
import com.jalvenor.poetry.mvvm.view.activity.NovelDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Browse a category, hosted as the app does (MainActivity, NovelFragment's pager). */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobTest extends Jobs {

    MainActivity main;

    /** Starts the app on the novel tab with pager page tab shown (its auto refresh may already be under way). */
    NovelTypeFragment open(int tab) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NovelFragment novel = (NovelFragment) main.fragments.get(0);
        novel.binding.viewPager.setCurrentItem(tab);
        layout(main);
        return (NovelTypeFragment) novel.fragments.get(tab);
    }

    static SharedPreferences cache(NovelTypeFragment f) {
        // The file name is NovelTypeFragment plus typeId; the tests read the key
        // NovelTypeFragment1 inside it.
        return f.context.getSharedPreferences("NovelTypeFragment" + f.typeId, 0);
    }

    static String title(NovelTypeFragment f, int i) {
        return ((NovelListBean) f.adapter.dataList.get(i)).getTitle();
    }

    @Test
    public void pageOneShownAndCachedMoreAppendedTapOpensDetails() {
        NovelTypeFragment f = open(0);
        // Tab 0 carries typeId 1, whose first page has three books.
        assertEquals(1, f.typeId);
        settle(f.binding.refreshLayout);
        assertEquals(3, f.adapter.dataList.size());
        assertEquals("剑来风雨", title(f, 0));
        assertEquals("长安旧事", title(f, 2));
        assertTrue(cache(f).getString("NovelTypeFragment1", "").contains("星河旅人"));

        f.binding.refreshLayout.autoLoadMore();
        settle(f.binding.refreshLayout);
        // Load more appends page 2's two books, giving five, and moves page to 2.
        assertEquals(5, f.adapter.dataList.size());
        assertEquals(2, f.page);
        assertEquals("星落江湖", title(f, 4));
        f.binding.refreshLayout.autoLoadMore(); // page 3 is empty
        settle(f.binding.refreshLayout);
        assertEquals(2, f.page); // asked for again by the next load more

        layout(main);
        f.binding.recyclerView.getChildAt(1).performClick();
        // The bean of the tapped row is the very object found in y.f_4 afterwards, and
        // NovelDetailsActivity is the next activity started.
        assertSame(f.adapter.dataList.get(1), y.f_4);
        assertEquals(NovelDetailsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cachedPageShownAtStartAndNotRewrittenWhenUnchanged() {
        NovelTypeFragment first = open(0);
        settle(first.binding.refreshLayout);
        // A leading space changes the stored text but not the JSON it holds. If the space is still
        // there afterwards, the refresh did not rewrite the store.
        String stored = " " + cache(first).getString("NovelTypeFragment1", null);
        cache(first).edit().putString("NovelTypeFragment1", stored).commit();

        // Next start: the site's page 1 equals the cache, so neither the list nor the store is
        // touched by the refresh; what shows is the cache.
        NovelTypeFragment next = open(0);
        settle(next.binding.refreshLayout);
        assertEquals(stored, cache(next).getString("NovelTypeFragment1", null));
        assertEquals(3, next.adapter.dataList.size());
        assertEquals("剑来风雨", title(next, 0));

        // After a load more, a refresh with page 1 unchanged shows page 1 alone again.
        next.binding.refreshLayout.autoLoadMore();
        settle(next.binding.refreshLayout);
        next.binding.refreshLayout.autoRefresh();
        settle(next.binding.refreshLayout);
        // The refresh brings the list from five back to page 1's three books.
        assertEquals(3, next.adapter.dataList.size());
    }

    @Test
    public void emptyCategoryToasts() {
        NovelTypeFragment f = open(3);
        // Tab 3 carries typeId 4, whose empty result leaves the list empty and raises the toast.
        assertEquals(4, f.typeId);
        settle(f.binding.refreshLayout);
        assertEquals(0, f.adapter.dataList.size());
        assertEquals("未请求到数据，请下拉刷新试试吧！", ShadowToast.getTextOfLatestToast());
    }
}
