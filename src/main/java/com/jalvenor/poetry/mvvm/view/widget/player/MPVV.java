/*
 * SurfaceView that owns one MediaPlayer at a time and keeps it attached to whichever surface
 * currently exists. setUrl releases the old player and prepares the new one asynchronously,
 * starting it once prepared unless the user has paused in the meantime. Surface callbacks attach
 * or detach the display as the surface comes and goes, so setUrl may run before or after the
 * surface exists. prepared and userPaused guard every pause and start, so calls made before
 * preparation do nothing.
 */
package com.jalvenor.poetry.mvvm.view.widget.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Video player view on android.media.MediaPlayer: setUrl prepares the address and starts it, looping.
 * pause/resume follow the page (resume leaves a video the user paused alone); pausePlayback and
 * resumePlayback are the user's taps.
 */
public class MPVV extends SurfaceView implements SurfaceHolder.Callback {

    public MediaPlayer mediaPlayer;
    public int scaleType;
    public OnPlayListener onPlayListener;
    /**
     * False from setUrl until onPrepared; it guards every call that needs a prepared player.
     */
    public boolean prepared;
    /**
     * Set by pausePlayback and cleared by resumePlayback or setUrl; while true it blocks both
     * resume and the start in onPrepared.
     */
    public boolean userPaused;
    /** The surface's holder between surfaceCreated and surfaceDestroyed, else null. */
    public SurfaceHolder surfaceHolder;

    public MPVV(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers this view for its own surface lifecycle callbacks.
        getHolder().addCallback(this);
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    public void setUrl(String url) {
        if (mediaPlayer != null) {
            // Frees the previous player's native resources before it is replaced.
            mediaPlayer.release();
        }
        // Reset so that pause and resume ignore the new player until its onPrepared runs.
        prepared = false;
        userPaused = false;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
            // When the data source fails, the unprepared player stays assigned, and pause and
            // resume skip it because prepared is false.
            return;
        }
        // Attaches now if the surface already exists; otherwise surfaceCreated does it later.
        if (surfaceHolder != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
        mediaPlayer.setLooping(true);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                prepared = true;
                // If pausePlayback ran while preparing, the video stays paused; a later
                // resumePlayback starts it.
                if (!userPaused) {
                    player.start();
                }
            }
        });
        // Asynchronous, so the calling thread does not wait for the source to buffer.
        mediaPlayer.prepareAsync();
    }

    public void pause() {
        // Leaves userPaused alone, so a later resume undoes a page pause but keeps a user pause.
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        // userPaused stops the page's resume from restarting a video the user stopped.
        if (mediaPlayer != null && prepared && !userPaused && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void pausePlayback() {
        // The flag is set before pause, so a later resume, or an onPrepared still pending, keeps
        // the video paused.
        userPaused = true;
        pause();
    }

    public void resumePlayback() {
        // The flag is cleared first because resume checks it.
        userPaused = false;
        resume();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept so that a player created later by setUrl can attach to this surface.
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared and detached because the surface must not be used after this callback returns.
        surfaceHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    /** Given by the page that starts playback. */
    public interface OnPlayListener {
    }
}
