/*
 * Stand-in for the data-binding runtime's DataBindingComponent (see androidx.databinding.ViewDataBinding).
 */
package b.k;

public interface d_2 {
}
