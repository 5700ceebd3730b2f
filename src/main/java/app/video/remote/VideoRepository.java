package app.video.remote;

import com.google.gson.Gson;
import com.jalvenor.poetry.mvvm.model.bean.VideoBean;

import d.a.d_2;

import app.video.source.VideoSource;
import app.poetry.core.net.ssl.SslHelper;

import f.a0;
import f.c_2;
import f.e0;
import f.f0;
import f.j;
import f.j0;
import f.k0.a.h;
import f.l0.b.k;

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

        f0.a adapterBuilder = new f0.a();
        OkHttpClient client = builder.build();
        j0.b(client, "client == null");
        j0.b(client, "factory == null");
        adapterBuilder.b = client;
        adapterBuilder.a("http://vlog.xxaaw.com/api/");
        k converterFactory = new k();
        List<j.a> converterFactories = adapterBuilder.d;
        j0.b(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        Gson gson = new Gson();
        f.l0.a.a gsonFactory = new f.l0.a.a(gson);
        j0.b(gsonFactory, "factory == null");
        converterFactories.add(gsonFactory);
        h callAdapterFactory = new h(null, false);
        List<c_2.a> callAdapterFactories = adapterBuilder.e;
        j0.b(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);

        f0 adapter = adapterBuilder.b();
        if (!VideoApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (VideoApi.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        if (adapter.f_4) {
            a0 platform = a0.a;
            for (Method method : VideoApi.class.getDeclaredMethods()) {
                if (!platform.f(method) && !Modifier.isStatic(method.getModifiers())) {
                    adapter.b(method);
                }
            }
        }
        api = (VideoApi) Proxy.newProxyInstance(VideoApi.class.getClassLoader(), new Class[]{VideoApi.class},
                new e0(adapter, VideoApi.class));
    }

    @Override
    public d_2<VideoBean> loadVideos(int page) {
        Random random = new Random();
        String androidId = "" + System.currentTimeMillis() + random.nextDouble();
        StringBuilder result = new StringBuilder();
        String bId;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(androidId.getBytes());
            byte[] b = md.digest();

            int i;
            for (byte value : b) {
                i = value;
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
        map.put("imei", "" + System.currentTimeMillis() + random.nextInt(9) + random.nextInt(9));
        map.put("page", String.valueOf(page));
        return api.fetchVideos(map);
    }
}
