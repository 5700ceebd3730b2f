/*
 * Binds a TvSearchItem adapter, and then a TvDetailsItem adapter, to one RecyclerView in a bare
 * Activity. The window is laid out after each so that view holders exist. The test then checks the
 * text bound from Gson-built beans and the arguments each click listener receives, which are
 * recorded in the shared got array. It does not extend Jobs, so nothing is reset beforehand; only
 * the static layout helper is used.
 */
package com.jalvenor.poetry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TvDetailsBinding;
import app.binding.TvDetailsHrefBinding;
import app.binding.TvSearchBinding;
import app.ui.item.TvDetailsItem;
import app.ui.item.TvSearchItem;

import base.adapter.RecyclerClickListener;

import com.jalvenor.poetry.mvvm.model.bean.TvDetailsBean;
import com.jalvenor.poetry.mvvm.model.bean.TvSearchBean;
import com.tool.kit.util.JsonUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** TV result lists. */
@RunWith(RobolectricTestRunner.class)
public class TvListsJobTest {

    static <B> B row(RecyclerView rv, int position) {
        // Unchecked cast: the caller picks the binding type through the variable it assigns to,
        // and a position with no laid-out holder fails with a NullPointerException.
        return (B) ((RecyclerClickListener.BindingHolder) rv.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void rowsBindFromBeansAndClicksReachTheListeners() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(rv);
        // got keeps the latest listener call's arguments; the search listener fills three slots,
        // so the fourth stays null.
        Object[] got = new Object[4];

        TvSearchBean show = JsonUtil.gson.fromJson("{\"title\":\"西游记\",\"direct\":\"杨洁\"}", TvSearchBean.class);
        TvSearchItem search = new TvSearchItem(host);
        search.setData(List.of(show));
        search.listener = (view, binding, bean, position) -> {
            got[0] = binding;
            got[1] = bean;
            got[2] = position;
        };
        rv.setAdapter(search);
        Jobs.layout(host);
        TvSearchBinding s = row(rv, 0);
        assertEquals("杨洁", s.director.getText().toString());
        s.container.performClick();
        // The search listener got the row's binding, the bean, position 0, and nothing in the
        // unused fourth slot.
        assertArrayEquals(new Object[] {s, show, 0, null}, got);

        TvDetailsBean one = JsonUtil.gson.fromJson("{\"hrefs\":[{\"title\":\"1\"}]}", TvDetailsBean.class);
        TvDetailsBean two = JsonUtil.gson.fromJson(
                "{\"title\":\"第二季\",\"hrefs\":[{\"title\":\"1\"},{\"title\":\"2\"},{\"title\":\"3\"}]}", TvDetailsBean.class);
        TvDetailsItem details = new TvDetailsItem(host);
        details.setData(List.of(one, two));
        details.hrefListener = (bean, position, h, index) -> {
            got[0] = bean;
            got[1] = position;
            got[2] = h;
            got[3] = index;
        };
        rv.setAdapter(details);
        // The new adapter replaces the search rows, so the window is laid out again before the
        // detail rows are read.
        Jobs.layout(host);
        TvDetailsBinding d = row(rv, 1);
        assertEquals("第二季", d.title.getText().toString());
        // Each details row lays its hrefs out in a two-column grid.
        assertEquals(2, ((GridLayoutManager) d.hrefList.getLayoutManager()).getSpanCount());
        // The nested hrefList is laid out with the window, so its holders can be found the same
        // way.
        TvDetailsHrefBinding h = row(d.hrefList, 2);
        assertEquals("3", h.title.getText().toString());
        h.title.performClick();
        // hrefListener gets the outer bean and its position 1, then the clicked href bean and its
        // index 2.
        assertArrayEquals(new Object[] {two, 1, two.getHrefs().get(2), 2}, got);
    }
}
