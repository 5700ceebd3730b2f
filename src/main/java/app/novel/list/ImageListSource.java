/*
 * Fetches one page of an image listing with Jsoup when the Observable is subscribed. Each child of
 * the first ul with the matching class becomes an ImageListBean holding the img data-src, the h2
 * link text and its href. A non-empty list is emitted; otherwise an error is emitted.
 */
package app.novel.list;

import com.jalvenor.poetry.mvvm.model.bean.ImageListBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 图片列表
 */
public class ImageListSource implements ObservableOnSubscribe<List<ImageListBean>> {
    public final ImageFragment fragment;

    public ImageListSource(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<List<ImageListBean>> e) throws Exception {
        List<ImageListBean> list = new ArrayList<>();
        try {
            // The page is read from the fragment at subscribe time, so the value set by onRefresh
            // or onLoadMore just before the load is the one requested.
            Document imageDoc = Jsoup.connect("https://www.jdlingyu.com/tuji/hentai/costt/page/" + fragment.page).get();
            // If no ul matches, get(0) throws an exception that is not an IOException, and
            // RxJava's Observable.create routes it to onError.
            Element ul = imageDoc.select("ul[class=b2_gap ]").get(0);
            for (int i = 0; i < ul.childrenSize(); i++) {
                Element li = ul.child(i);
                Elements image = li.select("img");
                Elements title = li.select("h2").select("a");
                ImageListBean listBean = new ImageListBean();
                listBean.setSrc(image.attr("data-src"));
                listBean.setTitle(title.text());
                listBean.setHref(title.attr("href"));
                list.add(listBean);
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // The IOException above is only printed, so a network failure and an empty page both reach
        // the callback as onError with a bare Throwable.
        if (list.size() > 0) {
            e.onNext(list);
        } else {
            e.onError(new Throwable());
        }
        // After onError, this onComplete is ignored, because the emitter has already terminated.
        e.onComplete();
    }
}
