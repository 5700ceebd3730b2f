/*
 * Listens for native express ads from the ad SDK and shows only the first ad, as an interaction ad
 * over the given activity, once it has rendered. While that ad is on screen, the activity's class
 * name is a key in y.j_2: it is put there on render success and removed on dismiss. Load errors,
 * render failures, clicks and shows are ignored. An empty list shows nothing.
 */
package app.ad;

import android.app.Activity;
import android.view.View;

import b.u.y;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public final class ExpressAdListener implements TTAdNative.NativeExpressAdListener {

    public final Activity activity;

    public ExpressAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads.size() > 0) {
            TTNativeExpressAd ad = ads.get(0);
            ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {

                }

                @Override
                public void onAdShow(View view, int type) {

                }

                @Override
                public void onRenderFail(View view, String msg, int code) {

                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    ad.showInteractionExpressAd(activity);
                    y.j_2.put(activity.getClass().getName(), "");
                }

                @Override
                public void onAdDismiss() {
                    y.j_2.remove(activity.getClass().getName());
                }
            });

            ad.render();
        }
    }
}
