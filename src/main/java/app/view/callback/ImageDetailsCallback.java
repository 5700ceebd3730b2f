/*
 * Shows the ImageDetailsBean passed to onSuccess on the activity: the title goes into the
 * binding's titleText and the image URLs into the adapter. onError does nothing.
 */
package app.view.callback;

import base.ui.DataCallback;

import app.binding.ImageDetailsBinding;

import com.jalvenor.poetry.mvvm.model.bean.ImageDetailsBean;
import com.jalvenor.poetry.mvvm.view.activity.ImageDetailsActivity;

public class ImageDetailsCallback implements DataCallback {
    public final ImageDetailsActivity activity;

    public ImageDetailsCallback(ImageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onSuccess(Object o) {
        ImageDetailsBean bean = (ImageDetailsBean) o;
        activity.binding.titleText.setText(bean.getTitle());
        activity.adapter.setData(bean.getImgUrls());
    }
}
