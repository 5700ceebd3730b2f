/*
 * Chapter list adapter that keeps one highlight flag per chapter and tracks a single selected row.
 * setData replaces the rows, resets every flag to false and clears the selection. bindItem colors
 * a row tomato when its flag is set and text_3 otherwise. selectChapter moves the highlight by
 * clearing the old flag and setting the new one, and refreshes both rows.
 */
package app.ui.item;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.binding.TextBinding;

import base.adapter.RecyclerClickListener;

import com.jalvenor.poetry.R;
import com.jalvenor.poetry.mvvm.model.bean.NovelDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class ChapterListItem extends RecyclerClickListener {

    /**
     * Index of the highlighted chapter, or -1 after setData when nothing is selected.
     */
    public int selectedIndex;
    /**
     * Runs parallel to dataList with one entry per row, because bindItem indexes it by position.
     */
    public List<Boolean> checkedStates = new ArrayList<>();

    public ChapterListItem(Context context) {
        super(context);
    }

    @Override
    public void setData(List data) {
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
        checkedStates.clear();
        selectedIndex = -1;
        for (Object o : data) {
            checkedStates.add(false);
        }
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object item, int position) {
        TextBinding b = (TextBinding) binding;
        NovelDetailsBean bean = (NovelDetailsBean) item;
        if (checkedStates.get(position)) {
            b.textView.setTextColor(ContextCompat.getColor(context, R.color.tomato));
        } else {
            b.textView.setTextColor(ContextCompat.getColor(context, R.color.text_3));
        }
        b.textView.setText(bean.getTitle());
        b.textView.setOnClickListener(new ChapterClickListener(this, b, bean, position));
    }

    /**
     * Positions outside 0 to getItemCount() are ignored and leave the current highlight as it is.
     */
    public void selectChapter(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        // The bounds check skips the clear step when selectedIndex is -1 or past a shorter list.
        // For example, selecting row 3 right after setData only sets flag 3.
        if (selectedIndex >= 0 && selectedIndex < getItemCount()) {
            // 将前一章的选中状态设置为 false，并通知适配器更新
            checkedStates.set(selectedIndex, false);
            notifyItemChanged(selectedIndex);
        }
        // 将当前章的选中状态设置为 true，并通知适配器更新
        checkedStates.set(position, true);
        notifyItemRangeChanged(position, 1);
        selectedIndex = position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_novel_read_chapter;
    }

}
