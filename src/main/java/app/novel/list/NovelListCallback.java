/*
 * Receives the result of loading one page of a novel category for NovelTypeFragment and updates
 * its list and pull-to-refresh state. Both paths end the refresh and load-more animations. Page 1
 * replaces the adapter contents and caches them as JSON, and later pages are appended. On error
 * the owner's page counter is stepped back.
 */
package app.novel.list;

import android.content.Context;
import android.content.SharedPreferences;

import b.u.y;

import app.binding.FragmentNovelTypeBinding;
import app.ui.item.NovelListItem;

import com.jalvenor.poetry.mvvm.model.bean.NovelListBean;

import base.ui.DataCallback;
import com.tool.kit.util.JsonUtil;

import java.util.List;

public class NovelListCallback implements DataCallback {

    public final NovelTypeFragment owner;
    public NovelListCallback(NovelTypeFragment owner){this.owner = owner;}

    @Override
    public void onError(Throwable error) {
        y.a(owner.context, "未请求到数据，请下拉刷新试试吧！");
        // A failed load more is asked for again by the next one, so no page is skipped.
        if (owner.page > 1) {
            owner.page--;
        }
        ((FragmentNovelTypeBinding)owner.binding).refreshLayout.finishRefresh(0);
        ((FragmentNovelTypeBinding)owner.binding).refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onSuccess(Object data) {
        // The cast is unchecked; it matches the list type that NovelListFetcher emits.
        List<NovelListBean> novelList = (List<NovelListBean>)data;

        ((FragmentNovelTypeBinding)owner.binding).refreshLayout.finishRefresh(0);
        ((FragmentNovelTypeBinding)owner.binding).refreshLayout.finishLoadMore(0);

        if (owner.page == 1) {
            // 首页数据有变化时才刷新列表并缓存
            if (!y.sameContent(novelList, owner.adapter.dataList)) {
                NovelListItem adapter = owner.adapter;
                adapter.dataList.clear();
                adapter.dataList.addAll(novelList);
                adapter.notifyDataSetChanged();
                Context context = owner.context;
                // The same string names both the preferences file and the key inside it: typeId 5
                // gives NovelTypeFragment5 for both. Mode 0 is private.
                String key = "NovelTypeFragment" + owner.typeId;
                String json = JsonUtil.toJson(novelList);
                SharedPreferences.Editor editor = context.getSharedPreferences(key, 0).edit();
                editor.putString(key, json);
                editor.apply();
            }
        } else {
            owner.adapter.addData(novelList);
        }
    }
}
