/*
 * Stand-in for the data-binding runtime's DataBindingComponent (see androidx.databinding.ViewDataBinding).
 */
package androidx.databinding;

public interface DataBindingComponent {
}
