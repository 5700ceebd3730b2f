/*
 * Reports a video load as either a loaded VideoBean or a Throwable.
 */
package app.video.source;

import com.jalvenor.poetry.mvvm.model.bean.VideoBean;

public interface VideoListener {
    void onError(Throwable th);

    void onVideoLoaded(VideoBean videoBean);
}
