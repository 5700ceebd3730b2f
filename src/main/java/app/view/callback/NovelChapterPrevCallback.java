package app.view.callback;

import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;
import com.jalvenor.poetry.mvvm.view.activity.NovelReadActivity;

import java.util.List;
import java.util.Map;

public class NovelChapterPrevCallback implements c.h.a.k.k {
    public final NovelReadActivity activity;
    public final NovelDetailsBean bean;

    public NovelChapterPrevCallback(NovelReadActivity activity, NovelDetailsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void a(Throwable throwable) {

    }

    @Override
    public void b(Object o) {
        List<NovelDetailsBean> list = (List<NovelDetailsBean>) o;
        // chapters already loaded move down by the size of the prepended one
        for (Map.Entry<String, Integer> entry : activity.loadedChapters.entrySet()) {
            int position = entry.getValue();
            entry.setValue(position + list.size());
        }
        activity.loadedChapters.put(bean.getHref(), 0);
        if (activity.readAdapter.d == null) {
            activity.readAdapter.e(list);
        } else {
            activity.readAdapter.d.addAll(0, list);
            int size = list.size();
            activity.readAdapter.a_4.c(0, size);
        }
    }
}
