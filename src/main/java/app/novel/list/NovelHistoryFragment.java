/*
 * Lists reading history from the greenDAO table, newest Time first, and lets rows be chosen for
 * deletion. The list reloads on resume and whenever the fragment is shown again. Edit mode toggles
 * the edit bar and the adapter's selectionMode. The selection lives in adapter.checkedStates:
 * updateSelectAllButton derives allChecked from it, and updateDeleteButton derives hasSelection.
 * Delete opens the confirm dialog only when hasSelection is set; ConfirmDeleteListener removes the
 * rows and refreshes both buttons.
 */
package app.novel.list;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.NovelHistoryBinding;
import app.binding.NovelHistoryItemBinding;
import app.common.SslHelper;
import app.ui.item.NovelHistoryItem;

import base.ui.BaseFragment;
import base.adapter.RecyclerClickListener;

import com.jalvenor.poetry.R;
import com.jalvenor.poetry.mvvm.model.bean.dto.NovelHistoryDto;
import com.jalvenor.poetry.mvvm.model.bean.dto.NovelHistoryDtoDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 小说浏览记录
 */
public class NovelHistoryFragment extends BaseFragment<NovelHistoryBinding> {

    public NovelHistoryItem adapter;
    /**
     * Tracks whether the edit bar is shown; onClick flips it right after calling setEditMode with
     * the negated value.
     */
    public boolean editMode;
    /**
     * True only when the list is non-empty and every flag in checkedStates is set; select-all uses
     * it to decide which way to toggle.
     */
    public boolean allChecked;
    /**
     * Cached result of the last updateDeleteButton call; the delete click reads it without
     * rescanning checkedStates.
     */
    public boolean hasSelection;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_novel_history;
    }

    @Override
    public void initView() {
        SslHelper.fitStatusBar(activity, binding.statusBarView);
        adapter = new NovelHistoryItem(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);
        loadHistory();
    }

    @Override
    public void initListener() {
        binding.tvEdit.setOnClickListener(this);
        adapter.listener = new RecyclerClickListener.OnItemClickListener<NovelHistoryItemBinding, NovelHistoryDto>() {
            @Override
            public void onItemClick(View view, NovelHistoryItemBinding binding, NovelHistoryDto entity, int position) {
                // After a tap, the select-all label and the delete color are recomputed from
                // checkedStates.
                refreshSelectState(NovelHistoryFragment.this);
                updateDeleteButton();
            }
        };
        binding.tvCheckAll.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
    }

    public static void refreshSelectState(NovelHistoryFragment fragment) {
        fragment.updateSelectAllButton();
    }

    public final void updateSelectAllButton() {
        // An empty list is handled on its own, because the loop would find no unchecked flag and
        // report everything as selected.
        if (adapter.getItemCount() == 0) {
            // 列表为空，显示“全选”
            binding.tvCheckAll.setText("全选");
            allChecked = false;
        } else {
            // 检查是否所有项都选中
            boolean isAllSelected = true;
            for (boolean checked : adapter.checkedStates) {
                if (!checked) {
                    isAllSelected = false;
                    break;
                }
            }
            if (isAllSelected) {
                // 所有项都选中，显示“取消全选”
                binding.tvCheckAll.setText("取消全选");
                allChecked = true;
            } else {
                // 未全部选中，显示“全选”
                binding.tvCheckAll.setText("全选");
                allChecked = false;
            }
        }
    }

    public void setEditMode(boolean enabled) {
        if (enabled) {
            binding.editLayout.setVisibility(View.VISIBLE);
        } else {
            binding.editLayout.setVisibility(View.GONE);
        }
        adapter.selectionMode = enabled;
        // Leaving edit mode clears every flag and refreshes both buttons, so the next edit session
        // starts with nothing selected and delete greyed out.
        if (!enabled) {
            for (int i = 0; i < adapter.checkedStates.size(); i++) {
                if (adapter.checkedStates.get(i)) {
                    adapter.checkedStates.set(i, false);
                }
            }
            updateSelectAllButton();
            updateDeleteButton();
        }
        //刷新适配器，以更新状态和视觉效果
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads when the fragment is shown again, since hide and show do not trigger onResume.
        if (!hidden) {
            loadHistory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadHistory();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // 切换编辑模式，根据当前状态未编辑、已编辑
                setEditMode(!editMode);
                // 这里需要更新tv_edit文本来指示当前状态
                editMode = !editMode;
                if (editMode) {
                    binding.tvEdit.setText("完成");
                } else {
                    binding.tvEdit.setText("编辑");
                }
                break;
            case R.id.tv_check_all:
                // 切换全选/取消全选状态

                boolean shouldSelectAll = !allChecked;
                // Every flag gets the opposite of allChecked: with 2 of 3 checked, allChecked is
                // false and all 3 become checked, and a second tap clears them all.
                for (int i = 0; i < adapter.checkedStates.size(); i++) {
                    adapter.checkedStates.set(i, shouldSelectAll);
                }

                // 刷新适配器，以更新状态和视觉效果
                adapter.notifyDataSetChanged();
                updateSelectAllButton();
                updateDeleteButton();
                break;
            case R.id.tv_delete:
                // Without any checked row, the tap does nothing; hasSelection reflects the last
                // updateDeleteButton call.
                if (hasSelection) {
                    // 执行删除操作，根据选中状态true，未选中状态false
                    new androidx.appcompat.app.AlertDialog.Builder(activity).setTitle("提示").setMessage("确定要删除吗？").setPositiveButton("确定", new ConfirmDeleteListener(this)).setNegativeButton("取消", new CancelDeleteListener(this)).create().show();
                }
                break;
            default:
                break;
        }
    }

    public final void updateDeleteButton() {
        Context context = getContext();
        // With no context, hasSelection keeps its previous value and the color is left unchanged.
        if (context != null) {
            hasSelection = false;
            for (boolean checked : adapter.checkedStates) {
                if (checked) {
                    hasSelection = true;
                    break;
                }
            }
            // Red while at least one row is checked, text_9 otherwise.
            int deleteColor = hasSelection ? R.color.red : R.color.text_9;
            binding.tvDelete.setTextColor(ContextCompat.getColor(context, deleteColor));
        }
    }

    public final void loadHistory() {
        List<NovelHistoryDto> list = null;
        try {
            QueryBuilder<NovelHistoryDto> queryBuilder = SslHelper.daoSession.getNovelHistoryDtoDao().queryBuilder();
            queryBuilder.orderDesc(NovelHistoryDtoDao.Properties.Time);
            list = queryBuilder.build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed query leaves the list null and is treated like an empty table, so the adapter
        // is cleared.
        if (list != null && list.size() > 0) {
            adapter.setData(list);
        } else {
            adapter.dataList.clear();
            adapter.notifyDataSetChanged();
        }
    }
}
