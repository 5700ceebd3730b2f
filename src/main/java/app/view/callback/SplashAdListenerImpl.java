/*
 * Decides where the launcher goes when the splash ad request ends. A loaded ad is stored in
 * y.splashAd and SplashActivity is opened, while an error or a timeout goes straight to
 * MainActivity. Every path finishes the launcher after starting the next screen.
 */
package app.view.callback;

import b.u.y;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jalvenor.poetry.mvvm.view.activity.LauncherActivity;
import com.jalvenor.poetry.mvvm.view.activity.MainActivity;
import com.jalvenor.poetry.mvvm.view.activity.SplashActivity;
import com.tool.kit.util.ActivityNavigator;

public class SplashAdListenerImpl implements TTAdNative.SplashAdListener {
    public final LauncherActivity activity;

    public SplashAdListenerImpl(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        ActivityNavigator.start(MainActivity.class);
        activity.finish();
    }

    @Override
    public void onTimeout() {
        ActivityNavigator.start(MainActivity.class);
        activity.finish();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        // Stored before the start call, so the value is already set when SplashActivity is opened.
        y.splashAd = ttSplashAd;
        ActivityNavigator.start(SplashActivity.class);
        activity.finish();
    }
}
