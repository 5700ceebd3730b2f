/*
 * Application class that opens poetry.db through greenDAO as the process starts and stores the
 * session in SslHelper.daoSession for readers such as y.v0. It also registers lifecycle callbacks
 * before any activity exists, so every activity is seen from its creation.
 */
package com.jalvenor.poetry.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.common.SslHelper;

import com.jalvenor.poetry.mvvm.model.bean.dto.DaoMaster;
import com.tool.kit.util.ActivityNavigator;

/**
 * Opens the reading-history database and tracks the activities: every live one in
 * ActivityNavigator.activities, and how many are started and not yet stopped.
 */
public class APP extends Application {

    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped, so 0 means no
     * activity is visible, e.g. after the user leaves the app. Lifecycle callbacks run on the main
     * thread.
     */
    public static int startedActivityCount;

    @Override
    public void onCreate() {
        super.onCreate();
        // DevOpenHelper drops and recreates all tables on an upgrade, so stored history is erased
        // when SCHEMA_VERSION rises.
        SslHelper.daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "poetry.db").getWritableDb()).newSession();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityNavigator.activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing on destroy keeps ActivityNavigator.activities from holding finished
                // activities.
                ActivityNavigator.activities.remove(activity);
            }
        });
    }
}
