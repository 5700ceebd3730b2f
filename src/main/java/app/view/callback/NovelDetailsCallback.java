/*
 * Replaces the chapter adapter's contents with the delivered list and redraws it. Only after that
 * does the activity's continue button get updated.
 */
package app.view.callback;

import base.ui.DataCallback;

import app.ui.item.NovelDetailsItem;

import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;
import com.jalvenor.poetry.mvvm.view.activity.NovelDetailsActivity;

import java.util.List;

public class NovelDetailsCallback implements DataCallback {
    public final NovelDetailsActivity activity;

    public NovelDetailsCallback(NovelDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onSuccess(Object o) {
        List<NovelDetailsBean> list = (List<NovelDetailsBean>) o;
        NovelDetailsItem adapter = this.activity.chapterAdapter;
        // Clearing and refilling dataList keeps the adapter's own list object.
        // notifyDataSetChanged then redraws every row, because no finer range is tracked.
        adapter.dataList.clear();
        adapter.dataList.addAll(list);
        adapter.notifyDataSetChanged();
        this.activity.updateContinueButton();
    }
}
