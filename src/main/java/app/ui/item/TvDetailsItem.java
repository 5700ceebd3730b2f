/*
 * Adapter for TV detail sections, each with a title and a two-column grid of hrefs. Every bind
 * creates a fresh TvHrefItem for the nested list and fills it with the section's hrefs. It then
 * wires the new adapter's listener to a TvDetailsClickListener, so href clicks reach hrefListener
 * with both section and href.
 */
package app.ui.item;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.TvDetailsBinding;

import base.adapter.RecyclerClickListener;

import com.jalvenor.poetry.R;
import com.jalvenor.poetry.mvvm.model.bean.TvDetailsBean;
import com.jalvenor.poetry.mvvm.model.bean.TvDetailsHrefBean;

public class TvDetailsItem extends RecyclerClickListener {

    /**
     * Gets the section bean, its row position, the href and the href's grid index. When null, href
     * clicks are dropped.
     */
    public TvDetailsListener hrefListener;

    public interface TvDetailsListener {
        void onHrefClick(TvDetailsBean bean, int position, TvDetailsHrefBean href, int index);
    }

    public TvDetailsItem(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object item, int position) {
        TvDetailsBinding b = (TvDetailsBinding) binding;
        TvDetailsBean bean = (TvDetailsBean) item;
        b.title.setText(bean.getTitle());
        b.hrefList.setLayoutManager(new GridLayoutManager(context, 2));
        TvHrefItem hrefItem = new TvHrefItem(context);
        b.hrefList.setAdapter(hrefItem);
        hrefItem.setData(bean.getHrefs());
        hrefItem.listener = new TvDetailsClickListener(this, bean, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tv_details;
    }

}
