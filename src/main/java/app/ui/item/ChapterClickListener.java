/*
 * Click handler for one chapter row. It holds the adapter, binding, bean and bind-time position,
 * and on click passes them to the adapter's listener; it does nothing when no listener is set.
 */
package app.ui.item;

import android.view.View;

import app.binding.TextBinding;

import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;

public class ChapterClickListener implements View.OnClickListener {

    public final ChapterListItem item;
    public final TextBinding binding;
    public final NovelDetailsBean bean;
    public final int position;

    public ChapterClickListener(ChapterListItem item, TextBinding binding, NovelDetailsBean bean, int position) {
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
