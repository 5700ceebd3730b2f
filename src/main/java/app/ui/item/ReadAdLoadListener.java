/*
 * Receives ad load results for one reading row. When at least one ad arrives, it keeps the first
 * in the adapter's adView field and attaches two callbacks: a render listener that puts the
 * rendered view into the row's frame, and a dislike callback that empties the frame. It then
 * starts rendering. Errors and empty results leave the frame as bindItem left it.
 */
package app.ui.item;

import android.view.View;

import app.binding.FrameTextBinding;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class ReadAdLoadListener implements TTAdNative.NativeExpressAdListener {

    public final NovelReadItem owner;
    public final FrameTextBinding binding;

    public ReadAdLoadListener(NovelReadItem item, FrameTextBinding binding) {
        owner = item;
        this.binding = binding;
    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list.size() > 0) {
            // Each successful load replaces owner.adView, so the adapter holds only the most
            // recent ad.
            owner.adView = list.get(0);
            owner.adView.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener(){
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
                    // Cleared before adding, so the frame holds just this ad view.
                    binding.frameLayout.removeAllViews();
                    binding.frameLayout.addView(view);
                }
            });
            // 设置不喜欢监听
            owner.adView.setDislikeCallback(owner.activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onRefuse() {

                }

                @Override
                public void onSelected(int i, String s) {
                    // 不喜欢后移除广告视图
                    binding.frameLayout.removeAllViews();
                }
            });
            // Called after both callbacks are set, so the render result reaches the listener
            // above.
            owner.adView.render();
        }
    }
}
