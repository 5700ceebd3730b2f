package app.binding;

import android.view.View;

public class FragmentVideoBinding extends RecyclerRefreshBinding {
    public FragmentVideoBinding(final b.k.d_2 component, final View view) {
        super(component, view);
    }
}
