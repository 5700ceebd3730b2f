/*
 * Glide target that receives a loaded bitmap. It sets the image view's layout height so the bitmap
 * keeps its aspect ratio at the view's current width, then displays it.
 */
package app.ui.item;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import app.binding.ImageDetailsBinding2;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageSizeTarget extends SimpleTarget<Bitmap> {

    public final ImageDetailsBinding2 binding;

    public ImageSizeTarget(ImageDetailsItem item, ImageDetailsBinding2 binding) {
        super();
        this.binding = binding;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // 按图片宽高比设置控件高度
        ViewGroup.LayoutParams params = binding.image.getLayoutParams();
        // Height is viewWidth / bitmapWidth * bitmapHeight. For example, a 1080-wide view and an
        // 800x600 bitmap give 810.
        params.height = (int) (1.0f * binding.image.getWidth() / width * height);
        binding.image.setImageBitmap(bitmap);
    }

}
