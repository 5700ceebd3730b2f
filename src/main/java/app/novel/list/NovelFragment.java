/*
 * Hosts seven novel category tabs and a native express ad. initView creates one NovelTypeFragment
 * per title, binds them to the ViewPager and tab layout, and requests an ad. A loaded ad renders
 * into adContainer. Clicking it clears that container and requests a new ad through
 * NovelAdLoadListener, which shows it in secondAdContainer. A dislike clears the container and
 * reloads after 5 seconds. The adView and adHandler fields are shared with NovelAdLoadListener and
 * are released in onDestroy.
 */
package app.novel.list;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import b.u.y;

import app.binding.NovelFragmentBinding;
import app.common.SslHelper;

import base.ui.BaseFragment;
import base.ui.TabPagerAdapter;
import com.tool.kit.util.ActivityNavigator;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalvenor.poetry.R;
import com.jalvenor.poetry.mvvm.view.activity.NovelSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 小说
 */
public class NovelFragment extends BaseFragment<NovelFragmentBinding> {

    /**
     * The array order sets each tab's typeId, index plus 1: 玄幻 is 1 and 言情 is 7. NovelTypeFragment
     * builds its cache key from that id.
     */
    public String[] titles = new String[]{"玄幻", "修真", "都市", "历史", "科幻", "网游", "言情"};
    public TabPagerAdapter pagerAdapter;
    public List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_novel;
    }

    @Override
    public void initView() {
        SslHelper.fitStatusBar(getContext(), binding.statusBarView);
        //列表展示
        fragments = new ArrayList<>();
        for (String ignored : titles) {
            NovelTypeFragment f = new NovelTypeFragment();
            // The id is the list size before the add, so the first title gets 1 and the seventh
            // gets 7. It is set before the child's initView, which needs it for the cache key.
            f.typeId = fragments.size() + 1;
            fragments.add(f);
        }
        // The child fragment manager ties the tab fragments' lifecycle to this fragment.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), titles, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager takes the tab labels from the pager adapter, so the tabs show the
        // titles in array order.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        loadAd();
    }

    @Override
    public void initListener() {
        binding.flSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_search:
                ActivityNavigator.start(NovelSearchActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Only the ad held now is destroyed; earlier ones were destroyed when they were replaced.
        if (adView != null) {
            adView.destroy();
        }
        // A null token removes every pending callback, including the delayed refreshAd runnables
        // posted here and by NovelAdLoadListener, so none runs after the fragment is gone.
        adHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        y.cancelRequests(this);
    }

    /**
     * The ad on screen now; it is replaced and destroyed on each successful load, both here and in
     * NovelAdLoadListener.
     */
    public TTNativeExpressAd adView;
    /** Posts the delayed ad reloads, so that onDestroy can cancel those still pending. */
    public final Handler adHandler = new Handler();

    /**
     * Each call sends a new request, and a success replaces and destroys the previous adView.
     */
    public final void loadAd() {
        // The height is half of what y.u0 returns, computed in float and truncated at the end: 720
        // gives 360, and 721 gives 360.5, cut to 360.
        int adHeight = (int) (y.u0(activity, y.c_4) / 600f * 300f);
        String id = "YOUR_AD_SLOT_ID";
        y.f0(activity, id, adHeight, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty list leaves the current ad and containers untouched.
                if (list.size() > 0) {
                    // The ad replaced here no longer shows, so it is released first.
                    if (adView != null) {
                        adView.destroy();
                    }
                    adView = list.get(0);
                    adView.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            // The first container is emptied at once, and a new ad of the same
                            // height is requested; NovelAdLoadListener renders that ad into
                            // secondAdContainer, not here.
                            binding.adContainer.removeAllViews();
                            int adHeight = (int) (y.u0(activity, y.c_4) / 600f * 300f);
                            y.f0(activity, "YOUR_AD_SLOT_ID", adHeight, new NovelAdLoadListener(NovelFragment.this));
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                        }

                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            binding.adContainer.removeAllViews();
                            binding.adContainer.addView(view);
                            // The container is shown at full alpha, so the ad that takes taps is seen.
                            binding.adContainer.setAlpha(1);
                        }
                    });
                    //dislike设置
                    adView.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int position, String value) {
                            binding.adContainer.removeAllViews();
                            // Posted through adHandler rather than a plain Handler so that
                            // onDestroy can cancel the reload if the fragment closes within the 5
                            // seconds.
                            adHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshAd(NovelFragment.this);
                                }
                            }, 5000L);
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onRefuse() {

                        }
                    });
                    adView.render();
                }
            }

        });
    }

    /**
     * Static entry point for the delayed runnables here and in NovelAdLoadListener; it just calls
     * loadAd on the given fragment.
     */
    public static void refreshAd(NovelFragment fragment) {
        fragment.loadAd();
    }
}
