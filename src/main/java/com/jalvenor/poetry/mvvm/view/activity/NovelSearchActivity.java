/*
 * Searches novels by keyword and shows the results in pages. The keyboard's search action,
 * pull-to-refresh and load-more each set keyword and page and then call search, which hands a
 * NovelSearchLoader observable and a NovelSearchCallback, both built around this activity, to
 * y.x0. Tapping a result stores it in y.f_4 and opens NovelDetailsActivity. The input also drives
 * a clear button and takes focus shortly after the screen opens.
 */
package com.jalvenor.poetry.mvvm.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import b.u.y;

import com.tool.kit.base.BaseActivity;
import base.adapter.RecyclerClickListener;
import app.binding.NovelSearchBinding;
import com.tool.kit.util.ActivityNavigator;
import app.nav.DelayedFocusRunnable;
import app.ui.item.NovelListItem;
import app.common.SslHelper;
import app.view.callback.NovelSearchCallback;
import app.view.callback.NovelSearchLoader;

import com.jalvenor.poetry.R;
import com.jalvenor.poetry.app.APP;
import com.jalvenor.poetry.mvvm.model.bean.NovelListBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;

public class NovelSearchActivity extends BaseActivity<NovelSearchBinding> {

    public NovelListItem searchAdapter;
    /**
     * Last submitted query: null until the first search, and refresh and load-more do nothing
     * while it is null or empty.
     */
    public String keyword;
    /**
     * Result page to request: 1 for a new search or a refresh, and one higher for each load-more.
     */
    public int page;

    @Override
    public int getLayoutId() {
        return R.layout.activity_novel_search;
    }

    @Override
    public void initView() {
        //浸渍状态栏
        SslHelper.fitStatusBar(activity, binding.searchBar);
        //布局管理器
        binding.resultList.setLayoutManager(new LinearLayoutManager(activity));
        //设置适配器
        searchAdapter = new NovelListItem (activity);
        binding.resultList.setAdapter(searchAdapter);
        // Focus is requested 200 ms after setup through DelayedFocusRunnable rather than at once.
        binding.searchInput.postDelayed(new DelayedFocusRunnable(binding.searchInput), 200);
    }

    @Override
    public void initListener() {
        //监听输入事件
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {//长度大于0显示清空按钮
                    binding.searchClear.setVisibility(View.VISIBLE);
                } else {//长度为0隐藏清空按钮
                    binding.searchClear.setVisibility(View.GONE);
                }
            }
        });
        //监听搜索按钮点击事件
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action counts, and an empty query is ignored with the keyboard
                // left up; returning false keeps the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = v.getText().toString();
                    if (!keyword.equals("")) {
                        page = 1;
                        search(NovelSearchActivity.this);
                        SslHelper.hideKeyboard(binding.searchInput);//隐藏键盘
                    }
                }
                return false;
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (keyword != null && !keyword.equals("")) {
                    page = 1;
                    search(NovelSearchActivity.this);
                }
            }
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (keyword != null && !keyword.equals("")) {
                    // onLoadMore advances one page from the current one, while onRefresh restarts
                    // at page 1.
                    page++;
                    search(NovelSearchActivity.this);
                }
            }
        });
        //监听清空按钮点击事件
        binding.searchClear.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        //监听小说列表点击事件
        searchAdapter.listener = new RecyclerClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object itemBinding, Object item, int position) {
                // The tapped result must be in y.f_4 before the details screen starts;
                // NovelReadActivity later keys reading history by its href.
                y.f_4 = (NovelListBean) item;
                ActivityNavigator.start(NovelDetailsActivity.class);
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //清空输入框
            case R.id.iv_search_clear:
                binding.searchInput.setText("");
                break;
            //取消搜索
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // y.j0 runs only when APP.startedActivityCount is exactly 2.
        if (APP.startedActivityCount == 2) {
            y.j0(activity);
        }
    }

    public static void search(NovelSearchActivity novelSearchActivity) {
        // A new observable is built on each call, so every search, refresh or page load starts its
        // own request around the activity.
        Observable musicSearchObservable = Observable.create(new NovelSearchLoader(novelSearchActivity));
        y.x0(novelSearchActivity.activity, musicSearchObservable, new NovelSearchCallback(novelSearchActivity));
    }

}
