/*
 * Shows a paged image list. On start, initView restores the saved first page from storage, and
 * autoRefresh then triggers onRefresh, which resets page to 1 and loads it; each load more raises
 * page first. Every load wraps an ImageListSource in an Observable. That source reads the shared
 * page field, and an ImageListCallback merges the result into the adapter. Tapping an item opens
 * ImageDetailsActivity with the item's href in the bundle.
 */
package app.novel.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ImageListBinding;
import app.binding.TextBaseBinding;
import app.ui.item.ImageListItem;

import b.u.y;

import base.ui.BaseFragment;
import base.adapter.RecyclerClickListener;
import com.tool.kit.util.ActivityNavigator;

import com.google.gson.reflect.TypeToken;
import com.jalvenor.poetry.R;
import com.jalvenor.poetry.mvvm.model.bean.ImageListBean;
import com.jalvenor.poetry.mvvm.view.activity.ImageDetailsActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;

import java.util.List;

/**
 * 图片
 */
public class ImageFragment extends BaseFragment<TextBaseBinding> {
    public ImageListItem adapter;
    /**
     * Current page number, shared with ImageListSource, which builds its request from it, and with
     * ImageListCallback, which replaces the list on 1, appends otherwise, and steps it back after
     * a failed load more.
     */
    public int page = 1;
    public List<ImageListBean> imageList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ImageListItem(activity);
        binding.recyclerView.setAdapter(adapter);
        // Reads the list kept under the "ImageFragment" key, which ImageListCallback writes after
        // a changed first page; when the result is null the adapter starts empty.
        imageList = y.e0(activity, "ImageFragment", new TypeToken<List<ImageListBean>>() {
        });
        if (imageList != null) {
            adapter.setData(imageList);
        }
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the load so that the source requests the next page; for example,
                // at page 2 this asks for page 3.
                page++;
                loadImages(ImageFragment.this);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadImages(ImageFragment.this);
            }
        });
        adapter.listener = new RecyclerClickListener.OnItemClickListener<ImageListBinding, ImageListBean>() {
            @Override
            public void onItemClick(View view, ImageListBinding binding, ImageListBean entity, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("href", entity.getHref());
                ActivityNavigator.start(ImageDetailsActivity.class, bundle);
            }
        };
        // The listeners are installed first, because autoRefresh calls onRefresh and fetches page
        // 1 straight away.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Static so the listener's anonymous class can pass the fragment in; the source and the
     * callback both keep that same fragment to read page and reach the adapter.
     */
    public static void loadImages(final ImageFragment fragment) {
        Observable<List<ImageListBean>> observable = Observable.create(new ImageListSource(fragment));
        y.x0(fragment.activity, observable, new ImageListCallback(fragment));
    }
}
