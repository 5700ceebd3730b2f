package app.video.source;

import com.jalvenor.poetry.mvvm.model.bean.VideoBean;

import d.a.d_2;

public interface VideoSource {
    d_2<VideoBean> loadVideos(int page);
}
