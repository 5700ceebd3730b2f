package app.ui.item;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.binding.TvSearchBinding;

import base.adapter.RecyclerClickListener;

import com.jalvenor.poetry.R;
import com.jalvenor.poetry.mvvm.model.bean.TvSearchBean;

public class TvSearchItem extends RecyclerClickListener {

    public TvSearchItem(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(ViewDataBinding binding, Object item, int position) {
        TvSearchBinding b = (TvSearchBinding) binding;
        TvSearchBean bean = (TvSearchBean) item;
        c.b.a.d_2 builder = c.b.a.g.f(context).b(bean.getSrc());
        // k is assigned before i(b.cover), so that call sees R.color.transparent_black_10.
        builder.k = R.color.transparent_black_10;
        builder.i(b.cover);
        b.title.setText(bean.getTitle());
        b.type.setText(bean.getType());
        b.actor.setText(bean.getActor());
        b.director.setText(bean.getDirect());
        b.desc.setText(bean.getDesc());
        b.container.setOnClickListener(new TvSearchClickListener(this, b, bean, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tv_search;
    }

}
