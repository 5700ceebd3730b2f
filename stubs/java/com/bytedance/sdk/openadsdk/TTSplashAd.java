/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves and which is not
 * rebuilt: it lets the app's ad code run. A load hands back one plain ad whose view is a solid
 * placeholder; render reports success; a tap reports a click, the × reports a dislike, closing a shown
 * ad reports its dismissal, and the splash ad ends after a countdown or a skip.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class TTSplashAd {
    /** How long the splash ad shows before it reports onAdTimeOver. */
    public static final long DURATION_MS = 3000;
    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;
    private boolean ended;

    TTSplashAd(Context context) {
        // A tap on the ad body reports nothing here; the SDK reports onAdClicked.
        view = Placeholder.view(context, Color.rgb(255, 152, 0), "开屏广告", "跳过", v -> end(true));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow(v, 1);
                }
                handler.postDelayed(() -> end(false), DURATION_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    private void end(boolean skipped) {
        if (ended || listener == null) {
            return;
        }
        ended = true;
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
