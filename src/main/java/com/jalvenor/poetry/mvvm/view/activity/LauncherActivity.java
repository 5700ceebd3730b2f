package com.jalvenor.poetry.mvvm.view.activity;

import android.os.Bundle;

import app.view.callback.SplashAdListenerImpl;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tool.kit.base.SplashActivity;

//闪屏页
public class LauncherActivity extends SplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the splash ad; SplashAdListenerImpl goes on to the splash or the main screen.
        AdSlot slot = new AdSlot.Builder().setCodeId("YOUR_AD_SLOT_ID").build();
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(slot, new SplashAdListenerImpl(this), 3000);
    }
}
