/*
 * ImageView that only records a playing flag: setPlaying stores it in the public field, and
 * nothing this class draws depends on it.
 */
package com.jalvenor.poetry.mvvm.view.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The mark a video row shows over its player while the user has paused it. */
public class PlayingIndicator extends ImageView {

    public boolean playing;

    public PlayingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
