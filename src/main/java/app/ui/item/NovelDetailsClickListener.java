/*
 * Click handler for one novel detail row. It keeps the adapter, binding, bean and bind-time
 * position, and on click passes them to the adapter's listener; it does nothing when that listener
 * is null.
 */
package app.ui.item;

import android.view.View;

import app.binding.NovelDetailsBinding;

import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;

public class NovelDetailsClickListener implements View.OnClickListener {

    public final NovelDetailsItem item;
    public final NovelDetailsBinding binding;
    public final NovelDetailsBean bean;
    public final int position;

    public NovelDetailsClickListener(NovelDetailsItem item, NovelDetailsBinding binding, NovelDetailsBean bean, int position) {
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
