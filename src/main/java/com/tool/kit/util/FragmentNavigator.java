/*
 * Switches which fragment of a fixed list is visible in one container, batching all adds, shows
 * and hides into a single transaction per call.
 */
package com.tool.kit.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Shows one fragment at a time in a container: a fragment is added the first time it is shown and
 * hidden, not removed, when another is shown.
 */
public class FragmentNavigator {

    public final FragmentManager manager;
    public final List<Fragment> fragments;
    public final int containerId;

    public FragmentNavigator(FragmentManager manager, List<Fragment> fragments, int containerId) {
        this.manager = manager;
        this.fragments = fragments;
        this.containerId = containerId;
    }

    /**
     * The index is a position in fragments; an index outside the list hides every added fragment
     * and shows none. commit is asynchronous, so the change appears once the main thread runs the
     * transaction.
     */
    public void show(int index) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (!fragment.isAdded()) {
                    transaction.add(containerId, fragment);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }
}
