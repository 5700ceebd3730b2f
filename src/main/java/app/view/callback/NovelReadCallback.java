/*
 * Stores the delivered chapter list in y.g_3, shows it in the catalogue adapter, and then asks the
 * activity to load the chapter at its current position.
 */
package app.view.callback;

import base.ui.DataCallback;

import b.u.y;

import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;
import com.jalvenor.poetry.mvvm.view.activity.NovelReadActivity;

import java.util.List;

public class NovelReadCallback implements DataCallback {
    public final NovelReadActivity activity;

    public NovelReadCallback(NovelReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onSuccess(Object o) {
        List<NovelDetailsBean> list = (List<NovelDetailsBean>) o;
        y.g_3 = list;
        activity.catalogAdapter.setData(list);
        // This runs last, so loadChapter starts only after y.g_3 and the catalogue both hold the
        // list.
        activity.loadChapter(activity.position);
    }
}
