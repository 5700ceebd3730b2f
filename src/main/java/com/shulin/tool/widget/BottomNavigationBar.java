/*
 * Horizontal bar whose Item rows pair an icon with a title, each coloured from the bar's parallel
 * arrays by the item's index. Callers fill the public arrays, the colours and the items list
 * before any Item is built or select is called. select then marks the chosen item and tells the
 * listener. The bar finds its hosting Activity once, at construction.
 */
package com.shulin.tool.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvenor.poetry.R;

import java.util.List;

/**
 * Bottom bar of items, each an icon over a title; the selected item shows its selected icon and
 * colour, and the listener is told which item was selected.
 */
public class BottomNavigationBar extends LinearLayout {

    public int[] normalIcons;
    public int[] selectedIcons;
    public String[] titles;
    public int normalColor;
    public int selectedColor;
    public LinearLayout.LayoutParams itemParams;
    public List<Item> items;
    public Activity activity;
    public OnSelectListener onSelectListener;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unwraps ContextWrapper layers until an Activity is reached; a context chain with no
        // Activity ends in a ClassCastException, so the bar must be inflated inside an Activity.
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        activity = (Activity) context;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void select(int index) {
        // Every item is repainted, so exactly one shows as selected when indices are unique; an
        // index that matches no item leaves all items normal, yet the listener is still told.
        for (Item item : items) {
            item.setSelected(item.index == index);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelect(index);
        }
    }

    public class Item {
        public final View itemView;
        public final int index;
        public final ImageView icon;
        public final TextView title;

        public Item(View itemView, int index) {
            this.itemView = itemView;
            this.index = index;
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            title.setText(titles[index]);
            // Because Item is an inner class it reads the bar's arrays, so titles and both icon
            // arrays need an entry at this index before the row is created.
            setSelected(false);
        }

        public void setSelected(boolean selected) {
            icon.setImageResource(selected ? selectedIcons[index] : normalIcons[index]);
            title.setTextColor(selected ? selectedColor : normalColor);
        }
    }

    public interface OnSelectListener {
        void onSelect(int index);
    }
}
