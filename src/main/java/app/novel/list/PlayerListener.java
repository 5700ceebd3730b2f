/*
 * Play listener given to each player by startPlayback; it only keeps the fragment.
 */
package app.novel.list;

import com.jalvenor.poetry.mvvm.view.widget.player.MPVV;

public class PlayerListener implements MPVV.OnPlayListener {

    public final VideoListFragment owner;
    public PlayerListener(VideoListFragment owner){this.owner = owner;}

}
