package app.view.callback;

import b.u.y;

import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;
import com.jalvenor.poetry.mvvm.view.activity.NovelReadActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NovelReadLoader implements d.a.f_2<List<NovelDetailsBean>> {
    public final NovelReadActivity activity;

    public NovelReadLoader(NovelReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.e_2<List<NovelDetailsBean>> emitter) throws Exception {
        ArrayList<NovelDetailsBean> list = new ArrayList<>();
        try {
            String href = y.f_4.getHref().replace("/", "");
            // the book id is the part after '_' when there is one
            if (href.contains("_")) {
                String[] s = href.split("_");
                href = s[1];
            }
            e.b.a connection = c.i.a.c.y.a.i.A("https://m.biquge.com/booklist/" + href + ".html");
            e.b.h.h document = connection.b();
            e.b.j.c_2 ulClass = document.P("ul[class=chapter]").b("li");
            for (e.b.h.h ele : ulClass) {
                e.b.j.c_2 aTagName = ele.P("a");
                NovelDetailsBean bean = new NovelDetailsBean();
                bean.setTitle(aTagName.c());
                bean.setHref(aTagName.a("href"));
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
