/*
 * Click handler for one novel-list row. It keeps the adapter, binding, bean and bind-time
 * position, and on click passes them to the adapter's listener; it does nothing when none is set.
 */
package app.ui.item;

import android.view.View;

import app.binding.NovelListBinding;

import com.jalvenor.poetry.mvvm.model.bean.NovelListBean;

public class NovelListClickListener implements View.OnClickListener {

    public final NovelListItem item;
    public final NovelListBinding binding;
    public final NovelListBean bean;
    public final int position;

    public NovelListClickListener(NovelListItem item, NovelListBinding binding, NovelListBean bean, int position) {
        this.item = item;
        this.binding = binding;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (item.listener != null) {
            item.listener.onItemClick(v, binding, bean, position);
        }
    }

}
