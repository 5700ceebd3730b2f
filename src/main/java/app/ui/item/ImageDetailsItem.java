package app.ui.item;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.binding.ImageDetailsBinding2;

import base.adapter.RecyclerClickListener;

import com.jalvenor.poetry.R;

public class ImageDetailsItem extends RecyclerClickListener {

    public ImageDetailsItem(Context context) {
        super(context);
    }

    /**
     * Each item is an image address string; the height is set only once the bitmap arrives.
     */
    @Override
    public void bindItem(ViewDataBinding binding, Object item, int position) {
        ImageDetailsBinding2 b = (ImageDetailsBinding2) binding;
        String bean = (String) item;
        // 以 Bitmap 方式加载，加载完成后按比例调整高度
        c.b.a.d_2 request = c.b.a.g.f(context).b(bean);
        c.b.a.k.b_2 applier = request.w;
        // The bitmap request is built from the same request's u, v and w, so it keeps the address
        // passed to b(bean).
        c.b.a.e_2 bitmapRequest = new c.b.a.b_2<>(request, request.u, request.v, applier);
        c.b.a.k.a options = applier.this$0.f;
        // Options are applied only when present; a null f leaves the request as built.
        if (options != null) {
            options.a(bitmapRequest);
        }
        bitmapRequest.d(new ImageSizeTarget(this, b));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image_details;
    }

}
