package app.video.source;

public interface PageListener {
    void onPageSelected(int position);
}
