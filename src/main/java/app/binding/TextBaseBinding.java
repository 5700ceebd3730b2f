/*
 * Abstract base for layouts that pair a RecyclerView with a SmartRefreshLayout. Subclasses supply
 * both views, and the component, root view and local field count go unchanged to ViewDataBinding.
 * Both references are final, so they are fixed once the constructor returns.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TextBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public TextBaseBinding(final Object bindingComponent, final View view, final int localFieldCount,
            final RecyclerView recyclerView, final SmartRefreshLayout refreshLayout) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
