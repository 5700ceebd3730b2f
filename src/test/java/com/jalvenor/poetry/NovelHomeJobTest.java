/*
 * Opens MainActivity and takes fragment 0 as the NovelFragment. The first test checks the seven
 * category tabs and the type id of each NovelTypeFragment, checks that the search box starts
 * NovelSearchActivity, and follows the banner in adContainer: a dislike removes it until it
 * returns 5 s later, and a tap moves the ad into secondAdContainer. The second test hands
 * NovelAdLoadListener an empty list and checks that the current ad view and both containers are
 * left as they were.
 */
package com.jalvenor.poetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import app.binding.NovelFragmentBinding;
import app.novel.list.NovelAdLoadListener;
import app.novel.list.NovelFragment;
import app.novel.list.NovelTypeFragment;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalvenor.poetry.mvvm.view.activity.MainActivity;
import com.jalvenor.poetry.mvvm.view.activity.NovelSearchActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The novel home: category tabs, search box, banner ad. */
@RunWith(RobolectricTestRunner.class)
public class NovelHomeJobTest extends Jobs {

    private NovelFragment open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One idle second lets posted work run, so the fragment and its ad container are filled
        // before the test reads them.
        idleFor(1);
        return (NovelFragment) main.fragments.get(0);
    }

    @Test
    public void tabsSearchAndAds() {
        NovelFragment novel = open();
        NovelFragmentBinding b = novel.binding;
        layout(novel.activity);
        assertTrue(b.statusBarView.getHeight() > 0); // the search box sits below the status bar
        String[] titles = {"玄幻", "修真", "都市", "历史", "科幻", "网游", "言情"};
        assertEquals(7, b.tabLayout.getTabCount());
        for (int i = 0; i < 7; i++) {
            assertEquals(titles[i], b.tabLayout.getTabAt(i).getText().toString());
            // Type ids are one-based: the tab at index i holds typeId i + 1.
            assertEquals(i + 1, ((NovelTypeFragment) novel.pagerAdapter.getItem(i)).typeId);
        }

        b.flSearch.performClick();
        assertEquals(NovelSearchActivity.class.getName(),
                shadowOf(novel.activity).getNextStartedActivity().getComponent().getClassName());

        assertEquals(1, b.adContainer.getChildCount());
        assertEquals(1f, b.adContainer.getAlpha(), 0f); // the banner that takes taps is seen
        // The stand-in ad's × is a dislike: the banner goes, and comes back 5 s later.
        ((ViewGroup) b.adContainer.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(0, b.adContainer.getChildCount());
        // Checking at 4 s and then at 6 s brackets the 5 s delay: still gone at 4 s, back by 6 s.
        idleFor(4);
        assertEquals(0, b.adContainer.getChildCount());
        idleFor(2);
        assertEquals(1, b.adContainer.getChildCount());

        // A tap on the banner itself empties the first container and fills the second.
        b.adContainer.getChildAt(0).performClick();
        idleFor(1);
        assertEquals(0, b.adContainer.getChildCount());
        assertEquals(1, b.secondAdContainer.getChildCount());
    }

    @Test
    public void anEmptyAdListLeavesTheContainers() {
        NovelFragment novel = open();
        TTNativeExpressAd ad = novel.adView;
        // The listener is built directly on the fragment, so the empty list is its only input.
        new NovelAdLoadListener(novel).onNativeExpressAdLoad(Collections.emptyList());
        idleFor(1);
        // The same ad object is kept, neither replaced nor cleared.
        assertSame(ad, novel.adView);
        assertEquals(1, novel.binding.adContainer.getChildCount());
        assertEquals(0, novel.binding.secondAdContainer.getChildCount());
    }
}
