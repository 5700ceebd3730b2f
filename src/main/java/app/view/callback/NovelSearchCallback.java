/*
 * Applies a search result page to the activity. Both the refresh and the load-more spinners are
 * stopped on success and on failure alike. Page 1 replaces the list, and later pages are appended.
 */
package app.view.callback;

import base.ui.DataCallback;

import app.binding.NovelSearchBinding;

import com.jalvenor.poetry.mvvm.model.bean.NovelListBean;
import com.jalvenor.poetry.mvvm.view.activity.NovelSearchActivity;

import app.ui.item.NovelListItem;

import java.util.List;

public class NovelSearchCallback implements DataCallback {
    public final NovelSearchActivity activity;

    public NovelSearchCallback(NovelSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {
        // A failed load more is asked for again by the next one, so no page is skipped.
        if (activity.page > 1) {
            // For example, a failed page 3 leaves page at 2, so the next request asks for 3 again.
            // Page 1 is never lowered.
            activity.page--;
        }
        ((NovelSearchBinding) activity.binding).refreshLayout.finishRefresh(0);
        ((NovelSearchBinding) activity.binding).refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onSuccess(Object o) {
        List<NovelListBean> list = (List<NovelListBean>) o;
        ((NovelSearchBinding) activity.binding).refreshLayout.finishRefresh(0);
        ((NovelSearchBinding) activity.binding).refreshLayout.finishLoadMore(0);
        if (activity.page == 1) {
            // first page replaces the results shown so far
            NovelListItem adapter = activity.searchAdapter;
            adapter.dataList.clear();
            adapter.dataList.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // addData puts the later page after the rows already shown.
            activity.searchAdapter.addData(list);
        }
    }
}
