/*
 * Adapter for novel-list rows. bindItem loads the cover with Glide and fills title, author and
 * introduction. It also attaches a NovelListClickListener to the container, which forwards the
 * click, binding, bean and bind-time position to the adapter's listener if one is set.
 */
package app.ui.item;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.binding.NovelListBinding;

import base.adapter.RecyclerClickListener;

import com.bumptech.glide.Glide;
import com.jalvenor.poetry.R;
import com.jalvenor.poetry.mvvm.model.bean.NovelListBean;

public class NovelListItem extends RecyclerClickListener {

    public NovelListItem(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(ViewDataBinding binding, Object item, int position) {
        NovelListBinding b = (NovelListBinding) binding;
        NovelListBean bean = (NovelListBean) item;
        Glide.with(context).load(bean.getSrc()).into(b.cover);
        b.title.setText(bean.getTitle());
        b.author.setText(bean.getAuthor());
        b.introduction.setText(bean.getIntroduction());
        b.container.setOnClickListener(new NovelListClickListener(this, b, bean, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_novel_list;
    }

}
