/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves and which is not
 * rebuilt: it lets the app's ad code run. A load hands back one plain ad whose view is a solid
 * placeholder; render reports success; a tap reports a click, the × reports a dislike, closing a shown
 * ad reports its dismissal, and the splash ad ends after a countdown or a skip.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    /** The stand-in needs no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
