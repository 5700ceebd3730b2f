/*
 * Click handler for one href cell. It keeps the adapter, binding, href and bind-time position, and
 * on click passes them to the adapter's listener; it does nothing when that listener is null.
 */
package app.ui.item;

import android.view.View;

import app.binding.TvDetailsHrefBinding;

import com.jalvenor.poetry.mvvm.model.bean.TvDetailsHrefBean;

public class TvHrefClickListener implements View.OnClickListener {

    public final TvHrefItem item;
    public final TvDetailsHrefBinding binding;
    public final TvDetailsHrefBean href;
    public final int position;

    public TvHrefClickListener(TvHrefItem item, TvDetailsHrefBinding binding, TvDetailsHrefBean href, int position) {
        this.item = item;
        this.binding = binding;
        this.href = href;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (item.listener != null) {
            item.listener.onItemClick(v, binding, href, position);
        }
    }

}
