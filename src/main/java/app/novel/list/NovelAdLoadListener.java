/*
 * Receives the ad requested after the first ad in NovelFragment is clicked. It takes the first ad
 * in the list, destroys the one the fragment held, and renders the new one into secondAdContainer.
 * On a dislike it clears that container and posts NovelFragment.refreshAd on the fragment's
 * adHandler after 10 seconds, so onDestroy can cancel that reload. An empty list and load errors
 * are ignored.
 */
package app.novel.list;

import android.os.Handler;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class NovelAdLoadListener implements TTAdNative.NativeExpressAdListener {

    public final NovelFragment fragment;

    public NovelAdLoadListener(NovelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list.size() > 0) {
            // The clicked ad was taken off the screen, so it is released before it is replaced.
            if (fragment.adView != null) {
                fragment.adView.destroy();
            }
            // adView is the fragment's only ad field, also set by NovelFragment.loadAd, so the ad
            // loaded last is the one NovelFragment.onDestroy destroys.
            fragment.adView = list.get(0);
            fragment.adView.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int i) {

                }

                @Override
                public void onAdShow(View view, int i) {

                }

                @Override
                public void onRenderFail(View view, String s, int i) {

                }

                @Override
                public void onRenderSuccess(View view, float v, float v1) {
                    // Clearing the container first keeps at most one ad view in it if the ad
                    // renders again.
                    fragment.binding.secondAdContainer.removeAllViews();
                    fragment.binding.secondAdContainer.addView(view);
                }
            });
            //dislike设置
            fragment.adView.setDislikeCallback(fragment.activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    fragment.binding.secondAdContainer.removeAllViews();
                    // refreshAd runs loadAd, which renders into adContainer, so the ad that
                    // follows a dislike here appears in the first container rather than the
                    // second.
                    fragment.adHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            NovelFragment.refreshAd(fragment);
                        }
                    }, 10000L);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onRefuse() {

                }
            });
            // The rendered view only reaches the screen through onRenderSuccess above, so both
            // listeners have to be set before render is called.
            fragment.adView.render();
        }
    }

    @Override
    public void onError(int code, String message) {

    }
}
