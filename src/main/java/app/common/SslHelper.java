/*
 * Groups independent static helpers that share no state besides the public daoSession field.
 * fitStatusBar and hideKeyboard work on a given view and its context. getSslSocketFactory builds a
 * fresh TLS factory on every call. verifyHostname has the same parameters and result as
 * HostnameVerifier.verify and defers to OkHttp's hostname rules.
 */
package app.common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalvenor.poetry.mvvm.model.bean.dto.DaoSession;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * App-wide helpers: the database session APP opens, status bar padding, the keyboard and TLS.
 */
public final class SslHelper {

    public static DaoSession daoSession;

    /** Pads the top of view by the status bar's height, which the translucent status bar covers. */
    public static void fitStatusBar(Context context, View view) {
        // getIdentifier returns 0 when the platform has no status_bar_height dimension, so height
        // falls back to 0 and the padding stays as it was.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        // The height is added to the existing top padding, so calling this twice on one view pads
        // twice: 10 px with a 72 px status bar gives 82, then 154.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The platform's TLS socket factory with its default key and trust managers. */
    public static SSLSocketFactory getSslSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers, trust managers and random source make the context use the
            // platform defaults for each.
            context.init(null, null, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Checked failures such as an unavailable TLS protocol are rethrown unchecked, so
            // callers need not catch them.
            throw new IllegalStateException(e);
        }
    }

    public static boolean verifyHostname(String hostname, SSLSession session) {
        return OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
}
