/*
 * Base class for the Robolectric job tests. Once per class it starts SiteServer. Before each test
 * it nulls or clears the static fields on y, APP's started activity count and ActivityNavigator's
 * activity list, so that statics left by one test's activities do not leak into the next. Its
 * helpers drive the main looper: waitFor polls on the wall clock, idleFor advances the looper
 * clock, settle combines both for a refresh layout, and layout fixes the window at 1080x1920 px.
 */
package com.jalvenor.poetry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import b.u.y;

import com.jalvenor.poetry.app.APP;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tool.kit.util.ActivityNavigator;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowLooper;

import standin.sites.SiteServer;

/** What the job tests share: the site stand-in, a clean y and APP, and waiting for background work. */
public abstract class Jobs {

    @BeforeClass
    public static void startSites() {
        SiteServer.start();
    }

    @Before
    public void resetShared() {
        y.f_4 = null;
        y.g_3 = null;
        y.splashAd = null;
        y.j_2.clear();
        APP.startedActivityCount = 0;
        ActivityNavigator.activities.clear();
    }

    /** Runs the main looper until the condition holds, for up to about 20 s. */
    public static void waitFor(BooleanSupplier condition) {
        // 4000 passes with a 5 ms sleep each give the 20 s limit. The sleep lets background
        // threads progress in real time, and idle then runs whatever they posted to the main
        // looper.
        for (int i = 0; i < 4000 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition that became true on the last pass still
        // passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    /** Lets a SmartRefreshLayout's auto refresh start and its animations end. */
    public static void idleFor(long seconds) {
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Waits until a refresh layout has finished refreshing or loading and is back at rest. */
    public static void settle(SmartRefreshLayout layout) {
        idleFor(3);
        waitFor(() -> {
            // Each poll also moves the looper clock on 100 ms, so delayed finish animations can
            // end while the test waits for RefreshState.None.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return layout.getState() == RefreshState.None;
        });
    }

    /** Measures and lays out the activity's views at a phone's size. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor view to 1080x1920 whatever its content asks for; tests
        // that derive sizes from a 1080 width depend on this.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Runs work posted during measure and layout before the caller reads any views.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
