/*
 * Adapter for image-list rows. bindItem loads the bean's src into the image view with Glide and
 * sets the title. It also gives the row container an ImageListClickListener, which forwards clicks
 * with the bean and bind-time position to the adapter's listener.
 */
package app.ui.item;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.binding.ImageListBinding;

import base.adapter.RecyclerClickListener;

import com.bumptech.glide.Glide;
import com.jalvenor.poetry.R;
import com.jalvenor.poetry.mvvm.model.bean.ImageListBean;

public class ImageListItem extends RecyclerClickListener {

    public ImageListItem(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object item, int position) {
        ImageListBinding b = (ImageListBinding) binding;
        ImageListBean bean = (ImageListBean) item;
        Glide.with(context).load(bean.getSrc()).into(b.image);
        b.title.setText(bean.getTitle());
        b.container.setOnClickListener(new ImageListClickListener(this, b, bean, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image_list;
    }

}
