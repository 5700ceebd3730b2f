package app.novel.list;

import android.app.Activity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.o.b0;
import b.o.c0;
import b.o.w;
import b.o.z;
import b.r.c.u;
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

import mvvm.base.BaseFragment;
import mvvm.base.BaseViewModel;

import java.util.List;

/**
 * Full-screen video list that plays whichever item the list snaps to and loads data in numbered
 * pages.
 */
public class VideoListFragment extends
        BaseFragment<FragmentVideoBinding>
        implements VideoListener {

    public PageListener presenter;

    public u snapHelper;
    public LinearLayoutManager layoutManager;
    public VideoItem adapter;
    public MPVV player;
    public View controlView;
    public ProgressBar progressBar;
    public boolean paused;
    public int pageIndex = 1;
    public int position;
    public int lastPosition;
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

        snapHelper = new u();
        // 将 SnapHelper 绑定到列表
        RecyclerView recyclerView = ((FragmentVideoBinding) binding).recyclerView;
        RecyclerView attached = snapHelper.a;
        // Reattaching to a different list first removes the scroll and fling listeners from the
        // old one.
        if (attached != recyclerView) {
            if (attached != null) {
                RecyclerView.q scrollListener = snapHelper.b;
                List<RecyclerView.q> scrollListeners = attached.j0;
                if (scrollListeners != null) {
                    scrollListeners.remove(scrollListener);
                }
                snapHelper.a.setOnFlingListener(null);
            }
            snapHelper.a = recyclerView;
            if (recyclerView != null) {
                // Throws if the list already has a fling listener, so initView must not run twice
                // on the same list.
                if (recyclerView.getOnFlingListener() != null) {
                    throw new IllegalStateException("An instance of OnFlingListener already set.");
                }
                snapHelper.a.h(snapHelper.b);
                snapHelper.a.setOnFlingListener(snapHelper);
                new Scroller(snapHelper.a.getContext(), new DecelerateInterpolator());
                snapHelper.c();
            }
        }

        // 获取或创建 ViewModel，并与当前页面绑定
        c0 store = i();
        b.o.y factory = g();
        String canonicalName = VideoViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<VideoViewModel> modelClass = VideoViewModel.class;
        // Same key format as the default ViewModelProvider lookup, so an existing VideoViewModel
        // in this store is reused rather than recreated.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        w viewModel = store.a.get(key);
        if (modelClass.isInstance(viewModel)) {
            if (factory instanceof b0) {
                ((b0) factory).b(viewModel);
            }
        } else {
            viewModel = factory instanceof z ? ((z) factory).c(key, VideoViewModel.class) : factory.a(VideoViewModel.class);
            w previous = store.a.put(key, viewModel);
            // A displaced model has b() called before it is dropped.
            if (previous != null) {
                previous.b();
            }
        }
        BaseViewModel model = (BaseViewModel) viewModel;
        if ((Object) this instanceof Activity) {
            model.context = ((Activity) (Object) this).getBaseContext();
        } else {
            model.context = o();
        }
        model.view = this;
        model.callback = this;
        model.repository = model.createRepository();
        // Throws ClassCastException unless VideoViewModel implements PageListener.
        presenter = (PageListener) model;
    }

    @Override
    public void initData() {
        ((FragmentVideoBinding) binding).refreshLayout.B(new c.g.a.a.c.d.f_2() {
            @Override
            public void c(c.g.a.a.c.a.f_2 refreshLayout) {
                // Pull-to-refresh always restarts from page 1.
                pageIndex = 1;
                presenter.loadData(1);
            }

            @Override
            public void a(c.g.a.a.c.a.f_2 refreshLayout) {
                // Incremented before the request: after two load-more calls the next request is
                // page 3.
                pageIndex++;
                presenter.loadData(pageIndex);
            }
        });
        ((FragmentVideoBinding) binding).recyclerView.h(new RecyclerView.q() {
            @Override
            public void a(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only reacts once scrolling has stopped, so the snapped item is final.
                    View view = snapHelper.b(layoutManager);
                    if (view != null) {
                        // The previous item's player is paused before the fields point at the new
                        // item's views.
                        if (player != null) {
                            player.pause();
                        }
                        player = view.findViewById(R.id.vv);
                        controlView = view.findViewById(R.id.bv);
                        progressBar = view.findViewById(R.id.pb);

                        // startPlayback reads the adapter item at this position.
                        position = ((FragmentVideoBinding) binding).recyclerView.J(view);

                        startPlayback(VideoListFragment.this);
                    }
                }
            }
        });

        adapter.listener = new VideoItem.VideoItemListener() {};

        ((FragmentVideoBinding) binding).refreshLayout.l();
    }

    @Override
    public void onVideoLoaded(VideoBean bean) {
        ((FragmentVideoBinding) binding).refreshLayout.s(0);
        ((FragmentVideoBinding) binding).refreshLayout.q(0);

        // A null bean or null data leaves the current list untouched.
        if (bean != null && bean.getData() != null) {
            if (pageIndex == 1) {
                // Page 1 replaces the whole list, so the old player is paused and dropped; a later
                // scroll then has no stale player to pause.
                if (player != null) {
                    player.pause();
                    player = null;
                }
                adapter.setData(bean.getData());
            } else {
                adapter.addData(bean.getData());
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        y.a(context, "未请求到数据，请下拉刷新试试吧！");
        ((FragmentVideoBinding) binding).refreshLayout.s(0);
        ((FragmentVideoBinding) binding).refreshLayout.q(0);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 切换后台
     * */
    @Override
    public void T() {
        D = true;
        if (player != null) {
            player.pause();
        }
    }

    /**
     * 恢复应用
     * */
    @Override
    public void X() {
        D = true;
        // Not resumed while the page is hidden; paused is set by P.
        if (player != null && !paused) {
            player.resume();
        }
    }

    /**
     * 页面隐藏时暂停播放，重新显示时继续播放
     * */
    @Override
    public void P(boolean hidden) {
        // Remembers visibility so that X does not resume a hidden page.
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
        // Requires player to be set and position to be valid in the adapter; a fresh listener
        // replaces the previous one on every start.
        v.playCount += 1;
        v.player.setOnPlayListener(new PlayerListener(v));
        v.player.setUrl(((VideoData) v.adapter.getItem(v.position)).getVideo());
    }
}
