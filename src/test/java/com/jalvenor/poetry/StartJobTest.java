/*
 * Checks the start path. LauncherActivity sets y.splashAd, finishes, and starts SplashActivity.
 * SplashActivity puts the ad's splash view in its frameLayout, and after the ad's duration it
 * finishes and starts MainActivity. The second test calls SplashAdListenerImpl.onError on a
 * launcher that was only created, and expects MainActivity to start and the launcher to finish
 * with no splash.
 */
package com.jalvenor.poetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import app.view.callback.SplashAdListenerImpl;

import b.u.y;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jalvenor.poetry.mvvm.view.activity.LauncherActivity;
import com.jalvenor.poetry.mvvm.view.activity.MainActivity;
import com.jalvenor.poetry.mvvm.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Start the app. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest extends Jobs {

    @Test
    public void launcherShowsTheSplashAdThenMain() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        // Idling runs the work the launcher posted; only after that are splashAd set and the
        // launcher finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(y.splashAd);
        assertTrue(launcher.get().isFinishing());
        Intent splashIntent = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        // The frameLayout is the splash view's direct parent, so the ad view is added straight
        // into it.
        assertSame(splash.binding.frameLayout, y.splashAd.getSplashView().getParent());
        // Whole seconds of the duration plus one let the ad's countdown end before the checks.
        idleFor(TTSplashAd.DURATION_MS / 1000 + 1);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAdErrorGoesStraightToMainAndTheLauncherFinishes() {
        // Only create() runs, so the error callback is the only thing that sends the launcher on.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();
        new SplashAdListenerImpl(launcher).onError(1, "no fill");
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
