/*
 * Robolectric tests of the book details screen: the fields shown, opening the reader from a
 * chapter or from the read button, going back, and resuming from stored history. The fixture book
 * is put in y.f_4 before the activity starts, and history rows go straight into the DAO session.
 */
package com.jalvenor.poetry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import b.u.y;
import app.common.SslHelper;
import com.jalvenor.poetry.mvvm.model.bean.NovelListBean;
import com.jalvenor.poetry.mvvm.model.bean.dto.NovelHistoryDto;
import com.jalvenor.poetry.mvvm.view.activity.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Book details. */
@RunWith(RobolectricTestRunner.class)
public class DetailsJobTest extends Jobs {

    static NovelListBean book() {
        NovelListBean b = new NovelListBean();
        b.setHref("/book_101/");
        b.setTitle("剑来风雨");
        b.setAuthor("青山客");
        b.setIntroduction("少年背剑下山，一路风雨。");
        b.setSrc("https://m.biquge.com/cover/101.png");
        return b;
    }

    /** Stores a reading-history row for the book with this href. */
    static void history(String href, String title, int position, long time) {
        NovelListBean b = book();
        b.setHref(href);
        b.setTitle(title);
        NovelHistoryDto h = new NovelHistoryDto();
        h.setId(href);
        h.setInfo(b);
        h.setPosition(position);
        h.setTime(time);
        SslHelper.daoSession.getNovelHistoryDtoDao().insertOrReplace(h);
    }

    static NovelDetailsActivity open() {
        y.f_4 = book();
        NovelDetailsActivity a = Robolectric.buildActivity(NovelDetailsActivity.class).setup().get();
        // The fixture yields three chapters, and the helpers wait for all of them before rows or
        // the button are checked.
        waitFor(() -> a.chapterAdapter.getItemCount() == 3);
        layout(a);
        return a;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static int readPosition(NovelDetailsActivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(NovelReadActivity.class.getName(), i.getComponent().getClassName());
        assertSame(a.chapterAdapter.dataList, y.g_3);
        // The reader's chapter list must be the adapter's own list, found in y.g_3; -1 means the
        // position extra is missing.
        return i.getIntExtra("position", -1);
    }

    @Test
    public void showsTheBookAndOpensTheReader() {
        NovelDetailsActivity a = open();
        assertEquals("剑来风雨", text(a.binding.titleText));
        assertEquals("青山客", text(a.binding.authorText));
        assertEquals("少年背剑下山，一路风雨。", text(a.binding.introText));
        waitFor(() -> a.binding.coverImage.getDrawable() != null && a.binding.adContainer.getChildCount() == 1);
        assertEquals("开始阅读", text(a.binding.readButton));

        a.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title).performClick();
        // Tapping the second chapter's title opens the reader at position 1, while the button with
        // no history starts at 0.
        assertEquals(1, readPosition(a));
        a.binding.readButton.performClick();
        assertEquals(0, readPosition(a));
        a.binding.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void continuesOnlyFromAPositionInsideTheList() {
        history("/book_101/", "", 2, 0);
        NovelDetailsActivity a = open();
        assertEquals("继续阅读 第三章 夜雨", text(a.binding.readButton));
        a.binding.readButton.performClick();
        assertEquals(2, readPosition(a));

        // Position 3 equals the chapter count, so it lies outside 0 to 2, and the button falls
        // back to starting at chapter 0.
        history("/book_101/", "", 3, 0);
        a = open();
        assertEquals("开始阅读", text(a.binding.readButton));
        a.binding.readButton.performClick();
        assertEquals(0, readPosition(a));
    }
}
