/*
 * Starts activities using the last entry of the shared activities list as the launching context,
 * optionally copying a Bundle into the Intent's extras.
 */
package com.tool.kit.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts activities from the top one. APP keeps activities: every live activity, oldest first.
 */
public final class ActivityNavigator {

    public static final List<Activity> activities = new ArrayList<>();

    public static void start(Class<? extends Activity> target) {
        start(target, null);
    }

    public static void start(Class<? extends Activity> target, Bundle bundle) {
        // The list must hold at least one activity; an empty list throws
        // IndexOutOfBoundsException.
        Activity top = activities.get(activities.size() - 1);
        Intent intent = new Intent(top, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        top.startActivity(intent);
    }
}
