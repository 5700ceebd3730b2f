/*
 * Click listener tied to one bar item: a tap calls select with that item's index, which repaints
 * every item and notifies the bar's listener.
 */
package com.tool.kit.widget;

import android.view.View;

import com.shulin.tool.widget.BottomNavigationBar;

/** Selects the tapped item of the bar. */
public class BottomNavClickListener implements View.OnClickListener {

    public final BottomNavigationBar bar;
    public final BottomNavigationBar.Item item;

    public BottomNavClickListener(BottomNavigationBar bar, BottomNavigationBar.Item item) {
        this.bar = bar;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        bar.select(item.index);
    }
}
