/*
 * Downloads one page of a novel category with Jsoup and turns each book box into a NovelListBean
 * carrying its cover, title, author, introduction, link and latest chapter. The page address is
 * built from the owner's typeId and page, so both must be set before subscribing. A non-empty list
 * is emitted as one item. An empty result, from no matches or a network failure, becomes an error
 * instead.
 */
package app.novel.list;

import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;
import com.jalvenor.poetry.mvvm.model.bean.NovelListBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NovelListFetcher implements ObservableOnSubscribe<List<NovelListBean>> {

    public final NovelTypeFragment owner;
    public NovelListFetcher(NovelTypeFragment owner){this.owner = owner;}

    @Override
    public void subscribe(ObservableEmitter<List<NovelListBean>> emitter) throws Exception {
        List<NovelListBean> novelList = new ArrayList<>();
        try {
            //noinspection SpellCheckingInspection
            Document document = Jsoup
                    .connect("https://m.biquge.com/fenlei" +
                            owner.typeId + "_" + owner.page + ".html").get();
            // [class=bookbox] matches only when the class attribute is exactly bookbox, not when
            // it also holds other classes.
            for (Element element : document.select("div[class=bookbox]")) {
                Elements img = element.select("div[class=bookimg]");
                Elements inf = element.select("div[class=bookinfo]");

                NovelListBean listBean = new NovelListBean();
                // The image source is protocol-relative, so https: is prefixed. With no img, the
                // result is just https:.
                listBean.setSrc("https:" + img.select("img").attr("src"));
                listBean.setTitle(inf.select("h4[class=bookname]").text());
                //noinspection SpellCheckingInspection
                listBean.setAuthor(inf.select("div[class=author]").text().replace("作者：", ""));
                listBean.setIntroduction(inf.select("div[class=intro_line]").text().replace("简介：", ""));
                listBean.setHref(inf.select("h4[class=bookname]").select("a").attr("href"));
                NovelDetailsBean detailsBean = new NovelDetailsBean();
                detailsBean.setTitle(inf.select("div[class=update]").select("a").text());
                detailsBean.setHref(inf.select("div[class=update]").select("a").attr("href"));
                listBean.setLastChapter(detailsBean);
                novelList.add(listBean);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (novelList.size() > 0) {
            emitter.onNext(novelList);
        } else {
            emitter.onError(new Throwable());
        }
        // After onError the emitter ignores this call, so it only completes the success path.
        emitter.onComplete();
    }

}
