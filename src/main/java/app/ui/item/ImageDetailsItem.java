/*
 * Adapter for a list of image URLs. Each row loads its string as a Bitmap with Glide and hands it
 * to an ImageSizeTarget, which sizes the view before showing the image. Rows get no click
 * listener.
 */
package app.ui.item;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.binding.ImageDetailsBinding2;

import base.adapter.RecyclerClickListener;

import com.bumptech.glide.Glide;
import com.jalvenor.poetry.R;

public class ImageDetailsItem extends RecyclerClickListener {

    public ImageDetailsItem(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object item, int position) {
        ImageDetailsBinding2 b = (ImageDetailsBinding2) binding;
        String bean = (String) item;
        // 以 Bitmap 方式加载，加载完成后按比例调整高度
        Glide.with(context).asBitmap().load(bean).into(new ImageSizeTarget(this, b));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image_details;
    }

}
