/*
 * Both methods run on the main thread, since x0 observes there.
 */
package base.ui;

/**
 * Receives the result of a request that b.u.y.x0 runs: the emitted value on success, or the error.
 */
public interface DataCallback {
    void onSuccess(Object data);

    void onError(Throwable error);
}
