package app.novel.list;

import android.content.Context;
import android.content.SharedPreferences;

import b.u.y;

import base.ui.DataCallback;
import com.tool.kit.util.JsonUtil;

import com.jalvenor.poetry.mvvm.model.bean.ImageListBean;

import java.util.List;

/**
 * 回调
 */
public class ImageListCallback implements DataCallback {
    public final ImageFragment fragment;

    public ImageListCallback(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // Unchecked cast: data is the list emitted by ImageListSource.
        List<ImageListBean> entity = (List<ImageListBean>) data;
        fragment.binding.refreshLayout.finishRefresh(0);
        fragment.binding.refreshLayout.finishLoadMore(0);
        // Only page 1 replaces the list and is cached. Later pages are appended and never cached.
        // Nothing is replaced or cached when y.sameContent returns true for the new list and the list
        // shown now.
        if (fragment.page == 1) {
            if (!y.sameContent(entity, fragment.adapter.dataList)) {
                fragment.adapter.dataList.clear();
                fragment.adapter.dataList.addAll(entity);
                fragment.adapter.notifyDataSetChanged();
                Context context = fragment.activity;
                String json = JsonUtil.toJson(entity);
                // The preference file and key must match the name ImageFragment passes to y.e0, or
                // the cached page won't be found on the next start.
                SharedPreferences.Editor editor = context.getSharedPreferences("ImageFragment", 0).edit();
                editor.putString("ImageFragment", json);
                editor.apply();
            }
        } else {
            fragment.adapter.addData(entity);
        }
    }

    @Override
    public void onError(Throwable e) {
        y.a(fragment.activity, "未请求到数据，请下拉刷新试试吧！");
        // A failed load more is asked for again by the next one, so no page is skipped.
        if (fragment.page > 1) {
            fragment.page--;
        }
        // These are the same two refreshLayout calls as in onSuccess, so both outcomes leave the
        // layout in the same state.
        fragment.binding.refreshLayout.finishRefresh(0);
        fragment.binding.refreshLayout.finishLoadMore(0);
    }

}
