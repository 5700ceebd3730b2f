/*
 * On subscribe, fetches an image page with Jsoup, takes the title from the h1 in the entry header
 * and every img src in the entry content, and emits them as one ImageDetailsBean. The blocking
 * fetch runs on the thread that subscribes, so the caller's scheduler decides where the network
 * work happens.
 */
package app.view.callback;

import com.jalvenor.poetry.mvvm.model.bean.ImageDetailsBean;
import com.jalvenor.poetry.mvvm.view.activity.ImageDetailsActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.ArrayList;

public class ImageDetailsLoader implements ObservableOnSubscribe<ImageDetailsBean> {
    public final ImageDetailsActivity activity;
    public final String url;

    public ImageDetailsLoader(ImageDetailsActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void subscribe(ObservableEmitter<ImageDetailsBean> emitter) throws Exception {
        try {
            Connection connection = Jsoup.connect(this.url);
            Document document = connection.get();
            // text() joins the text of every matched heading with spaces, so several h1s give one
            // title and none gives an empty one.
            Elements titles = document.select("header[class=entry-header]").select("h1");
            Elements images = document.select("div[class=entry-content]").select("img");
            ArrayList<String> imgUrls = new ArrayList<>();
            for (Element ele : images) {
                // src is kept exactly as written in the page, so relative paths stay relative.
                imgUrls.add(ele.attr("src"));
            }
            ImageDetailsBean bean = new ImageDetailsBean();
            bean.setTitle(titles.text());
            bean.setImgUrls(imgUrls);
            emitter.onNext(bean);
            emitter.onComplete();
        } catch (IOException e) {
            // After an IOException nothing is emitted, and the onComplete below ends the stream
            // empty. Other exceptions leave subscribe and reach the subscriber as onError.
            e.printStackTrace();
        }
        emitter.onComplete();
    }
}
