/*
 * Listens for a reward video ad from the ad SDK and shows it over the given activity as soon as it
 * loads. Every playback and reward callback, the load error and the cached notice are left empty,
 * so nothing reacts to rewards, closes or failures.
 */
package app.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public final class RewardAdListener implements TTAdNative.RewardVideoAdListener {

    public final Activity activity;

    public RewardAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

            }

            @Override
            public void onSkippedVideo() {

            }
        });

        // The ad is shown inside the load callback, so display does not wait for
        // onRewardVideoCached.
        ad.showRewardVideoAd(activity);
    }

    @Override
    public void onRewardVideoCached() {

    }
}
