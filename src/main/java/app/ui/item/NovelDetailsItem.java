/*
 * Adapter for novel detail rows. Each row shows the bean's title, and the title view gets a
 * NovelDetailsClickListener. That listener reports clicks with the binding, bean and bind-time
 * position to the adapter's listener when one is set.
 */
package app.ui.item;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.binding.NovelDetailsBinding;

import base.adapter.RecyclerClickListener;

import com.jalvenor.poetry.R;
import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;

public class NovelDetailsItem extends RecyclerClickListener {

    public NovelDetailsItem(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object item, int position) {
        NovelDetailsBinding b = (NovelDetailsBinding) binding;
        NovelDetailsBean bean = (NovelDetailsBean) item;
        b.title.setText(bean.getTitle());
        b.title.setOnClickListener(new NovelDetailsClickListener(this, b, bean, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_novel_details;
    }

}
