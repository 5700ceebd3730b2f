package app.view.callback;

import app.binding.NovelSearchBinding;

import com.jalvenor.poetry.mvvm.model.bean.NovelListBean;
import com.jalvenor.poetry.mvvm.view.activity.NovelSearchActivity;

import app.ui.item.NovelListItem;

import java.util.List;

public class NovelSearchCallback implements c.h.a.k.k {
    public final NovelSearchActivity activity;

    public NovelSearchCallback(NovelSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Throwable throwable) {
        ((NovelSearchBinding) NovelSearchActivity.getBindingForError(activity)).refreshLayout.s(0);
        ((NovelSearchBinding) activity.o).refreshLayout.q(0);
    }

    @Override
    public void b(Object o) {
        List<NovelListBean> list = (List<NovelListBean>) o;
        ((NovelSearchBinding) NovelSearchActivity.getBindingForResult(activity)).refreshLayout.s(0);
        ((NovelSearchBinding) activity.o).refreshLayout.q(0);
        if (activity.page == 1) {
            // first page replaces the results shown so far
            NovelListItem adapter = activity.searchAdapter;
            adapter.d.clear();
            adapter.d.addAll(list);
            adapter.a_4.a();
        } else {
            activity.searchAdapter.c(list);
        }
    }
}
