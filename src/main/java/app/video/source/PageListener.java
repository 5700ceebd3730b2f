/*
 * One-method callback that is handed an int position to load data for.
 */
package app.video.source;

public interface PageListener {
    void loadData(int position);
}
