/*
 * Stand-in for the data-binding runtime's resource ids: the tag under which a root view keeps its
 * binding. The id is assigned by aapt (res/values/ids.xml), since View.setTag refuses framework ids.
 */
package b.k.g;

public final class a {
    public static final int dataBinding = com.jalvenor.poetry.R.id.dataBinding;
}
