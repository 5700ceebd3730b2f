/*
 * On subscribe, fetches a book's chapter list with Jsoup and emits each li in the chapter ul as a
 * NovelDetailsBean holding the link text and href. The book id comes from y.f_4's href, which must
 * be set before subscribing. An empty result, from a failed fetch or from a page with no chapters,
 * is sent as an error instead of an empty list.
 */
package app.view.callback;

import b.u.y;

import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;
import com.jalvenor.poetry.mvvm.view.activity.NovelDetailsActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NovelChaptersLoader implements ObservableOnSubscribe<List<NovelDetailsBean>> {
    public final NovelDetailsActivity activity;

    public NovelChaptersLoader(NovelDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<List<NovelDetailsBean>> emitter) throws Exception {
        ArrayList<NovelDetailsBean> list = new ArrayList<>();
        try {
            // Slashes are removed first, so an href such as /3_456/ becomes 3_456.
            String href = y.f_4.getHref().replace("/", "");
            // the book id is the part after '_' when there is one
            if (href.contains("_")) {
                String[] s = href.split("_");
                // Only the second piece is kept: 3_456 gives 456, and any further pieces are
                // dropped.
                href = s[1];
            }
            Connection connection = Jsoup.connect("https://m.biquge.com/booklist/" + href + ".html");
            Document document = connection.get();
            Elements ulClass = document.select("ul[class=chapter]").select("li");
            for (Element ele : ulClass) {
                Elements aTagName = ele.select("a");
                NovelDetailsBean bean = new NovelDetailsBean();
                bean.setTitle(aTagName.text());
                // href is stored as found in the page, not made absolute.
                bean.setHref(aTagName.attr("href"));
                list.add(bean);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (list.size() > 0) {
            emitter.onNext(list);
        } else {
            // The same bare Throwable, with no message, is sent for a failed fetch and for a page
            // without chapters.
            Throwable throwable = new Throwable();
            emitter.onError(throwable);
        }
        emitter.onComplete();
    }
}
