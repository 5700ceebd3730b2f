/*
 * Handles the confirm button of the history delete dialog. It splits the adapter's items by their
 * checked flags, shows only the unchecked ones, and deletes the checked ones from the greenDAO
 * table in one transaction. It then refreshes the select-all label and the delete button color,
 * and leaves edit mode once the list is empty.
 */
package app.novel.list;

import android.content.DialogInterface;

import b.u.y;

import app.common.SslHelper;

import com.jalvenor.poetry.mvvm.model.bean.dto.NovelHistoryDto;
import com.jalvenor.poetry.mvvm.model.bean.dto.NovelHistoryDtoDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 确定删除数据
 */
public class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final NovelHistoryFragment fragment;

    public ConfirmDeleteListener(NovelHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        List<NovelHistoryDto> remained = new ArrayList<>();
        List<NovelHistoryDto> deleted = new ArrayList<>();
        // The loop follows checkedStates, so it relies on that list holding exactly one flag per
        // adapter item, at the same index as the item.
        for (int i = 0; i < fragment.adapter.checkedStates.size(); i++) {
            if (!fragment.adapter.checkedStates.get(i)) {
                remained.add(fragment.adapter.getItem(i));
            } else {
                deleted.add(fragment.adapter.getItem(i));
            }
        }
        // The screen is updated before the database call, so if deleteInTx throws, the exception
        // is only printed and the rows still vanish until the history is loaded again.
        fragment.adapter.setData(remained);
        NovelHistoryDtoDao novelHistoryDtoDao = SslHelper.daoSession.getNovelHistoryDtoDao();
        try {
            novelHistoryDtoDao.deleteInTx(deleted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NovelHistoryFragment.refreshSelectState(fragment);
        fragment.updateDeleteButton();
        y.a(fragment.activity, "删除成功");
        // With every row deleted, edit mode is switched off, which also hides the edit bar.
        if (fragment.adapter.getItemCount() == 0) {
            fragment.setEditMode(false);
        }
        dialog.dismiss();
    }
}
