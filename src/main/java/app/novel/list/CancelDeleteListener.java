/*
 * Dismisses the delete confirmation dialog and leaves the history list, its checked flags and the
 * database as they were.
 */
package app.novel.list;

import android.content.DialogInterface;

/**
 * 取消删除数据
 */
public class CancelDeleteListener implements DialogInterface.OnClickListener {

    public final NovelHistoryFragment fragment;

    public CancelDeleteListener(NovelHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
