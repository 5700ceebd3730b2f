/*
 * Click handler for one TV search result row. It keeps the adapter, binding, bean and bind-time
 * position, and on click passes them to the adapter's listener; it does nothing when none is set.
 */
package app.ui.item;

import android.view.View;

import app.binding.TvSearchBinding;

import com.jalvenor.poetry.mvvm.model.bean.TvSearchBean;

public class TvSearchClickListener implements View.OnClickListener {

    public final TvSearchItem item;
    public final TvSearchBinding binding;
    public final TvSearchBean bean;
    public final int position;

    public TvSearchClickListener(TvSearchItem item, TvSearchBinding binding, TvSearchBean bean, int position) {
        this.item = item;
        this.binding = binding;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (item.listener != null) {
            item.listener.onItemClick(v, binding, bean, position);
        }
    }

}
