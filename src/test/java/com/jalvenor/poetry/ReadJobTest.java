/*
 * Opens NovelReadActivity at a chosen zero-based chapter position, with the book from
 * DetailsJobTest set on y.f_4. The tests check how chapters fill the read list: the start chapter
 * plus its neighbours, with loadedChapters mapping each chapter href to its first row. Helpers
 * scroll a row to the top, send synthetic touch gestures and draw the window repeatedly so the
 * drawer animates. Together the tests cover catalog selection, the history row read back from the
 * database, the file each chapter is saved to, the font scale kept across opens, and showing and
 * hiding the bars.
 */
package com.jalvenor.poetry;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.*;
import android.os.SystemClock;
import android.view.*;
import android.widget.TextView;
import b.u.y;
import app.common.SslHelper;
import com.google.gson.Gson;
import com.jalvenor.poetry.mvvm.model.bean.*;
import com.jalvenor.poetry.mvvm.model.bean.dto.NovelHistoryDto;
import com.jalvenor.poetry.mvvm.view.activity.NovelReadActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Reading a chapter. */
@RunWith(RobolectricTestRunner.class)
public class ReadJobTest extends Jobs {
    NovelReadActivity a;

    /**
     * position is zero-based: open(1) starts on chapter 2 and open(0) on chapter 1, as the checks
     * below show.
     */
    static NovelReadActivity open(int position) {
        y.f_4 = DetailsJobTest.book();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NovelReadActivity.class).putExtra("position", position);
        return Robolectric.buildActivity(NovelReadActivity.class, i).setup().get();
    }

    /** Where chapter n starts in the read list, once loaded. */
    Integer at(int n) {
        // Returns null until chapter n has been added, which the waits below rely on.
        return a.loadedChapters.get("/book_101/" + n + ".html");
    }

    String text(int i) {
        return ((NovelReadBean) a.readAdapter.getItem(i)).getContent();
    }

    /** The stored row, from the database, not greenDAO's cache. */
    static NovelHistoryDto history() {
        SslHelper.daoSession.getNovelHistoryDtoDao().detachAll();
        return y.v0("/book_101/");
    }

    /** Scrolls read row i to the top and checks what follows. */
    void showRow(int i, int chapter, String title) {
        // Offset 0 puts row i at the very top; one idle second lets the activity react before
        // position, catalog selection, title and history are checked.
        a.readLayoutManager.scrollToPositionWithOffset(i, 0);
        idleFor(1);
        assertEquals(chapter, a.position);
        assertEquals(chapter, a.catalogAdapter.selectedIndex);
        assertEquals(title, DetailsJobTest.text(a.binding.chapterTitle));
        assertEquals(chapter, history().getPosition());
        assertEquals(title, history().getLast());
        assertEquals(20, a.readAdapter.getItemCount());
    }

    /** The drawer slides only as it is drawn. */
    void slide() {
        // The bitmap matches the 1080x1920 layout size; 60 draws 20 ms apart cover about 1.2 s of
        // animation.
        Bitmap bm = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Each pass sleeps 20 ms of real time, runs looper tasks that are due, then draws the
        // decor view, so the drawer's animation steps run one after another.
        for (int i = 0; i < 60; i++, SystemClock.sleep(20), idleFor(0))
            a.getWindow().getDecorView().draw(new Canvas(bm));
    }

    void drag(float x, float y1, float y2) {
        View v = a.binding.readList;
        long t = SystemClock.uptimeMillis();
        // All three events share the down time t, and the up comes 100 ms after it; with y1 equal
        // to y2 the gesture acts as a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y2, 0));
        idleFor(1);
    }

    void tapMiddle() {
        float x = a.binding.readList.getWidth() / 2f, y = a.binding.readList.getHeight() / 2f;
        drag(x, y, y);
    }

    @Test
    public void readsPrefetchesRecordsHistoryAndOpensFromCatalog() {
        a = open(1);
        // The 20 rows are chapter 1 in rows 0–6, chapter 2 in rows 7–12 and chapter 3 in rows
        // 13–19; each chapter's title sits one row past its start.
        waitFor(() -> a.readAdapter.getItemCount() == 20);
        // chapter 2 came first; chapter 1 was put in front of it, chapter 3 after it
        assertEquals("第一章 下山", text(1));
        assertEquals("第二章 小镇", text(8));
        assertTrue(text(10).contains("小镇只有一条长街"));
        assertEquals(Arrays.asList(0, 7, 13), Arrays.asList(at(1), at(2), at(3)));
        // Chapter 2, the one opened, was saved as book_1012.html in the files directory.
        assertTrue(new File(a.getFilesDir(), "book_1012.html").exists());
        showRow(0, 0, "第一章 下山");
        // Chapter index 1 is not checked in the catalog until its row has been shown at the top.
        assertFalse(a.catalogAdapter.checkedStates.get(1));
        showRow(7, 1, "第二章 小镇");
        assertTrue(a.catalogAdapter.checkedStates.get(1));

        // The drawer only finishes opening once slide has drawn enough frames.
        a.binding.bottomCatalog.performClick();
        slide();
        assertTrue(a.binding.drawerLayout.isDrawerOpen(Gravity.START));
        layout(a);
        assertEquals(0, a.binding.titleBar.getTop()); // its own pad alone covers the status bar
        // Catalog row 2 is chapter 3; the wait covers both chapter 3 and chapter 2, which is added
        // in front of it afterwards.
        a.binding.catalogList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv).performClick();
        waitFor(() -> at(3) != null && at(2) != null);
        slide();
        assertFalse(a.binding.drawerLayout.isDrawerOpen(Gravity.START));
        // chapter 3 loaded alone, then chapter 2 was put in front of it
        int ch2 = at(2), ch3 = at(3);
        // Chapter 2 takes 6 rows here as well, so chapter 3 starts 6 rows after it.
        assertEquals(ch2 + 6, ch3);
        assertEquals("第三章 夜雨", text(ch3 + 1));
        assertEquals("第二章 小镇", text(ch2 + 1));
        a.binding.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cacheFontSizeAndBars() throws Exception {
        // Three beans carrying only hrefs, for chapters 1–3.
        y.g_3 = new ArrayList<>(); // a catalog handed over, as details does
        for (int i = 1; i < 4; i++) {
            y.g_3.add(new NovelDetailsBean());
            y.g_3.get(i - 1).setHref("/book_101/" + i + ".html");
        }
        a = open(0);
        // 13 rows are chapter 1's 7 and chapter 2's 6; at position 0 there is no chapter before
        // the first one.
        waitFor(() -> a.readAdapter.getItemCount() == 13); // chapter 1 downloaded, then chapter 2
        File file = new File(a.getFilesDir(), "book_1011.html");
        byte[] written = Files.readAllBytes(file.toPath());
        // An old modified time lets the later check show whether the file was written again.
        assertTrue(file.setLastModified(1_000_000_000L));
        File next = new File(a.getFilesDir(), "book_1012.html");
        byte[] whole = Files.readAllBytes(next.toPath());
        // Halving chapter 2's file makes the reopen find it incomplete.
        Files.write(next.toPath(), Arrays.copyOf(whole, whole.length / 2)); // cut short
        a = open(0);
        waitFor(() -> a.readAdapter.getItemCount() == 13);
        assertArrayEquals(whole, Files.readAllBytes(next.toPath())); // downloaded and written again
        // chapter 1 shown as the app's file holds it, neither downloaded nor written again
        assertEquals(new String(written), new Gson().toJson(a.readAdapter.dataList.subList(0, 7)));
        assertArrayEquals(written, Files.readAllBytes(file.toPath()));
        assertEquals(1_000_000_000L, file.lastModified());
        assertTrue(a.catalogAdapter.checkedStates.get(0));

        // textScale starts at 20.
        assertEquals(20, a.readAdapter.textScale);
        a.binding.fontSeekBar.setProgress(50);
        layout(a);
        TextView title = a.binding.readList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv);
        assertEquals(28f, title.getTextSize(), 0.01f); // 20sp + 50 % of 16sp at density 1
        // The new activity reads the saved progress, so the setting lasts across opens; a still
        // points at the earlier activity.
        assertEquals(50, open(0).binding.fontSeekBar.getProgress());
        a.binding.fontSeekBar.setProgress(0);
        // Setting progress back to 0 gives later opens the default scale of 20 again.
        assertEquals(20, open(0).readAdapter.textScale);

        // Each tap in the middle flips barsVisible.
        tapMiddle();
        assertFalse(a.barsVisible);
        tapMiddle();
        assertTrue(a.barsVisible);
        a.binding.bottomFont.performClick();
        assertTrue(a.fontBarHidden);
        assertFalse(a.barsVisible);
        // A tap near the corner, at (5, 5), clears fontBarHidden; the next tap in the middle shows
        // the bars again.
        drag(5, 5, 5);
        assertFalse(a.fontBarHidden);
        tapMiddle();
        assertTrue(a.barsVisible);
        // A 280 px downward drag while the bars are shown leaves them hidden.
        drag(100, 20, 300);
        assertFalse(a.barsVisible);
    }
}
