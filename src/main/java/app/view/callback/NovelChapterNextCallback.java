/*
 * Appends a loaded chapter's items to the reading adapter and records in loadedChapters, under the
 * chapter's href, the adapter position where that chapter starts.
 */
package app.view.callback;

import base.ui.DataCallback;

import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;
import com.jalvenor.poetry.mvvm.view.activity.NovelReadActivity;

import java.util.List;

public class NovelChapterNextCallback implements DataCallback {
    public final NovelReadActivity activity;
    public final NovelDetailsBean bean;

    public NovelChapterNextCallback(NovelReadActivity activity, NovelDetailsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onSuccess(Object o) {
        List<NovelDetailsBean> list = (List<NovelDetailsBean>) o;
        // The count is read before addData, so it is the index of the chapter's first item. With
        // 12 items already shown, the new chapter starts at 12.
        activity.loadedChapters.put(bean.getHref(), activity.readAdapter.getItemCount());
        activity.readAdapter.addData(list);
    }
}
