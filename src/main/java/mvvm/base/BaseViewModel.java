/*
 * ViewModel base typed by callback C and repository R; subclasses supply createRepository, and the
 * owner fills the public fields.
 */
package mvvm.base;

import android.content.Context;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel base: the page that owns it sets context, view and callback, and keeps the repository
 * that createRepository makes.
 */
public abstract class BaseViewModel<C, R> extends ViewModel {

    public Context context;
    public Object view;
    public C callback;
    public R repository;

    public abstract R createRepository();
}
