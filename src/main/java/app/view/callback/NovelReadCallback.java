package app.view.callback;

import b.u.y;

import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;
import com.jalvenor.poetry.mvvm.view.activity.NovelReadActivity;

import java.util.List;

public class NovelReadCallback implements c.h.a.k.k {
    public final NovelReadActivity activity;

    public NovelReadCallback(NovelReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Throwable throwable) {

    }

    @Override
    public void b(Object o) {
        List<NovelDetailsBean> list = (List<NovelDetailsBean>) o;
        y.g_3 = list;
        activity.catalogAdapter.e(list);
        activity.loadChapter(activity.position);
    }
}
