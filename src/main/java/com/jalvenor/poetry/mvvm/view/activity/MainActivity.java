/*
 * Hosts four tab screens under a bottom navigation bar. initView fills the bar's icons, titles and
 * colours and builds one clickable item per icon. It then creates the fragments in the same order,
 * and FragmentNavigator shows them by index inside the R.id.fl container. initListener links the
 * bar selection to that index and records the content area's size once it is laid out. Two presses
 * of back within two seconds finish every tracked activity and end the process.
 */
package com.jalvenor.poetry.mvvm.view.activity;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import b.u.y;

import com.app.core.binding.ActivityMainBinding;
import app.novel.list.ImageFragment;
import app.novel.list.NovelFragment;
import app.novel.list.NovelHistoryFragment;
import app.novel.list.VideoListFragment;

import com.tool.kit.LayoutIds;
import com.tool.kit.base.BaseActivity;
import com.tool.kit.util.ActivityNavigator;
import com.tool.kit.util.FragmentNavigator;
import com.tool.kit.widget.BottomNavClickListener;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jalvenor.poetry.R;
import com.jalvenor.poetry.app.APP;
import com.shulin.tool.widget.BottomNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    public FragmentNavigator pagerAdapter;
    public List<Fragment> fragments;
    public boolean stopped;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only passes
     * the prompt to y.a.
     */
    public long lastBackPressTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat events from a held key. Example: presses at
        // 10000 and 11500 ms are 1500 ms apart, so the second one exits. A press at 12500 after
        // one at 10000 is 2500 ms apart and counts as a new first press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                y.a(activity, "再一次即可退出");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                for (Activity activity : ActivityNavigator.activities) {
                    if (!activity.isFinishing())
                        activity.finish();
                }
                System.exit(0);
            }
            // Returning true consumes the back key, so the default handling does not close this
            // activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // stopped stays false until the first onStop and is never reset. So y.j0 is skipped on
        // first launch and may run on any later resume while exactly two activities are counted as
        // started.
        if (stopped && APP.startedActivityCount == 2)
            y.j0(activity);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    public void initView() {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);

        BottomNavigationBar bottomNavigationBar = binding.bottomNavigationBar;
        // The normal icons, selected icons, titles and the fragments list below are matched by
        // index, so they must keep the same length and order.
        bottomNavigationBar.normalIcons = new int[]{R.mipmap.icon_nav_home_0, R.mipmap.icon_nav_history_0, R.mipmap.icon_nav_video_0, R.mipmap.icon_nav_image_0};
        bottomNavigationBar.selectedIcons = new int[]{R.mipmap.icon_nav_home_1, R.mipmap.icon_nav_history_1, R.mipmap.icon_nav_video_1, R.mipmap.icon_nav_image_1};
        bottomNavigationBar.titles = new String[]{"首页", "历史", "视频", "福利图片"};
        bottomNavigationBar.normalColor = ContextCompat.getColor(activity, R.color.cbn_0);
        bottomNavigationBar.selectedColor = ContextCompat.getColor(activity, R.color.cbn_1);
        bottomNavigationBar.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 splits the bar width equally, so four items each get a quarter.
        bottomNavigationBar.itemParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        bottomNavigationBar.items = new ArrayList<>();
        if (bottomNavigationBar.normalIcons != null) {
            // 每个图标生成一个导航项
            for (int i = 0; i < bottomNavigationBar.normalIcons.length; i++) {
                View view = bottomNavigationBar.activity.getLayoutInflater().inflate(LayoutIds.item_bottom_navigation, null);
                view.setLayoutParams(bottomNavigationBar.itemParams);
                // items.size() equals i here because the list starts empty, so each item's index
                // is its position in the bar.
                BottomNavigationBar.Item item = bottomNavigationBar.new Item(view, bottomNavigationBar.items.size());
                item.itemView.setOnClickListener(new BottomNavClickListener(bottomNavigationBar, item));
                bottomNavigationBar.items.add(item);
                bottomNavigationBar.addView(view);
            }
        }
        // Marking tab 0 and showing fragment 0 are done separately, so both indices must be kept
        // equal.
        bottomNavigationBar.select(0);
        fragments = new ArrayList<>();
        fragments.add(new NovelFragment());
        fragments.add(new NovelHistoryFragment());
        fragments.add(new VideoListFragment());
        fragments.add(new ImageFragment());
        pagerAdapter = new FragmentNavigator(getSupportFragmentManager(), fragments, R.id.fl);
        pagerAdapter.show(0);
    }

    @Override
    public void initListener() {
        // Posted so the sizes are read after the container has been laid out; read directly here
        // they could still be 0. The width stored in y.c_4 is what NovelDetailsActivity.loadAd
        // uses to size its ad.
        binding.fragmentContainer.post(new Runnable() {
            @Override
            public void run() {
                // 记录内容区域的宽高
                y.c_4 = binding.fragmentContainer.getWidth();
                y.d_4 = binding.fragmentContainer.getHeight();
            }
        });
        binding.bottomNavigationBar.setOnSelectListener(new BottomNavigationBar.OnSelectListener() {
            @Override
            public void onSelect(int index) {
                // The bar index maps straight into the fragments list; for example, index 2 shows
                // VideoListFragment.
                pagerAdapter.show(index);
            }
        });
    }

    @Override
    public void onClick(View v) {}
}
