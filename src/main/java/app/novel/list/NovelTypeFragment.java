/*
 * Shows one novel category page, identified by the typeId that NovelFragment assigns. On start it
 * restores the list saved under "NovelTypeFragment" plus typeId, then autoRefresh loads page 1,
 * and each load more raises page first. Every load wraps a NovelListFetcher in an Observable and
 * hands a NovelListCallback to y.x0. Tapping a novel stores it in the static y.f_4 and opens
 * NovelDetailsActivity without a bundle.
 */
package app.novel.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import b.u.y;

import app.binding.FragmentNovelTypeBinding;
import app.binding.NovelListBinding;
import app.ui.item.NovelListItem;

import base.ui.BaseFragment;
import base.adapter.RecyclerClickListener;
import com.tool.kit.util.ActivityNavigator;

import com.google.gson.reflect.TypeToken;
import com.jalvenor.poetry.R;
import com.jalvenor.poetry.mvvm.model.bean.NovelListBean;
import com.jalvenor.poetry.mvvm.view.activity.NovelDetailsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;

import java.util.List;

/**
 * 小说列表
 */
public class NovelTypeFragment extends BaseFragment<FragmentNovelTypeBinding> {
    /**
     * Must be set before initView, because the cache key is built from it; typeId 3, for example,
     * reads "NovelTypeFragment3".
     */
    public int typeId;
    public NovelListItem adapter;
    /**
     * Page number shared with the fetcher and the callback: onRefresh resets it to 1, and
     * onLoadMore raises it before loading.
     */
    public int page = 1;
    public List<NovelListBean> novelList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_novel_type;
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NovelListItem(activity);
        binding.recyclerView.setAdapter(adapter);
        // A null result means nothing was saved for this category, and the adapter starts empty.
        novelList = y.e0(activity, "NovelTypeFragment" + typeId, new TypeToken<List<NovelListBean>>() {
        });
        if (novelList != null) {
            adapter.dataList.clear();
            adapter.dataList.addAll(novelList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the load so that the next page is requested; for example, at page
                // 1 this asks for 2.
                page++;
                loadNovels(NovelTypeFragment.this);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadNovels(NovelTypeFragment.this);
            }
        });
        adapter.listener = new RecyclerClickListener.OnItemClickListener<NovelListBinding, NovelListBean>() {
            @Override
            public void onItemClick(View view, NovelListBinding binding, NovelListBean entity, int position) {
                // The novel is handed over through this static field, not the intent, so it has to
                // be assigned before the activity starts.
                y.f_4 = entity;
                ActivityNavigator.start(NovelDetailsActivity.class);
            }
        };
        // autoRefresh calls onRefresh right away, so the listener above must already be installed
        // for page 1 to load.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Static so the listener's anonymous class can pass the fragment; the fetcher and the callback
     * both keep it to read page and reach the adapter.
     */
    public static void loadNovels(final NovelTypeFragment fragment) {
        Observable<List<NovelListBean>> observable = Observable.create(new NovelListFetcher(fragment));
        y.x0(fragment.activity, observable, new NovelListCallback(fragment));
    }
}
