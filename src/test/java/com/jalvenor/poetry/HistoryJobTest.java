package com.jalvenor.poetry;

import static org.junit.Assert.*;
import static com.jalvenor.poetry.DetailsJobTest.history;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import androidx.appcompat.app.*;
import app.common.SslHelper;
import app.novel.list.NovelHistoryFragment;
import b.u.y;
import java.text.SimpleDateFormat;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** J8: reading history. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest extends Jobs {
    AppCompatActivity host;
    NovelHistoryFragment f;

    View row(int i) {
        layout(host);
        return f.binding.recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    String text(int i, int id) {
        return DetailsJobTest.s(row(i).findViewById(id));
    }

    String checkAll() {
        f.binding.tvCheckAll.performClick();
        return DetailsJobTest.s(f.binding.tvCheckAll);
    }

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

    @Test
    public void listsOpensSelectsAndDeletes() {
        long now = System.currentTimeMillis();
        Calendar jan1 = new GregorianCalendar();
        boolean todayIsJan1 = jan1.get(Calendar.DAY_OF_YEAR) == 1;
        jan1.set(jan1.get(Calendar.YEAR), Calendar.JANUARY, 1, 12, 0, 0);
        history("/book_103/", "长安旧事", 1, jan1.getTimeInMillis());
        history("/book_101/", "剑来风雨", 2, now);
        history("/book_102/", "星河旅人", 0, new GregorianCalendar(2020, Calendar.MARCH, 5, 8, 9, 10).getTimeInMillis());
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        f = new NovelHistoryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();

        assertEquals("剑来风雨", text(0, R.id.tv_title));
        assertEquals("长安旧事", text(1, R.id.tv_title));
        assertEquals("星河旅人", text(2, R.id.tv_title));
        assertEquals(new SimpleDateFormat("HH:mm").format(now) + " 看过", text(0, R.id.tv_read_time));
        assertEquals((todayIsJan1 ? "12:00" : "01-01") + " 看过", text(1, R.id.tv_read_time));
        assertEquals("2020-03-05 08:09:10 看过", text(2, R.id.tv_read_time));

        row(0).performClick();
        assertEquals(2, shadowOf(host).getNextStartedActivity().getIntExtra("position", -1));
        assertEquals("/book_101/", y.f_4.getHref());

        f.binding.tvEdit.performClick();
        assertEquals(View.VISIBLE, f.binding.editLayout.getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_checkbox).getVisibility());
        assertNull(delete()); // nothing selected
        assertEquals("取消全选", checkAll());
        assertFalse(f.adapter.checkedStates.contains(false));
        assertEquals("全选", checkAll());
        assertFalse(f.adapter.checkedStates.contains(true));

        row(1).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        AlertDialog dialog = delete();
        assertEquals("确定要删除吗？", DetailsJobTest.s(dialog.findViewById(android.R.id.message)));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertFalse(dialog.isShowing());
        assertEquals(3, f.adapter.getItemCount());
        confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, f.adapter.getItemCount());
        assertEquals("星河旅人", text(1, R.id.tv_title));
        assertEquals(2, stored());

        f.binding.tvCheckAll.performClick();
        confirm();
        assertEquals(0, f.adapter.getItemCount());
        assertEquals(0, stored());
        assertEquals(View.GONE, f.binding.editLayout.getVisibility());
        assertEquals("全选", checkAll()); // empty list
    }
}
