/*
 * Runs one search on subscribe, reading the activity's keyword and page at that moment. It turns
 * each result item into a NovelListBean with cover, title, author, introduction and link. An empty
 * list, from a failed fetch or from no matches, is emitted as an error instead.
 */
package app.view.callback;

import com.jalvenor.poetry.mvvm.model.bean.NovelListBean;
import com.jalvenor.poetry.mvvm.view.activity.NovelSearchActivity;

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

public class NovelSearchLoader implements ObservableOnSubscribe<List<NovelListBean>> {
    public final NovelSearchActivity activity;

    public NovelSearchLoader(NovelSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<List<NovelListBean>> emitter) throws Exception {
        ArrayList<NovelListBean> list = new ArrayList<>();
        try {
            Connection connection = Jsoup.connect("https://www.biquge.com/searchbook.php?keyword=" + activity.keyword + "&page=" + activity.page);
            Document document = connection.get();
            // div[class=item] matches only when the class attribute is exactly item, not when it
            // also lists other classes.
            Elements divClass = document.select("div[class=item]");
            for (Element ele : divClass) {
                Elements divOne = ele.select("div[class=image]");
                Elements divTwo = ele.select("dl");
                NovelListBean bean = new NovelListBean();
                // The site root is put in front of the img src, so a src of a/b.jpg becomes the
                // root plus a/b.jpg. An img with no src gives just the root.
                bean.setSrc("https://www.biquge.com/" + divOne.select("img").attr("src"));
                // Title and author both come from dt: the title from its a and the author from its
                // span.
                bean.setTitle(divTwo.select("dt").select("a").text());
                bean.setAuthor(divTwo.select("dt").select("span").text());
                bean.setIntroduction(divTwo.select("dd").text());
                // The link is taken from the cover's a and is kept unresolved.
                bean.setHref(divOne.select("a").attr("href"));
                list.add(bean);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (list.size() > 0) {
            emitter.onNext(list);
        } else {
            // No matches and a failed fetch reach the subscriber as the same message-less
            // Throwable.
            Throwable throwable = new Throwable();
            emitter.onError(throwable);
        }
        emitter.onComplete();
    }
}
