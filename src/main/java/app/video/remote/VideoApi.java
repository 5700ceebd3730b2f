package app.video.remote;

import com.jalvenor.poetry.mvvm.model.bean.VideoBean;

import f.m0.d_2;
import f.m0.q;

import java.util.Map;

public interface VideoApi {
    @d_2("index/v")
    d.a.d_2<VideoBean> fetchVideos(@q Map<String, String> parameters);
}
