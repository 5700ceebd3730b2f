/*
 * Retrofit interface with one GET to index/v that sends each map entry as a query parameter and
 * yields a VideoBean.
 */
package app.video.remote;

import com.jalvenor.poetry.mvvm.model.bean.VideoBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface VideoApi {
    @GET("index/v")
    Observable<VideoBean> fetchVideos(@QueryMap Map<String, String> parameters);
}
