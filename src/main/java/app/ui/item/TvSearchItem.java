/*
 * Adapter for TV search results. bindItem loads the cover with Glide, showing a translucent
 * placeholder color until it loads. It fills title, type, actor, director and description, and
 * attaches a TvSearchClickListener to the container. That listener forwards the click with the
 * bean and bind-time position to the adapter's listener.
 */
package app.ui.item;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.binding.TvSearchBinding;

import base.adapter.RecyclerClickListener;

import com.bumptech.glide.Glide;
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
        Glide.with(context).load(bean.getSrc()).placeholder(R.color.transparent_black_10).into(b.cover);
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
