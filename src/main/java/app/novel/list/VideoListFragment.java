/*
 * Shows a vertically paged video feed: a RecyclerView with a PagerSnapHelper snaps one row into
 * view at a time, and the row that settles is played. Pages come from VideoViewModel, used as the
 * PageListener presenter. They return through onVideoLoaded and onError, which also end the
 * refresh animations. pageIndex is shared by the refresh listener and these callbacks, while
 * player, position and paused are shared by scrolling, playback and the lifecycle methods.
 * initListener relies on the fields set in initView, so initView must run first.
 */
package app.novel.list;

import android.app.Activity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.PagerSnapHelper;
import b.u.y;

import app.binding.FragmentVideoBinding;
import app.ui.item.VideoItem;
import app.video.source.PageListener;
import app.video.source.VideoListener;
import app.viewmodel.VideoViewModel;

import com.jalvenor.poetry.R;
import com.jalvenor.poetry.mvvm.model.bean.VideoBean;
import com.jalvenor.poetry.mvvm.model.bean.VideoData;
import com.jalvenor.poetry.mvvm.view.widget.player.MPVV;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import base.ui.BaseFragment;
import mvvm.base.BaseViewModel;

import java.util.List;

public class VideoListFragment extends
        BaseFragment<FragmentVideoBinding>
        implements VideoListener {

    /**
     * The view model set in initView, through which every page request goes.
     */
    public PageListener presenter;

    public PagerSnapHelper snapHelper;
    public LinearLayoutManager layoutManager;
    public VideoItem adapter;
    public MPVV player;
    public View controlView;
    public ProgressBar progressBar;
    /**
     * Mirrors the last hidden value passed to onHiddenChanged; it is false until that is first
     * called.
     */
    public boolean paused;
    /**
     * The page last requested. A value of 1 means the next result replaces the list; higher values
     * append to it.
     */
    public int pageIndex = 1;
    /**
     * Adapter position of the row that snapped into view, read by startPlayback.
     */
    public int position;
    public int lastPosition;
    /**
     * Counts calls to startPlayback.
     */
    public int playCount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void initView() {
        layoutManager = new LinearLayoutManager(context);
        ((FragmentVideoBinding) binding).recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoItem(context);
        ((FragmentVideoBinding) binding).recyclerView.setAdapter(adapter);

        snapHelper = new PagerSnapHelper();
        // 将 SnapHelper 绑定到列表
        snapHelper.attachToRecyclerView(((FragmentVideoBinding) binding).recyclerView);

        // 获取或创建 ViewModel，并与当前页面绑定
        BaseViewModel model = new ViewModelProvider(this).get(VideoViewModel.class);
        if ((Object) this instanceof Activity) {
            model.context = ((Activity) (Object) this).getBaseContext();
        } else {
            model.context = getContext();
        }
        // The model reports to this fragment as both view and callback, so its results arrive at
        // onVideoLoaded and onError.
        model.view = this;
        model.callback = this;
        model.repository = model.createRepository();
        presenter = (PageListener) model;
    }

    @Override
    public void initListener() {
        ((FragmentVideoBinding) binding).refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which onVideoLoaded treats as a full replace.
                pageIndex = 1;
                presenter.loadData(1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before requesting. If page 3 fails or comes back empty, pageIndex
                // drops back to 2 and the next load more asks for 3 again.
                pageIndex++;
                presenter.loadData(pageIndex);
            }
        });
        ((FragmentVideoBinding) binding).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only a settled scroll switches videos. findSnapView returns null when no row can
                // snap, such as when the list is empty.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = snapHelper.findSnapView(layoutManager);
                    if (view != null) {
                        if (player != null) {
                            // The old row's player is paused first so two videos do not play at
                            // once.
                            player.pause();
                        }
                        player = view.findViewById(R.id.vv);
                        controlView = view.findViewById(R.id.bv);
                        progressBar = view.findViewById(R.id.pb);

                        position = ((FragmentVideoBinding) binding).recyclerView.getChildAdapterPosition(view);

                        startPlayback(VideoListFragment.this);
                    }
                }
            }
        });

        // The autoRefresh that follows fires onRefresh, so page 1 loads once every listener is in
        // place.
        adapter.videoListener = new VideoFragmentHolder(this);

        ((FragmentVideoBinding) binding).refreshLayout.autoRefresh();
    }

    @Override
    public void onVideoLoaded(VideoBean bean) {
        ((FragmentVideoBinding) binding).refreshLayout.finishRefresh(0);
        ((FragmentVideoBinding) binding).refreshLayout.finishLoadMore(0);

        // A null bean or data list leaves the rows as they are.
        if (bean != null && bean.getData() != null) {
            if (pageIndex == 1) {
                // The playing row is about to be replaced, so its player is paused and dropped
                // before the new data goes in.
                if (player != null) {
                    player.pause();
                    player = null;
                }
                adapter.setData(bean.getData());
            } else {
                adapter.addData(bean.getData());
            }
        }
        // A later page that brought no videos is asked for again by the next load more.
        if (pageIndex > 1 && (bean == null || bean.getData() == null || bean.getData().isEmpty())) {
            pageIndex--;
        }
    }

    @Override
    public void onError(Throwable error) {
        y.a(context, "未请求到数据，请下拉刷新试试吧！");
        // A failed load more is asked for again by the next one, so no page is skipped.
        if (pageIndex > 1) {
            pageIndex--;
        }
        ((FragmentVideoBinding) binding).refreshLayout.finishRefresh(0);
        ((FragmentVideoBinding) binding).refreshLayout.finishLoadMore(0);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 切换后台
     * */
    @Override
    public void onPause() {
        // Pauses whether or not the page is hidden. paused is left unchanged here, so onResume can
        // restart playback.
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    /**
     * 恢复应用
     * */
    @Override
    public void onResume() {
        super.onResume();
        // Not resumed while the page is hidden; paused is set by onHiddenChanged.
        if (player != null && !paused) {
            player.resume();
        }
    }

    /**
     * 页面隐藏时暂停播放，重新显示时继续播放
     * */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Remembers visibility so that onResume does not resume a hidden page.
        paused = hidden;
        if (hidden) {
            if (player != null) {
                player.pause();
            }
        } else {
            if (player != null) {
                player.resume();
            }
        }
    }

    // 播放视频
    public static void startPlayback(VideoListFragment v) {
        // Needs player and adapter to be set and position to point at a loaded row. The item is
        // cast to VideoData and its video URL is handed to the player, with a new PlayerListener
        // on each call.
        v.playCount += 1;
        v.player.setOnPlayListener(new PlayerListener(v));
        v.player.setUrl(((VideoData) v.adapter.getItem(v.position)).getVideo());
    }

    /** Lets the video list hand its first row's player to this fragment. */
    public static class VideoFragmentHolder implements VideoItem.VideoItemListener {
        public final VideoListFragment outer;

        public VideoFragmentHolder(VideoListFragment outer) {
            this.outer = outer;
        }
    }
}
