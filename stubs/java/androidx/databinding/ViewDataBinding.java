/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no registry
 * here serves. It holds only what the app's generated-style bindings call: the constructor, h(...) to
 * map a layout's views, requestRebind(), b() (execute bindings), e() (pending bindings) and
 * getRoot().
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    private final View root;

    /**
     * Ignores the component and localFieldCount, which the runtime keeps for its observable-field
     * listeners.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /**
     * Maps the views of a layout: the root goes to index 0, every view whose id is a key of
     * viewIdMap goes to the index the map gives it.
     */
    protected static Object[] h(DataBindingComponent bindingComponent, View root, int numBindings, SparseIntArray viewIdMap) {
        Object[] views = new Object[numBindings];
        views[0] = root;
        if (viewIdMap != null) {
            mapViews(root, viewIdMap, views);
        }
        return views;
    }

    private static void mapViews(View view, SparseIntArray viewIdMap, Object[] views) {
        int index = viewIdMap.get(view.getId(), -1);
        if (index >= 0 && views[index] == null) {
            views[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), viewIdMap, views);
            }
        }
    }

    /** Requests a rebind: the pending bindings are executed at once. */
    protected void requestRebind() {
        // The runtime posts this to the next frame instead.
        b();
    }

    /** Executes the pending bindings. */
    public abstract void b();

    /** Whether bindings are pending. */
    public abstract boolean e();

    public View getRoot() {
        return root;
    }
}
