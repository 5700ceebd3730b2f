/*
 * Splash screen that places the already loaded splash ad view into its frame and waits for the
 * ad's skip or time-over callback. It then starts MainActivity and finishes itself, so Back does
 * not return here. y.splashAd must be set before this activity is created, because initView and
 * initListener both read it.
 */
package com.jalvenor.poetry.mvvm.view.activity;

import android.view.View;

import app.binding.FrameOnlyBinding;

import b.u.y;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jalvenor.poetry.R;
import com.tool.kit.base.BaseActivity;
import com.tool.kit.util.ActivityNavigator;

/**
 * Shows the splash ad the launcher loaded (y.splashAd), then MainActivity once it is skipped or over.
 */
public class SplashActivity extends BaseActivity<FrameOnlyBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // A null y.splashAd throws a NullPointerException here.
        binding.frameLayout.addView(y.splashAd.getSplashView());
    }

    @Override
    public void initListener() {
        // Skip and time-over both lead to openMain; clicks and shows need no action.
        y.splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onAdSkip() {
                openMain();
            }

            @Override
            public void onAdTimeOver() {
                openMain();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    public final void openMain() {
        // Finishing after the start takes the splash out of the back stack.
        ActivityNavigator.start(MainActivity.class);
        finish();
    }
}
