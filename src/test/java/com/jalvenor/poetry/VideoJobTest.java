/*
 * Drives the video tab of the main activity under Robolectric. Each test opens the activity,
 * switches to the third bottom tab and waits for the first page of three entries. The tests then
 * check autoplay, the handoff between players when scrolling, tap-to-pause, loading more, pausing
 * on tab switch and activity pause, and how failed or empty loads leave pageIndex. They read the
 * fragment's fields (adapter, player, position, pageIndex, presenter, binding) directly, so
 * renaming any of them breaks these tests.
 */
package com.jalvenor.poetry;

import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.novel.list.VideoListFragment;
import app.viewmodel.VideoViewModel;

import com.jalvenor.poetry.mvvm.model.bean.VideoData;
import com.jalvenor.poetry.mvvm.view.activity.MainActivity;
import com.jalvenor.poetry.mvvm.view.widget.player.MPVV;

import io.reactivex.Observable;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The video feed. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobTest extends Jobs {

    ActivityController<MainActivity> main;
    VideoListFragment feed;

    @Before
    public void openVideoTab() {
        // The provider answers for every data source, so each clip prepares with no delay and a
        // 10000 ms duration, which lets playback start without real media.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Index 2 must match fragments.get(2) on the next line; both pick the video tab.
        tab(2);
        feed = (VideoListFragment) main.get().fragments.get(2);
        idleFor(3);
        // The first page brings three entries, and nothing below touches the list before they are
        // in.
        waitFor(() -> feed.adapter.getItemCount() == 3);
        layout(main.get());
    }

    void tab(int i) {
        main.get().binding.bottomNavigationBar.items.get(i).itemView.performClick();
        idleFor(1);
    }

    /**
     * A player whose MediaPlayer has not been created yet counts as not playing instead of
     * throwing.
     */
    static boolean playing(MPVV p) {
        return p.mediaPlayer != null && p.mediaPlayer.isPlaying();
    }

    String video(int i) {
        return ((VideoData) feed.adapter.getItem(i)).getVideo();
    }

    @Test
    public void feedPlaysSnapsTogglesLoadsMoreAndPauses() {
        assertEquals("http://vlog.xxaaw.com/media/v1001.mp4", video(0));
        RecyclerView rv = feed.binding.recyclerView;
        MPVV first = feed.player;
        waitFor(() -> playing(first));
        // The fragment's current player must be the view inside the first row on screen.
        assertSame(rv.getChildAt(0).findViewById(R.id.vv), first);

        rv.smoothScrollToPosition(1);
        // Scrolling by one item must hand playback to a different player and stop the old one.
        waitFor(() -> feed.player != first && playing(feed.player));
        assertEquals(1, feed.position);
        assertFalse(playing(first));
        MPVV second = feed.player;

        // The indicator sits in the same row as the player: one tap on the row pauses and shows
        // it, a second tap resumes and hides it.
        View indicator = ((View) second.getParent()).findViewById(R.id.iv_playing);
        ((View) second.getParent()).performClick();
        assertFalse(playing(second));
        assertEquals(View.VISIBLE, indicator.getVisibility());
        ((View) second.getParent()).performClick();
        assertTrue(playing(second));
        assertEquals(View.GONE, indicator.getVisibility());

        // Loading more appends page 2, taking the list from 3 to 5 entries.
        feed.binding.refreshLayout.autoLoadMore();
        waitFor(() -> feed.adapter.getItemCount() == 5);
        assertEquals("http://vlog.xxaaw.com/media/v1005.mp4", video(4));

        // Leaving the tab pauses the current player and returning resumes it; the activity's pause
        // and resume must do the same.
        tab(0);
        assertFalse(playing(second));
        tab(2);
        assertTrue(playing(second));
        main.pause();
        assertFalse(playing(second));
        main.resume();
        assertTrue(playing(second));

        ((VideoViewModel) feed.presenter).repository = page -> Observable.error(new IOException("offline"));
        ShadowToast.reset();
        feed.binding.refreshLayout.autoRefresh();
        // A failed refresh shows the toast but keeps the five entries already listed.
        waitFor(() -> "未请求到数据，请下拉刷新试试吧！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, feed.adapter.getItemCount());
        settle(feed.binding.refreshLayout);
        ShadowToast.reset();
        feed.binding.refreshLayout.autoLoadMore();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, feed.pageIndex); // the failed page 2 is asked for again
    }

    @Test
    public void refreshRestartsAtPageOneNullBeanIsIgnoredHiddenTabStaysPaused() {
        waitFor(() -> playing(feed.player));
        feed.pageIndex = 2; // as a load more leaves it
        assertTrue(feed.binding.refreshLayout.autoRefresh());
        settle(feed.binding.refreshLayout);
        assertEquals(1, feed.pageIndex);
        assertEquals(3, feed.adapter.getItemCount()); // page 1 replaced the list
        waitFor(() -> playing(feed.player));

        // A null result must neither clear nor grow the list.
        feed.onVideoLoaded(null);
        assertEquals(3, feed.adapter.getItemCount());
        feed.binding.refreshLayout.autoLoadMore(); // page 2, then the empty page 3
        waitFor(() -> feed.adapter.getItemCount() == 5);
        settle(feed.binding.refreshLayout);
        feed.binding.refreshLayout.autoLoadMore();
        settle(feed.binding.refreshLayout);
        assertEquals(2, feed.pageIndex); // asked for again by the next load more

        // While another tab is shown, pausing and resuming the activity must not restart the
        // hidden feed's player.
        tab(0);
        main.pause().resume();
        assertFalse(playing(feed.player));
    }
}
