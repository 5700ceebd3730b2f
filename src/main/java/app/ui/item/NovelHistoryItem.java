/*
 * Reading-history adapter that shows cover, title, author, last chapter and a relative read time
 * per entry, with a multi-select mode. checkedStates holds one flag per row: setData rebuilds it
 * all false, HistoryClickListener toggles entries in selection mode, and bindItem draws the
 * checkbox from it. selectionMode is read on each bind, so rows must be rebound after changing it
 * to swap checkbox and arrow.
 */
package app.ui.item;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.NovelHistoryItemBinding;

import base.adapter.RecyclerClickListener;
import base.util.DateUtils;

import com.bumptech.glide.Glide;
import com.jalvenor.poetry.R;
import com.jalvenor.poetry.mvvm.model.bean.dto.NovelHistoryDto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * History list whose checkedStates runs parallel to items, one flag per row.
 */
public class NovelHistoryItem extends RecyclerClickListener {

    /**
     * When true, rows show the checkbox and hide the arrow, and clicks toggle selection instead of
     * opening the reader.
     */
    public boolean selectionMode;
    public List<Boolean> checkedStates = new ArrayList<>();

    public NovelHistoryItem(Context context) {
        super(context);
    }

    @Override
    public void setData(List data) {
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
        // Rebuilt to the same size as dataList so every row starts unchecked. checkedStates.get in
        // bindItem throws for any index past its end.
        checkedStates.clear();
        for (Object o : data) {
            checkedStates.add(false);
        }
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object item, int position) {
        NovelHistoryItemBinding b = (NovelHistoryItemBinding) binding;
        NovelHistoryDto novel = (NovelHistoryDto) item;
        Glide.with(context).load(novel.getInfo().getSrc()).into(b.cover);
        b.title.setText(novel.getInfo().getTitle());
        b.author.setText(novel.getInfo().getAuthor());
        b.lastRead.setText("最近:" + novel.getLast());
        StringBuilder sb = new StringBuilder();
        long time = novel.getTime();
        Date date = new Date();
        // 今天零点的时间戳
        Calendar todayNow = Calendar.getInstance();
        todayNow.setTime(date);
        todayNow.set(Calendar.HOUR_OF_DAY, 0);
        todayNow.set(Calendar.MINUTE, 0);
        todayNow.set(Calendar.SECOND, 0);
        todayNow.set(Calendar.MILLISECOND, 0);
        long today = todayNow.getTime().getTime();
        // 今年第一天零点的时间戳
        Calendar yearNow = Calendar.getInstance();
        yearNow.setTime(date);
        int year = yearNow.get(Calendar.YEAR);
        // Midnight on 1 January of the current year is the cutoff for showing month and day.
        Calendar thisYearNow = Calendar.getInstance();
        thisYearNow.set(Calendar.YEAR, year);
        thisYearNow.set(Calendar.MONTH, Calendar.JANUARY);
        thisYearNow.set(Calendar.DATE, 1);
        thisYearNow.set(Calendar.HOUR_OF_DAY, 0);
        thisYearNow.set(Calendar.MINUTE, 0);
        thisYearNow.set(Calendar.SECOND, 0);
        thisYearNow.set(Calendar.MILLISECOND, 0);
        long thisYear = thisYearNow.getTime().getTime();
        // Example: a read at 09:30 today shows 09:30, one on 3 March this year shows 03-03, and
        // one from last year shows the full date and time. A time exactly at a cutoff falls into
        // the longer format.
        if (time > today) {
            sb.append(DateUtils.format(time, "HH:mm"));
        } else if (time > thisYear) {
            sb.append(DateUtils.format(time, "MM-dd"));
        } else {
            sb.append(DateUtils.format(time, "yyyy-MM-dd HH:mm:ss"));
        }
        sb.append(" 看过");
        b.readTime.setText(sb.toString());
        if (selectionMode) {
            b.checkbox.setVisibility(View.VISIBLE);
            b.arrow.setVisibility(View.GONE);
        } else {
            b.checkbox.setVisibility(View.GONE);
            b.arrow.setVisibility(View.VISIBLE);
        }
        if (checkedStates.get(position)) {
            b.checkbox.setImageResource(R.mipmap.icon_checked);
        } else {
            b.checkbox.setImageResource(R.mipmap.icon_unchecked);
        }
        // The listener keeps the bind-time position it uses to index checkedStates.
        b.container.setOnClickListener(new HistoryClickListener(this, novel, position, b));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_novel_history;
    }

}
