package app.view.callback;

import app.binding.ImageDetailsBinding;

import com.jalvenor.poetry.mvvm.model.bean.ImageDetailsBean;
import com.jalvenor.poetry.mvvm.view.activity.ImageDetailsActivity;

public class ImageDetailsCallback implements c.h.a.k.k {
    public final ImageDetailsActivity activity;

    public ImageDetailsCallback(ImageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Throwable throwable) {

    }

    @Override
    public void b(Object o) {
        ImageDetailsBean bean = (ImageDetailsBean) o;
        ((ImageDetailsBinding) ImageDetailsActivity.getBinding(activity)).titleText.setText(bean.getTitle());
        activity.imageAdapter.e(bean.getImgUrls());
    }
}
