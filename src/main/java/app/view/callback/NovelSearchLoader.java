package app.view.callback;

import com.jalvenor.poetry.mvvm.model.bean.NovelListBean;
import com.jalvenor.poetry.mvvm.view.activity.NovelSearchActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NovelSearchLoader implements d.a.f_2<List<NovelListBean>> {
    public final NovelSearchActivity activity;

    public NovelSearchLoader(NovelSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.e_2<List<NovelListBean>> emitter) throws Exception {
        ArrayList<NovelListBean> list = new ArrayList<>();
        try {
            e.b.a connection = c.i.a.c.y.a.i.A("https://www.biquge.com/searchbook.php?keyword=" + activity.keyword + "&page=" + activity.page);
            e.b.h.h document = connection.b();
            e.b.j.c_2 divClass = document.P("div[class=item]");
            for (e.b.h.h ele : divClass) {
                e.b.j.c_2 divOne = ele.P("div[class=image]");
                e.b.j.c_2 divTwo = ele.P("dl");
                NovelListBean bean = new NovelListBean();
                bean.setSrc("https://www.biquge.com/" + divOne.b("img").a("src"));
                bean.setTitle(divTwo.b("dt").b("a").c());
                bean.setAuthor(divTwo.b("dt").b("span").c());
                bean.setIntroduction(divTwo.b("dd").c());
                bean.setHref(divOne.b("a").a("href"));
                list.add(bean);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (list.size() > 0) {
            emitter.e(list);
        } else {
            Throwable throwable = new Throwable();
            emitter.d(throwable);
        }
        emitter.c();
    }
}
