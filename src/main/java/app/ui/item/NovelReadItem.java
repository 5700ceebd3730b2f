/*
 * Reading-page adapter that shows each title or body row with a size scaled by textScale. Title
 * rows are bold and body rows are normal. Rows at positions 50, 100 and so on get a visible frame
 * sized from screenWidth and an ad request whose ReadAdLoadListener fills that frame. Every other
 * row empties and hides its frame.
 */
package app.ui.item;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import b.u.y;

import app.binding.FrameTextBinding;

import base.adapter.RecyclerClickListener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalvenor.poetry.R;
import com.jalvenor.poetry.mvvm.model.bean.NovelReadBean;

public class NovelReadItem extends RecyclerClickListener {

    /**
     * Percentage added to the base size. At 50, a body row is 16 + 0.5*16 = 24 and a title is 28.
     */
    public int textScale;
    public TTNativeExpressAd adView;
    public Activity activity;

    public NovelReadItem(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object item, int position) {
        FrameTextBinding b = (FrameTextBinding) binding;
        NovelReadBean bean = (NovelReadBean) item;
        b.textView.setText(bean.getContent());
        if (bean.getType() == 1) { // 标题
            b.textView.setTextSize(20 + (textScale / 100f) * 16);
            b.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else { // 内容
            b.textView.setTextSize(16 + (textScale / 100f) * 16);
            b.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Position 0 is excluded, so the first row never carries an ad. Both branches empty the
        // frame first, so a recycled row drops any view it already held.
        if (position != 0 && position % 50 == 0) {
            b.frameLayout.removeAllViews();
            b.frameLayout.setVisibility(View.VISIBLE);
            // 高度
            ViewGroup.LayoutParams layoutParams = b.frameLayout.getLayoutParams();
            float screenWidth = y.c_4;
            // Frame height is two thirds of screenWidth; for example, 1080 gives 720.
            layoutParams.height = (int) (screenWidth / 6f * 4);
            // 广告宽度按屏幕宽度比例计算
            int width = (int) (y.u0(activity, screenWidth) / 600f * 400);
            y.f0(activity, "YOUR_AD_SLOT_ID", width, new ReadAdLoadListener(this, b));
        } else {
            b.frameLayout.removeAllViews();
            b.frameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_novel_read;
    }

}
