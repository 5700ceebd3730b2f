/*
 * Video feed adapter that binds a player per row and hands the first row's player to its host. If
 * videoListener is set and the host has no player when row 0 binds, that row's player, control
 * view, progress bar and position 0 are copied to the host and playback starts. Every row resets
 * its indicator to hidden and its control view to shown, and toggles playback on click.
 */
package app.ui.item;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.VideoBinding;
import app.novel.list.VideoListFragment;
import app.novel.list.VideoListFragment.VideoFragmentHolder;

import base.adapter.RecyclerClickListener;

import com.jalvenor.poetry.R;
import com.jalvenor.poetry.mvvm.model.bean.VideoData;

public class VideoItem extends RecyclerClickListener {

    /**
     * Must be a VideoFragmentHolder when set, since bindItem casts it to reach the fragment.
     */
    public VideoItemListener videoListener;

    public VideoItem(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object item, int position) {
        VideoBinding b = (VideoBinding) binding;
        VideoData data = (VideoData) item;
        b.player.setScaleType(102);
        if (videoListener != null && position == 0) {
            // The null check makes the handover happen once, so rebinding row 0 does not call
            // startPlayback again.
            if (((VideoFragmentHolder) videoListener).outer.player == null) {
                // 记录播放器
                ((VideoFragmentHolder) videoListener).outer.player = b.player;
                ((VideoFragmentHolder) videoListener).outer.controlView = b.controlView;
                ((VideoFragmentHolder) videoListener).outer.progressBar = b.progressBar;
                ((VideoFragmentHolder) videoListener).outer.position = 0; // 第一个视频，位置为 0
                VideoListFragment.startPlayback(((VideoFragmentHolder) videoListener).outer);
            }
        }
        b.playingIndicator.setPlaying(true);
        b.playingIndicator.setVisibility(View.GONE);
        b.controlView.setVisibility(View.VISIBLE);
        b.container.setOnClickListener(new VideoPlayClickListener(this, b));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video;
    }

    // 由宿主实现，第一个条目绑定时由宿主接管其播放器
    public interface VideoItemListener {
    }

}
