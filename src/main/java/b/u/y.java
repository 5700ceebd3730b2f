/*
 * Static state shared across screens, plus helpers that several screens call. x0 runs an
 * Observable on the io scheduler and delivers its values and errors through DataCallback on the
 * main thread. Each subscription sits in a per-Context CompositeDisposable inside requests until
 * it ends, or until cancelRequests disposes that set. f0 sizes an ad slot from the stored content
 * width c_4, converted by u0; j0 calls f0 only when j_2 lacks the activity's class name. e0 and v0
 * read cached JSON lists from SharedPreferences and reading history through SslHelper.daoSession.
 */
package b.u;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.ad.ExpressAdListener;
import app.common.SslHelper;

import base.ui.DataCallback;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.gson.reflect.TypeToken;
import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;
import com.jalvenor.poetry.mvvm.model.bean.NovelListBean;
import com.jalvenor.poetry.mvvm.model.bean.dto.NovelHistoryDto;
import com.tool.kit.util.JsonUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's shared state and helpers: toasts, cached lists, requests, ads and reading history.
 */
public final class y {

    /** Width and height in px of MainActivity's content area. */
    public static int c_4;
    public static int d_4;
    /** The book that the details and reader screens show. */
    public static NovelListBean f_4;
    /** The chapter list that the reader shows. */
    public static List<NovelDetailsBean> g_3;
    /** The splash ad that SplashActivity shows. */
    public static TTSplashAd splashAd;
    /** Activity classes that have an interaction ad on screen. */
    public static final Map<String, String> j_2 = new HashMap<>();
    /** The requests running for each page, by the context that started them. */
    private static final Map<Context, CompositeDisposable> requests = new WeakHashMap<>();

    /**
     * Toast.makeText needs a thread with a Looper, so call this from the main thread.
     */
    public static void a(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** The list cached in SharedPreferences file name under key name, or null. */
    public static <T> T e0(Context context, String name, TypeToken<T> type) {
        // The file name is also the key, so each cache file holds one JSON string; a missing key
        // gives null, and no parsing happens.
        String json = context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(name, null);
        // TypeToken carries the full generic type, so Gson can build, for example, a
        // List<NovelListBean> and not a list of untyped maps.
        return json == null ? null : JsonUtil.gson.fromJson(json, type.getType());
    }

    /**
     * Runs the observable on the io scheduler and hands its result to callback on the main thread;
     * the request is kept in its page's set until it ends.
     */
    public static void x0(Context context, Observable<?> observable, DataCallback callback) {
        // WeakHashMap is not synchronized, so x0 and cancelRequests should run on one thread. An
        // entry can drop out once its Context is no longer strongly reachable.
        CompositeDisposable disposables = requests.get(context);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            requests.put(context, disposables);
        }
        // A final copy lets the anonymous observer remove itself from this exact set.
        final CompositeDisposable running = disposables;
        running.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object value) {
                        // Every emitted value reaches callback; the observer stays in the set
                        // until onError or onComplete.
                        callback.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // delete removes the observer without disposing it, and it runs before the
                        // callback so the set only ever holds running requests.
                        running.delete(this);
                        callback.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        // A normal end only drops the observer from the set; callback gets no
                        // completion signal.
                        running.delete(this);
                    }
                }));
    }

    /** Whether both lists hold the same content. */
    public static boolean sameContent(List<?> list, List<?> other) {
        // Lists are compared through their JSON text, so element order counts ([a, b] differs from
        // [b, a]), and null on either side gives false.
        return list != null && other != null && JsonUtil.toJson(list).equals(JsonUtil.toJson(other));
    }

    /** Loads an express ad as wide as the content area and height dp high. */
    public static void f0(Activity activity, String codeId, int height, TTAdNative.NativeExpressAdListener listener) {
        // The width is converted from px to dp, e.g. c_4 = 1080 at density 3.0 gives 360; while
        // c_4 is still 0 the width is 0. The height is passed on unchanged.
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(u0(activity, c_4), height).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(slot, listener);
    }

    public static float u0(Context context, float px) {
        // Converts px to dp by dividing by screen density, e.g. 900 px at density 2.5 gives 360.
        return px / context.getResources().getDisplayMetrics().density;
    }

    /** Shows an interaction ad over the activity unless one is already on screen for its class. */
    public static void j0(Activity activity) {
        // The key is the class name, so every instance of one activity class shares one entry;
        // this class only reads j_2 and never adds to or removes from it.
        if (!j_2.containsKey(activity.getClass().getName())) {
            f0(activity, "YOUR_AD_SLOT_ID", 300, new ExpressAdListener(activity));
        }
    }

    /** The reading history of the book with this href, or null. */
    public static NovelHistoryDto v0(String href) {
        // Looks up by primary key; greenDAO load returns null when no row matches. APP.onCreate
        // must already have set SslHelper.daoSession.
        return SslHelper.daoSession.getNovelHistoryDtoDao().load(href);
    }

    /** Cancels the requests started for the fragment's page. */
    public static void cancelRequests(Fragment fragment) {
        // The key is the fragment's activity, so this only finds requests that x0 started with
        // that activity as its context. A detached fragment gives a null key, which matches
        // nothing.
        CompositeDisposable disposables = requests.remove(fragment.getActivity());
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
