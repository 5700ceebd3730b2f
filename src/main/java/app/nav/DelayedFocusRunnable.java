/*
 * Wraps one view and, when run, requests focus for it and then asks the system input method
 * manager to show the soft keyboard for that view with no flags.
 */
package app.nav;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Focuses the view and opens the keyboard for it; posted with a delay so the window is ready.
 */
public class DelayedFocusRunnable implements Runnable {

    public final View view;

    public DelayedFocusRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, 0);
    }
}
