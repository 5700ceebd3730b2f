/*
 * Drives MainActivity's bottom bar and back key. The first test clicks through all four tabs and,
 * after each click, checks every item: its title, whether its fragment is the only one visible,
 * and whether its title color and icon resource are the selected or the normal ones. The back
 * tests check three cases: a first press only shows a hint toast; a second press more than 2 s
 * later hints again; and two quick presses finish every activity and call System.exit, which is
 * intercepted by a SecurityManager.
 */
package com.jalvenor.poetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.jalvenor.poetry.mvvm.view.activity.MainActivity;
import com.shulin.tool.widget.BottomNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Switch the main tabs; leave. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsJobTest extends Jobs {

    @Test
    public void eachTabShowsItsFragmentAlone() {
        // The 视频 tab plays the feed's first video (not served): Robolectric's player takes any source.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationBar bar = main.binding.bottomNavigationBar;
        String[] titles = {"首页", "历史", "视频", "福利图片"};
        // Visits every tab once and ends on tab 0, checking all four items after each click.
        for (int i : new int[]{1, 2, 3, 0}) {
            bar.items.get(i).itemView.performClick();
            // One idle second lets the fragment switch and any posted work run before visibility
            // is read.
            idleFor(1);
            for (int j = 0; j < 4; j++) {
                BottomNavigationBar.Item item = bar.items.get(j);
                assertEquals(titles[j], item.title.getText().toString());
                assertEquals(i == j, main.fragments.get(j).isVisible());
                assertEquals(i == j ? bar.selectedColor : bar.normalColor, item.title.getCurrentTextColor());
                // getCreatedFromResId tells which resource the icon drawable came from, so it can
                // be matched against the same index in selectedIcons or normalIcons.
                assertEquals((i == j ? bar.selectedIcons : bar.normalIcons)[j],
                        shadowOf(item.icon.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void backHintsAndASlowSecondPressHintsAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A press within 2 s of lastBackPressTime calls System.exit: each press is guarded.
        assertTrue(System.currentTimeMillis() - main.lastBackPressTime > 2000);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再一次即可退出", ShadowToast.getTextOfLatestToast());
        long first = main.lastBackPressTime;
        assertTrue(first > 0);

        waitFor(() -> System.currentTimeMillis() - first > 2000); // the window runs on the wall clock
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A second toast, together with lastBackPressTime moving past first + 2000, shows that the
        // late press started a new window instead of exiting.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(main.lastBackPressTime > first + 2000);
        assertTrue(!main.isFinishing());
    }

    @Test
    @SuppressWarnings("removal")
    public void twoPressesWithin2sFinishEveryActivityAndExit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second activity is opened so the exit path can be seen to finish activities other than
        // the one that got the key.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so installing the manager and the rest of the test go
        // on as normal; checkExit throws, so System.exit(status) becomes a SecurityException that
        // carries the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only if neither press called exit.
            throw new AssertionError("no exit");
        } catch (SecurityException exited) {
            assertEquals("exit 0", exited.getMessage());
        } finally {
            // Restoring the manager in finally keeps the throwing checkExit from outliving this
            // test.
            System.setSecurityManager(previous);
        }
        assertTrue(main.isFinishing() && other.isFinishing());
    }
}
