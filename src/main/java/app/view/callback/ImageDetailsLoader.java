package app.view.callback;

import com.jalvenor.poetry.mvvm.model.bean.ImageDetailsBean;
import com.jalvenor.poetry.mvvm.view.activity.ImageDetailsActivity;

import java.io.IOException;
import java.util.ArrayList;

public class ImageDetailsLoader implements d.a.f_2<ImageDetailsBean> {
    public final ImageDetailsActivity activity;
    public final String url;

    public ImageDetailsLoader(ImageDetailsActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void a(d.a.e_2<ImageDetailsBean> emitter) throws Exception {
        try {
            e.b.a connection = c.i.a.c.y.a.i.A(this.url);
            e.b.h.h document = connection.b();
            e.b.j.c_2 titles = document.P("header[class=entry-header]").b("h1");
            e.b.j.c_2 images = document.P("div[class=entry-content]").b("img");
            ArrayList<String> imgUrls = new ArrayList<>();
            for (e.b.h.h ele : images) {
                imgUrls.add(ele.c("src"));
            }
            ImageDetailsBean bean = new ImageDetailsBean();
            bean.setTitle(titles.c());
            bean.setImgUrls(imgUrls);
            emitter.e(bean);
            emitter.c();
        } catch (IOException e) {
            e.printStackTrace();
        }
        emitter.c();
    }
}
