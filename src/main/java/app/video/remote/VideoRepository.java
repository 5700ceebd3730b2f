/*
 * Supplies pages of video data through one VideoApi built at construction. It runs on an OkHttp
 * client that takes its SSL socket factory and hostname check from SslHelper and waits at most 20
 * seconds to connect. Each loadVideos call builds new androidid, imei and page query values and
 * hands them to fetchVideos, returning that Observable as it is.
 */
package app.video.remote;

import com.google.gson.Gson;
import com.jalvenor.poetry.mvvm.model.bean.VideoBean;

import io.reactivex.Observable;

import app.video.source.VideoSource;
import app.common.SslHelper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class VideoRepository implements VideoSource {

    public final VideoApi api;

    public VideoRepository() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.sslSocketFactory(SslHelper.getSslSocketFactory());
        builder.hostnameVerifier(SslHelper::verifyHostname);
        builder.connectTimeout(20, TimeUnit.SECONDS);

        // Scalars is registered before Gson, so String results are handled by it, while other
        // types such as VideoBean fall through to Gson.
        api = new Retrofit.Builder().client(builder.build()).baseUrl("http://vlog.xxaaw.com/api/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(VideoApi.class);
    }

    @Override
    public Observable<VideoBean> loadVideos(int page) {
        Random random = new Random();
        String androidId = "" + System.currentTimeMillis() + random.nextDouble();
        StringBuilder result = new StringBuilder();
        String bId;
        try {
            // androidid becomes the MD5 of the time-and-random seed, written as 32 lowercase hex
            // digits.
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(androidId.getBytes());
            byte[] b = md.digest();

            int i;
            for (byte value : b) {
                i = value;
                // Bytes are signed, so -1 becomes 255 and prints as ff. Values below 16, such as
                // 10, get a leading zero to give 0a, keeping two digits per byte.
                if (i < 0)
                    i += 256;
                if (i < 16)
                    result.append("0");
                result.append(Integer.toHexString(i));
            }
            bId = result.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            bId = null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("androidid", bId);
        // imei is the millisecond time followed by two random digits, each from 0 to 8.
        map.put("imei", "" + System.currentTimeMillis() + random.nextInt(9) + random.nextInt(9));
        map.put("page", String.valueOf(page));
        return api.fetchVideos(map);
    }
}
