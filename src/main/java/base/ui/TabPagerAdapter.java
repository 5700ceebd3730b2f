/*
 * Serves a fixed list of fragments to a ViewPager, with a tab title for each position.
 */
package base.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** One page and tab title per fragment. */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public final String[] titles;
    public final List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager manager, String[] titles, List<Fragment> fragments) {
        super(manager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a fragment only when none exists yet for this position,
        // then keeps it in the manager.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, because getCount follows
        // fragments.size(); a shorter array throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
