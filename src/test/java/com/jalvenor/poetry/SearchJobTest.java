/*
 * Opens NovelSearchActivity and drives it through its views. Typing shows the clear button, and
 * the search editor action loads page 1. Load more and refresh on the refresh layout change the
 * page and the list, and settle waits for each to come back to rest before results are read. A
 * result click sets y.f_4 to that bean and starts NovelDetailsActivity, while clear and cancel
 * reset the box and finish the activity. The second test checks that with no keyword neither
 * search nor load more loads anything.
 */
package com.jalvenor.poetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;


import b.u.y;
import com.jalvenor.poetry.mvvm.model.bean.NovelListBean;
import com.jalvenor.poetry.mvvm.view.activity.NovelDetailsActivity;
import com.jalvenor.poetry.mvvm.view.activity.NovelSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search the site from NovelSearchActivity. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest extends Jobs {

    static NovelSearchActivity open() {
        NovelSearchActivity a = Robolectric.buildActivity(NovelSearchActivity.class).setup().get();
        idleFor(1);
        return a;
    }

    static String titles(NovelSearchActivity a) {
        StringBuilder sb = new StringBuilder();
        // Joins titles with single spaces in list order; trim drops the trailing space, and an
        // empty list gives an empty string.
        for (Object bean : a.searchAdapter.dataList) sb.append(((NovelListBean) bean).getTitle()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void searchPagesClearCancelAndOpenResult() {
        NovelSearchActivity a = open();
        a.binding.searchInput.setText("星");
        assertEquals(View.VISIBLE, a.binding.searchClear.getVisibility());
        // IME_ACTION_SEARCH acts as a press of the keyboard's search key.
        a.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> a.searchAdapter.getItemCount() == 3);
        assertEquals("星河旅人 星落江湖 都市星光", titles(a));

        a.binding.refreshLayout.autoLoadMore();
        settle(a.binding.refreshLayout);
        // page counts the pages loaded: 1 after the search, 2 after one load more.
        assertEquals(2, a.page);
        assertEquals("星河旅人 星落江湖 都市星光 代码人生", titles(a));
        a.binding.refreshLayout.autoLoadMore(); // page 3 is empty
        settle(a.binding.refreshLayout);
        // An empty page 3 leaves page at 2.
        assertEquals(2, a.page);

        a.binding.refreshLayout.autoRefresh();
        settle(a.binding.refreshLayout);
        // Refresh goes back to page 1 and replaces the list, which shrinks from four titles to
        // three.
        assertEquals(1, a.page);
        assertEquals("星河旅人 星落江湖 都市星光", titles(a));

        // Layout gives the list child views; with nothing scrolled, child 2 shows result 2.
        layout(a);
        a.binding.resultList.getChildAt(2).performClick();
        assertSame(a.searchAdapter.dataList.get(2), y.f_4);
        assertEquals(NovelDetailsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.binding.searchClear.performClick();
        assertEquals("", a.binding.searchInput.getText().toString());
        assertEquals(View.GONE, a.binding.searchClear.getVisibility());
        a.binding.cancelButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyKeywordIsIgnored() {
        NovelSearchActivity a = open();
        a.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        a.binding.refreshLayout.autoLoadMore();
        // Three idle seconds give any started load time to run and end.
        idleFor(3);
        // page 0 means no page was ever loaded.
        assertEquals(0, a.page);
        assertEquals(0, a.searchAdapter.getItemCount());
    }
}
