/*
 * Robolectric test of the image gallery tab: the first page, its cache, load more, an empty page,
 * refresh, opening details, and a restart that shows the cached page. Each refresh-layout action
 * sits between idleFor calls and is followed by waitFor on the adapter count.
 */
package com.jalvenor.poetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.novel.list.ImageFragment;

import com.jalvenor.poetry.mvvm.model.bean.ImageListBean;
import com.jalvenor.poetry.mvvm.view.activity.ImageDetailsActivity;
import com.jalvenor.poetry.mvvm.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The image gallery tab. */
@RunWith(RobolectricTestRunner.class)
public class GalleryJobTest extends Jobs {

    /** Starts MainActivity and taps the 福利图片 tab (index 3). */
    static ImageFragment openTab(MainActivity[] main) {
        // The caller's one-element array receives the new activity, so the test can reach it after
        // the fragment is returned.
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        main[0].binding.bottomNavigationBar.items.get(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ImageFragment) main[0].fragments.get(3);
    }

    static String title(ImageFragment f, int i) {
        return f.adapter.<ImageListBean>getItem(i).getTitle();
    }

    @Test
    public void listsCachesAppendsAndOpensDetails() {
        MainActivity[] main = new MainActivity[1];
        ImageFragment f = openTab(main);
        idleFor(3);
        waitFor(() -> f.adapter.getItemCount() == 3);
        assertEquals("春日花海", title(f, 0));
        assertEquals("城市夜景", title(f, 2));
        String cached = main[0].getSharedPreferences("ImageFragment", 0).getString("ImageFragment", "");
        // The cache holds page 1 only: it has 城市夜景 from page 1 but not 雪山晨光, which first appears
        // on page 2.
        assertTrue(cached.contains("城市夜景") && !cached.contains("雪山晨光"));

        idleFor(3);
        f.binding.refreshLayout.autoLoadMore();
        idleFor(3);
        waitFor(() -> f.adapter.getItemCount() == 5);
        assertEquals("春日花海", title(f, 0));
        assertEquals("雪山晨光", title(f, 3));
        // Load more puts page 2 at positions 3 and 4, but the cached text stays as it was.
        assertEquals(cached, main[0].getSharedPreferences("ImageFragment", 0).getString("ImageFragment", ""));

        idleFor(3);
        f.binding.refreshLayout.autoLoadMore();
        idleFor(3);
        waitFor(() -> "未请求到数据，请下拉刷新试试吧！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, f.adapter.getItemCount());
        assertEquals(2, f.page); // the empty page 3 is asked for again by the next load more

        idleFor(3);
        f.binding.refreshLayout.autoRefresh();
        idleFor(3);
        waitFor(() -> f.adapter.getItemCount() == 3);
        // Refresh drops the appended rows and resets page to 1, leaving page 1's three images.
        assertEquals(1, f.page);
        assertEquals("春日花海", title(f, 0));

        layout(main[0]);
        f.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(ImageDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's href travels as the href extra of the details Intent.
        assertEquals("https://www.jdlingyu.com/5002.html", next.getStringExtra("href"));

        ImageFragment again = openTab(main);
        // The new MainActivity's fragment already holds the three cached images, in imageList and
        // in the adapter, when the tab opens.
        assertEquals(3, again.imageList.size());
        assertEquals(3, again.adapter.getItemCount());
        assertEquals("城市夜景", title(again, 2));
        idleFor(3);
        again.binding.refreshLayout.autoLoadMore();
        idleFor(3);
        waitFor(() -> again.adapter.getItemCount() == 5);
        idleFor(3);
        again.binding.refreshLayout.autoRefresh(); // page 1 equals the cache read at start
        idleFor(3);
        waitFor(() -> again.adapter.getItemCount() == 3);
    }
}
