/*
 * Inner adapter for the href grid inside a TV details row. Each cell shows the href title, and the
 * title view gets a TvHrefClickListener. That listener reports the href and its position to this
 * adapter's listener, which TvDetailsItem sets.
 */
package app.ui.item;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.binding.TvDetailsHrefBinding;

import base.adapter.RecyclerClickListener;

import com.jalvenor.poetry.R;
import com.jalvenor.poetry.mvvm.model.bean.TvDetailsHrefBean;

public class TvHrefItem extends RecyclerClickListener {

    public TvHrefItem(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object item, int position) {
        TvDetailsHrefBinding b = (TvDetailsHrefBinding) binding;
        TvDetailsHrefBean href = (TvDetailsHrefBean) item;
        b.title.setText(href.getTitle());
        b.title.setOnClickListener(new TvHrefClickListener(this, b, href, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tv_details_href;
    }

}
