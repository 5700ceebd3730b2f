package app.view.callback;

import b.u.y;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jalvenor.poetry.mvvm.view.activity.LauncherActivity;
import com.jalvenor.poetry.mvvm.view.activity.MainActivity;
import com.jalvenor.poetry.mvvm.view.activity.SplashActivity;

public class SplashAdListenerImpl implements TTAdNative.SplashAdListener {
    public final LauncherActivity activity;

    public SplashAdListenerImpl(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        c.h.a.l.a.c(MainActivity.class);
        activity.finish();
    }

    @Override
    public void onTimeout() {
        c.h.a.l.a.c(MainActivity.class);
        activity.finish();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        y.h_3 = ttSplashAd;
        c.h.a.l.a.c(SplashActivity.class);
        activity.finish();
    }
}
