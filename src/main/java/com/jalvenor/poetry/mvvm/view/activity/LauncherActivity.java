package com.jalvenor.poetry.mvvm.view.activity;

import com.tool.kit.base.SplashActivity;

//闪屏页
public class LauncherActivity extends SplashActivity {
}
