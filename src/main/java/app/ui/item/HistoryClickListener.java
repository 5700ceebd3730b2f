/*
 * Click handler for a reading-history row whose behaviour depends on the adapter's selectionMode.
 * Outside selection mode it assigns the entry's info to y.f_4, sets y.g_3 to null, and opens
 * NovelReadActivity with the saved reading position in the bundle. In selection mode it flips that
 * row's checked flag and rebinds the row. In both modes, the adapter's listener is told afterwards
 * if one is set.
 */
package app.ui.item;

import android.os.Bundle;
import android.view.View;

import b.u.y;

import app.binding.NovelHistoryItemBinding;

import com.tool.kit.util.ActivityNavigator;

import com.jalvenor.poetry.mvvm.model.bean.dto.NovelHistoryDto;
import com.jalvenor.poetry.mvvm.view.activity.NovelReadActivity;

public class HistoryClickListener implements View.OnClickListener {

    public final NovelHistoryItem item;
    public final NovelHistoryDto history;
    public final int position;
    public final NovelHistoryItemBinding binding;

    public HistoryClickListener(NovelHistoryItem item, NovelHistoryDto history, int position, NovelHistoryItemBinding binding) {
        this.item = item;
        this.history = history;
        this.position = position;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        if (!item.selectionMode) {
            y.f_4 = history.getInfo();
            y.g_3 = null;
            Bundle bundle = new Bundle();
            bundle.putInt("position", history.getPosition());
            ActivityNavigator.start(NovelReadActivity.class, bundle);
        } else {
            // Toggles by index, so position must still match this row's slot in checkedStates.
            item.checkedStates.set(position, !item.checkedStates.get(position));
            item.notifyItemChanged(position);
        }
        if (item.listener != null) {
            item.listener.onItemClick(v, binding, history, position);
        }
    }

}
