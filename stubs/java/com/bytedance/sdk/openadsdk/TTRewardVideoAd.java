/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves and which is not
 * rebuilt: it lets the app's ad code run. A load hands back one plain ad whose view is a solid
 * placeholder; render reports success; a tap reports a click, the × reports a dislike, closing a shown
 * ad reports its dismissal, and the splash ad ends after a countdown or a skip.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;

public final class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Shows the video placeholder over the activity; closing it reports onAdClose. */
    public void showRewardVideoAd(Activity activity) {
        // No video plays, so onVideoComplete and onRewardVerify never fire, whereas the SDK sends
        // them when the video is watched.
        android.app.Dialog[] shown = new android.app.Dialog[1];
        shown[0] = Placeholder.show(activity, Placeholder.view(activity, Color.rgb(0, 121, 107), "激励视频", "×",
                v -> shown[0].dismiss()), () -> {
            if (listener != null) {
                listener.onAdClose();
            }
        });
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name, int code, String message);

        void onSkippedVideo();
    }
}
