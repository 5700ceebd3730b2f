/*
 * Puts a loaded chapter in front of what the reading adapter already shows and keeps
 * loadedChapters in step. Every stored start position moves by the new list's size, and the
 * chapter's href then maps to 0.
 */
package app.view.callback;

import base.ui.DataCallback;

import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;
import com.jalvenor.poetry.mvvm.view.activity.NovelReadActivity;

import java.util.List;
import java.util.Map;

public class NovelChapterPrevCallback implements DataCallback {
    public final NovelReadActivity activity;
    public final NovelDetailsBean bean;

    public NovelChapterPrevCallback(NovelReadActivity activity, NovelDetailsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onSuccess(Object o) {
        List<NovelDetailsBean> list = (List<NovelDetailsBean>) o;
        // chapters already loaded move down by the size of the prepended one
        for (Map.Entry<String, Integer> entry : activity.loadedChapters.entrySet()) {
            int position = entry.getValue();
            entry.setValue(position + list.size());
        }
        // This runs after the shift, so the entry stays at 0 instead of moving with the rest. For
        // example, a 5-item list moves a chapter that started at 0 to 5.
        activity.loadedChapters.put(bean.getHref(), 0);
        // With no list yet, setData takes the new list whole. Otherwise the items are inserted at
        // 0 and only that range is announced to the adapter.
        if (activity.readAdapter.dataList == null) {
            activity.readAdapter.setData(list);
        } else {
            activity.readAdapter.dataList.addAll(0, list);
            int size = list.size();
            activity.readAdapter.notifyItemRangeInserted(0, size);
        }
    }
}
