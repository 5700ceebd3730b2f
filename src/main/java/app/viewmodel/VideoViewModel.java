/*
 * Ties the VideoListener callbacks to VideoRepository. createRepository returns a new repository,
 * and loadData requests one page from the inherited repository. The outcome is routed through a
 * DataCallback: success goes to onVideoLoaded and failure goes to onError.
 */
package app.viewmodel;

import app.video.remote.VideoRepository;
import app.video.source.PageListener;
import app.video.source.VideoListener;
import app.video.source.VideoSource;

import b.u.y;

import base.ui.DataCallback;

import com.jalvenor.poetry.mvvm.model.bean.VideoBean;

import mvvm.base.BaseViewModel;

/** Loads a page of videos from the repository and hands it, or the error, to the callback. */
public class VideoViewModel extends BaseViewModel<VideoListener, VideoSource> implements PageListener {

    @Override
    public VideoSource createRepository() {
        return new VideoRepository();
    }

    @Override
    public void loadData(int page) {
        y.x0(context, repository.loadVideos(page), new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                // The cast requires the loaded data to be a VideoBean; anything else throws
                // ClassCastException here rather than reaching onError.
                callback.onVideoLoaded((VideoBean) data);
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }
}
