/*
 * Toggles playback of one video row on click. If the player's media player exists and is playing,
 * it shows the indicator and pauses; otherwise it hides the indicator and resumes.
 */
package app.ui.item;

import android.view.View;

import app.binding.VideoBinding;

public class VideoPlayClickListener implements View.OnClickListener {

    public final VideoBinding binding;

    public VideoPlayClickListener(VideoItem item, VideoBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // A null media player counts as not playing, so that click calls resumePlayback.
        boolean isPlaying = binding.player.mediaPlayer != null && binding.player.mediaPlayer.isPlaying();
        if (isPlaying) {
            binding.playingIndicator.setVisibility(View.VISIBLE);
            binding.player.pausePlayback();
        } else {
            binding.playingIndicator.setVisibility(View.GONE);
            binding.player.resumePlayback();
        }
    }

}
