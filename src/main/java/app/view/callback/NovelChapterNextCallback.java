package app.view.callback;

import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;
import com.jalvenor.poetry.mvvm.view.activity.NovelReadActivity;

import java.util.List;

public class NovelChapterNextCallback implements c.h.a.k.k {
    public final NovelReadActivity activity;
    public final NovelDetailsBean bean;

    public NovelChapterNextCallback(NovelReadActivity activity, NovelDetailsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void a(Throwable throwable) {

    }

    @Override
    public void b(Object o) {
        List<NovelDetailsBean> list = (List<NovelDetailsBean>) o;
        activity.loadedChapters.put(bean.getHref(), activity.readAdapter.a());
        activity.readAdapter.c(list);
    }
}
