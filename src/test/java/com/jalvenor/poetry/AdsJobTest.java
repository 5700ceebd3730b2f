/*
 * Robolectric tests of ad dialogs: interaction ads as screens start and stop, an empty load
 * result, and a reward video load. Dialogs are counted through ShadowDialog's list of shown
 * dialogs. y.j_2 is checked for activity class names as keys.
 */
package com.jalvenor.poetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ad.ExpressAdListener;
import app.ad.RewardAdListener;

import b.u.y;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jalvenor.poetry.app.APP;
import com.jalvenor.poetry.mvvm.view.activity.ImageDetailsActivity;
import com.jalvenor.poetry.mvvm.view.activity.MainActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Ads shown over screens. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobTest extends Jobs {

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string; a
     * view that is not a ViewGroup ends the loop at once.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns how many dialogs have been shown during the test, closed ones included, after
     * idleFor(1).
     */
    private static int shown() {
        idleFor(1);
        return ShadowDialog.getShownDialogs().size();
    }

    @Test
    public void interactionAdOncePerScreenClassUntilDismissed() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, APP.startedActivityCount);
        ActivityController<ImageDetailsActivity> details = Robolectric.buildActivity(ImageDetailsActivity.class).setup();
        assertEquals(2, APP.startedActivityCount);
        // The started count goes 1, then 2, and back to 1 when main stops. By then one dialog
        // showing 广告 has appeared, and y.j_2 holds the details class name.
        main.pause().stop();
        assertEquals(1, APP.startedActivityCount);
        assertEquals(1, shown());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing() && shows(ad.getWindow().getDecorView(), "广告"));
        assertTrue(y.j_2.containsKey(ImageDetailsActivity.class.getName()));

        // A second instance of the same class adds no dialog while that key is present. Once the
        // ad is dismissed y.j_2 empties, and the twin's next start brings the count to two.
        ActivityController<ImageDetailsActivity> twin = Robolectric.buildActivity(ImageDetailsActivity.class).setup();
        assertEquals(1, shown());
        twin.pause().stop();
        ad.dismiss();
        shown();
        assertTrue(y.j_2.isEmpty());
        twin.restart().resume(); // restart() runs onStart too
        assertEquals(2, shown());
        twin.pause().stop();

        // details is only paused, so it still counts as started. main's restart brings the count
        // to 2, shows a third dialog, and puts MainActivity's name in y.j_2.
        details.pause();
        main.restart().resume();
        assertEquals(2, APP.startedActivityCount);
        assertEquals(3, shown());
        assertTrue(y.j_2.containsKey(MainActivity.class.getName()));
    }

    @Test
    public void anEmptyListShowsNoInteractionAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty ad list leaves y.j_2 empty and shows no dialog.
        new ExpressAdListener(main).onNativeExpressAdLoad(Collections.emptyList());
        idleFor(1);
        assertTrue(y.j_2.isEmpty());
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void rewardVideoShowsOnceHandedOver() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TTAdSdk.getAdManager().createAdNative(main).loadRewardVideoAd(new AdSlot.Builder().build(), new RewardAdListener(main));
        idleFor(1);
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        assertTrue(shows(video.getWindow().getDecorView(), "激励视频"));
    }
}
