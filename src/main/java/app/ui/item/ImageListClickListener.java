/*
 * Click handler for one image-list row. It keeps the adapter, binding, bean and bind-time
 * position, and on click passes them to the adapter's listener; it does nothing when none is set.
 */
package app.ui.item;

import android.view.View;

import app.binding.ImageListBinding;

import com.jalvenor.poetry.mvvm.model.bean.ImageListBean;

public class ImageListClickListener implements View.OnClickListener {

    public final ImageListItem item;
    public final ImageListBinding binding;
    public final ImageListBean bean;
    public final int position;

    public ImageListClickListener(ImageListItem item, ImageListBinding binding, ImageListBean bean, int position) {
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
