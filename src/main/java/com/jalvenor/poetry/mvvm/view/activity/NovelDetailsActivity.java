/*
 * Shows one novel's cover, title, author and introduction, read from y.f_4. It loads the chapter
 * list by passing y.x0 an Observable of NovelChaptersLoader with a NovelDetailsCallback, and
 * places a native express ad below. Tapping a chapter or the read button assigns the adapter's
 * list to y.g_3 and starts NovelReadActivity with a "position" extra. Reading history, looked up
 * by the novel's href, sets both the read button label and its start position, and is refreshed on
 * every onResume.
 */
package com.jalvenor.poetry.mvvm.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import b.u.y;

import com.app.core.binding.ActivityNovelDetailsBinding;
import app.binding.NovelDetailsBinding;
import app.ui.item.NovelDetailsItem;
import app.view.callback.NovelChaptersLoader;
import app.view.callback.NovelDetailsCallback;

import app.common.SslHelper;
import com.bumptech.glide.Glide;
import com.tool.kit.base.BaseActivity;
import base.adapter.RecyclerClickListener;
import com.tool.kit.util.ActivityNavigator;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalvenor.poetry.R;
import com.jalvenor.poetry.app.APP;
import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;
import com.jalvenor.poetry.mvvm.model.bean.dto.NovelHistoryDto;

import io.reactivex.Observable;

import java.util.List;

public class NovelDetailsActivity extends BaseActivity<ActivityNovelDetailsBinding> {

    public NovelDetailsItem chapterAdapter;
    /**
     * Set only by updateContinueButton; onClick reuses it, so the read button opens the chapter
     * its label names.
     */
    public NovelHistoryDto history;
    public TTNativeExpressAd expressAd;
    /** Posts the ad reload after a dislike, so that onDestroy can cancel it while pending. */
    public final Handler adHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_novel_details;
    }

    @Override
    public void onDestroy() {
        if (expressAd != null)
            expressAd.destroy();
        adHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (APP.startedActivityCount == 2)
            y.j0(activity);
        // Runs on every resume so the label reflects progress saved while reading. While the
        // chapter list is still empty, getItemCount is 0, any saved position fails the bound
        // check, and the label falls back to 开始阅读.
        updateContinueButton();
    }

    @Override
    public void initView() {
        SslHelper.fitStatusBar(activity, binding.toolbar);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        chapterAdapter = new NovelDetailsItem(activity);
        binding.recyclerView.setAdapter(chapterAdapter);

        Glide.with(activity)
                .load(y.f_4.getSrc())
                .into(binding.coverImage);
        binding.titleText.setText(y.f_4.getTitle());
        binding.authorText.setText(y.f_4.getAuthor());
        binding.introText.setText(y.f_4.getIntroduction());

        y.x0(activity, Observable.create(new NovelChaptersLoader(this)), new NovelDetailsCallback(this));
        loadAd();
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this);
        chapterAdapter.listener = new RecyclerClickListener.OnItemClickListener<NovelDetailsBinding, NovelDetailsBean>() {
            @Override
            public void onItemClick(View clickView, NovelDetailsBinding binding, NovelDetailsBean item
                    , int position) {
                // y.g_3 gets the adapter's dataList itself, and the clicked row index is passed as
                // "position".
                y.g_3 = chapterAdapter.dataList;
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                ActivityNavigator.start(NovelReadActivity.class, bundle);
            }
        };
        binding.readButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_off:
                finish();
                break;
            case R.id.tv_read:
                // With no chapters loaded, the button does nothing.
                if (chapterAdapter.getItemCount() > 0) {
                    y.g_3 = chapterAdapter.dataList;
                    Bundle bundle = new Bundle();
                    // The saved position is used only while it is below the chapter count; for
                    // example, a saved 57 with 40 chapters starts at 0 instead.
                    if (history != null && history.getPosition() < chapterAdapter.getItemCount())
                        bundle.putInt("position", history.getPosition());
                    else
                        bundle.putInt("position", 0);
                    ActivityNavigator.start(NovelReadActivity.class, bundle);
                }
                break;
        }
    }

    public final void loadAd() {
        // 按 600:300 的宽高比计算广告高度
        float px = y.u0(activity, y.c_4);
        // Example: if y.u0 returns 360 for the recorded width, the height is 360 / 600 × 300 =
        // 180.
        int height = (int) (px / 600f * 300f);
        y.f0(activity, "YOUR_AD_SLOT_ID", height, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Only the first ad in the list is used; an empty list shows nothing.
                if (list.size() > 0) {
                    expressAd = list.get(0);
                    expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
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
                            // Clearing first makes a reloaded ad replace the previous view instead
                            // of being added beside it.
                            binding.adContainer.removeAllViews();
                            binding.adContainer.addView(view);
                        }
                    });
                    expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int i, String s) {
                            binding.adContainer.removeAllViews();
                            // 关闭广告 10 秒后重新加载
                            adHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadAd();
                                }
                            }, 10000);
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onRefuse() {

                        }
                    });
                    // The ad view reaches the container only after rendering succeeds, through
                    // onRenderSuccess above.
                    expressAd.render();
                }
            }
        });
    }

    public final void updateContinueButton() {
        // Looked up by the novel's href on each call; a null result means there is no saved
        // history, and the label reads 开始阅读.
        history = y.v0(y.f_4.getHref());
        if (history != null && history.getPosition() < chapterAdapter.getItemCount()) {
            // Example: a saved position 3 with 10 chapters shows 继续阅读 followed by the title of the
            // fourth row, since positions are zero-based.
            NovelDetailsBean novelDetailsBean = chapterAdapter.getItem(history.getPosition());
            String txt = "继续阅读 " + novelDetailsBean.getTitle();
            binding.readButton.setText(txt);
        } else
            binding.readButton.setText("开始阅读");
    }
}
