/*
 * Robolectric test of the reading history tab: rows ordered newest first, read times labelled by
 * how recent they are, opening the reader, edit mode with select-all, and deleting with
 * confirmation. Rows go through the DAO before MainActivity starts, and the helpers lay out the
 * list before reaching a row's view holder.
 */
package com.jalvenor.poetry;

import static org.junit.Assert.*;
import static com.jalvenor.poetry.DetailsJobTest.history;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import app.common.SslHelper;
import app.novel.list.NovelHistoryFragment;
import b.u.y;
import com.jalvenor.poetry.mvvm.view.activity.*;
import java.text.SimpleDateFormat;
import java.util.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Reading history. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest extends Jobs {
    MainActivity host;
    NovelHistoryFragment f;
    final TimeZone zone = TimeZone.getDefault();

    /**
     * Layout comes first because findViewHolderForAdapterPosition finds only rows that are bound
     * and laid out.
     */
    View row(int i) {
        layout(host);
        return f.binding.recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    String text(int i, int id) {
        return DetailsJobTest.text(row(i).findViewById(id));
    }

    /**
     * Clicks the select-all control and returns its label after the click.
     */
    String checkAll() {
        f.binding.tvCheckAll.performClick();
        return DetailsJobTest.text(f.binding.tvCheckAll);
    }

    /**
     * Returns the latest dialog shown in the test, which is null while no dialog has been shown
     * yet.
     */
    AlertDialog delete() {
        f.binding.tvDelete.performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void confirm() {
        delete().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
    }

    long stored() {
        return SslHelper.daoSession.getNovelHistoryDtoDao().count();
    }

    /** A default time zone where today is not 1 January, so that a day of this year before today exists. */
    static void avoidNewYearsDay() {
        // If today is 1 January in the default zone, the loop switches to Etc/GMT+12, and if it is
        // still 1 January, to Etc/GMT-14. The two zones are 26 hours apart, so their dates differ
        // by one or two days and cannot both be 1 January.
        for (String id : new String[] {"Etc/GMT+12", "Etc/GMT-14"}) {
            if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != 1) {
                return;
            }
            TimeZone.setDefault(TimeZone.getTimeZone(id));
        }
    }

    @After
    public void restoreZone() {
        // The default zone is JVM-wide, so it is put back after each test for later tests.
        TimeZone.setDefault(zone);
    }

    @Test
    public void listsOpensSelectsAndDeletes() {
        avoidNewYearsDay();
        long now = System.currentTimeMillis();
        Calendar midnight = Calendar.getInstance();
        midnight.set(midnight.get(Calendar.YEAR), midnight.get(Calendar.MONTH), midnight.get(Calendar.DATE), 0, 0, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        // today's midnight is not after today's start: the row is labelled as a day of this year
        history("/book_103/", "长安旧事", 1, midnight.getTimeInMillis());
        history("/book_101/", "剑来风雨", 2, now);
        history("/book_102/", "星河旅人", 0, new GregorianCalendar(2020, Calendar.MARCH, 5, 8, 9, 10).getTimeInMillis());
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.binding.bottomNavigationBar.items.get(1).itemView.performClick();
        idleFor(1);
        f = (NovelHistoryFragment) host.fragments.get(1);

        // Display order follows read time, newest first, not the order the rows were stored.
        assertEquals("剑来风雨", text(0, R.id.tv_title));
        assertEquals("长安旧事", text(1, R.id.tv_title));
        assertEquals("星河旅人", text(2, R.id.tv_title));
        // A row read today shows only HH:mm, an earlier day this year shows MM-dd, and an earlier
        // year shows the full date and time.
        assertEquals(new SimpleDateFormat("HH:mm").format(now) + " 看过", text(0, R.id.tv_read_time));
        assertEquals(new SimpleDateFormat("MM-dd").format(now) + " 看过", text(1, R.id.tv_read_time));
        assertEquals("2020-03-05 08:09:10 看过", text(2, R.id.tv_read_time));
        assertTrue(f.binding.statusBarView.getHeight() > 0); // 编辑 sits below the status bar

        row(0).performClick();
        Intent read = shadowOf(host).getNextStartedActivity();
        assertEquals(NovelReadActivity.class.getName(), read.getComponent().getClassName());
        // Outside edit mode a tap opens the reader at the row's stored position, 2, and y.f_4
        // afterwards carries that book's href.
        assertEquals(2, read.getIntExtra("position", -1));
        assertEquals("/book_101/", y.f_4.getHref());

        f.binding.tvEdit.performClick();
        assertEquals(View.VISIBLE, f.binding.editLayout.getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_checkbox).getVisibility());
        // With nothing selected, delete shows no dialog at all.
        assertNull(delete()); // nothing selected
        assertEquals("取消全选", checkAll());
        assertFalse(f.adapter.checkedStates.contains(false));
        assertEquals("全选", checkAll());
        assertFalse(f.adapter.checkedStates.contains(true));

        // In edit mode a tap selects the row instead of opening the reader.
        row(1).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        AlertDialog dialog = delete();
        assertEquals("确定要删除吗？", DetailsJobTest.text(dialog.findViewById(android.R.id.message)));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertFalse(dialog.isShowing());
        assertEquals(3, f.adapter.getItemCount());
        confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, f.adapter.getItemCount());
        // Deleting row 1 removes 长安旧事, so 星河旅人 moves up and the store keeps two rows.
        assertEquals("星河旅人", text(1, R.id.tv_title));
        assertEquals(2, stored());

        f.binding.tvCheckAll.performClick();
        confirm();
        assertEquals(0, f.adapter.getItemCount());
        assertEquals(0, stored());
        // Deleting every row also leaves edit mode, and the select-all label reads 全选 once the
        // list is empty.
        assertEquals(View.GONE, f.binding.editLayout.getVisibility());
        assertEquals("全选", checkAll()); // empty list
    }
}
