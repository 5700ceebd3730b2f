/*
 * Holds the views of a player layout: the root FrameLayout as container, an MPVV at vv, a plain
 * View at bv, a ProgressBar at pb and a PlayingIndicator at iv_playing, five slots in all. The
 * private constructor casts each slot, re-tags the root with this binding under the dataBinding
 * key, and starts with dirtyFlags at 1 and a rebind request. e() and b() test and reset the flag
 * under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvenor.poetry.R;
import com.jalvenor.poetry.mvvm.view.widget.player.MPVV;
import com.jalvenor.poetry.mvvm.view.widget.player.PlayingIndicator;

public class VideoBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final FrameLayout container;
    public final MPVV player;
    public final View controlView;
    public final ProgressBar progressBar;
    public final PlayingIndicator playingIndicator;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.vv, 1);
        viewIdMap.put(R.id.bv, 2);
        viewIdMap.put(R.id.pb, 3);
        viewIdMap.put(R.id.iv_playing, 4);
    }

    public VideoBinding(final DataBindingComponent component, final View view) {
        // Five slots: the root plus four mapped ids, so views[4] is the last index read.
        this(component, view, ViewDataBinding.h(component, view, 5, VideoBinding.viewIdMap));
    }

    // Views are mapped once: index 0 is the root, the others follow viewIdMap.
    private VideoBinding(final DataBindingComponent component, final View view, final Object[] views) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        this.container = (FrameLayout) views[0];
        this.player = (MPVV) views[1];
        // controlView is typed only as View, so whatever view bv is in the layout passes this
        // cast.
        this.controlView = (View) views[2];
        this.progressBar = (ProgressBar) views[3];
        this.playingIndicator = (PlayingIndicator) views[4];
        ((View) views[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
