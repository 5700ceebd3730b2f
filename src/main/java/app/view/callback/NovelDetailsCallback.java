package app.view.callback;

import app.ui.item.NovelDetailsItem;

import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;
import com.jalvenor.poetry.mvvm.view.activity.NovelDetailsActivity;

import java.util.List;

public class NovelDetailsCallback implements c.h.a.k.k {
    public final NovelDetailsActivity activity;

    public NovelDetailsCallback(NovelDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Throwable throwable) {

    }

    @Override
    public void b(Object o) {
        List<NovelDetailsBean> list = (List<NovelDetailsBean>) o;
        NovelDetailsItem adapter = this.activity.chapterAdapter;
        adapter.d.clear();
        adapter.d.addAll(list);
        adapter.a_4.a();
        this.activity.onChaptersLoaded();
    }
}
