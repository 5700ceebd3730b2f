/*
 * Fetches one page of videos as an Observable VideoBean.
 */
package app.video.source;

import com.jalvenor.poetry.mvvm.model.bean.VideoBean;

import io.reactivex.Observable;

public interface VideoSource {
    Observable<VideoBean> loadVideos(int page);
}
