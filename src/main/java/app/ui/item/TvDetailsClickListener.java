/*
 * Bridges clicks from an inner href grid to the outer details adapter. It is set as the inner
 * adapter's item listener and keeps the outer bean and row position. On a click it passes both,
 * plus the clicked href and its index, to the outer hrefListener if one is set.
 */
package app.ui.item;

import android.view.View;

import app.binding.TvDetailsHrefBinding;

import base.adapter.RecyclerClickListener;

import com.jalvenor.poetry.mvvm.model.bean.TvDetailsBean;
import com.jalvenor.poetry.mvvm.model.bean.TvDetailsHrefBean;

public class TvDetailsClickListener implements RecyclerClickListener.OnItemClickListener {

    public final TvDetailsItem owner;
    public final TvDetailsBean bean;
    public final int position;

    public TvDetailsClickListener(TvDetailsItem owner, TvDetailsBean bean, int position) {
        this.owner = owner;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onItemClick(View view, Object binding, Object model, int index) {
        TvDetailsHrefBinding b = (TvDetailsHrefBinding) binding;
        TvDetailsHrefBean href = (TvDetailsHrefBean) model;
        if (owner.hrefListener != null) {
            owner.hrefListener.onHrefClick(bean, position, href, index);
        }
    }
}
