/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves and which is not
 * rebuilt: it lets the app's ad code run. A load hands back one plain ad whose view is a solid
 * placeholder; render reports success; a tap reports a click, the × reports a dislike, closing a shown
 * ad reports its dismissal, and the splash ad ends after a countdown or a skip.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The solid placeholder every stand-in ad shows, with its label and a corner control. */
final class Placeholder {

    static FrameLayout view(Context context, int color, String label, String corner, View.OnClickListener cornerClick) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(color);
        view.setMinimumHeight(120);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        view.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText(corner);
        close.setTextColor(Color.WHITE);
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(cornerClick);
        view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return view;
    }

    /** Shows the view over the activity; the close control and a cancel both dismiss it. */
    static Dialog show(Context activity, View view, Runnable onDismiss) {
        Dialog dialog = new Dialog(activity);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
        return dialog;
    }
}
