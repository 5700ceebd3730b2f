/*
 * Opens ImageDetailsActivity with an href extra, waits until its adapter holds three items, then
 * lays the window out at 1080x1920 so every row has a view holder and its ImageView can be read.
 * The first test checks each decoded bitmap's size and the height given to its view. The second
 * starts with no extra and checks that the list stays empty and that the back button finishes the
 * activity.
 */
package com.jalvenor.poetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.binding.ImageDetailsBinding2;
import app.ui.item.ImageDetailsItem;

import com.jalvenor.poetry.mvvm.view.activity.ImageDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Image details. The screen is 1080 px wide, as Jobs.layout lays it out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ImageDetailsJobTest extends Jobs {

    @Test
    public void showsTitleAndEveryImageSizedToItsRatio() {
        Intent intent = new Intent().putExtra("href", "https://www.jdlingyu.com/5001.html");
        ImageDetailsActivity a = Robolectric.buildActivity(ImageDetailsActivity.class, intent).setup().get();
        // Loading runs in the background; waitFor idles the main looper between polls so that
        // posted results reach the adapter.
        waitFor(() -> a.adapter.getItemCount() == 3);
        assertEquals("春日花海", a.binding.titleText.getText().toString());
        // Layout has to come first, because findViewHolderForAdapterPosition returns null for rows
        // that have not been laid out.
        layout(a);
        ImageView[] views = new ImageView[3];
        for (int i = 0; i < 3; i++) {
            views[i] = ((ImageDetailsBinding2) ((ImageDetailsItem.BindingHolder)
                    a.binding.recyclerView.findViewHolderForAdapterPosition(i)).binding).image;
        }
        // Images arrive after the rows are bound, so there is a second wait before the drawables
        // are read.
        waitFor(() -> views[0].getDrawable() != null && views[1].getDrawable() != null && views[2].getDrawable() != null);
        // The stand-in's PNGs are 320x480, 400x300 and 360x360; Robolectric's default (legacy)
        // graphics decodes them at their real size.
        int[][] sizes = {{320, 480, 1620}, {400, 300, 810}, {360, 360, 1080}};
        for (int i = 0; i < 3; i++) {
            Bitmap bitmap = ((BitmapDrawable) views[i].getDrawable()).getBitmap();
            assertEquals(sizes[i][0], bitmap.getWidth());
            assertEquals(sizes[i][1], bitmap.getHeight());
            assertEquals(sizes[i][2], views[i].getLayoutParams().height);
        }
    }

    @Test
    public void withoutHrefTheListStaysEmptyAndBackCloses() {
        ImageDetailsActivity a = Robolectric.buildActivity(ImageDetailsActivity.class).setup().get();
        // Nothing can be waited on here, so one idle second gives any posted work time to run
        // before the count is checked.
        idleFor(1);
        assertEquals(0, a.adapter.getItemCount());
        a.binding.backButton.performClick();
        assertTrue(a.isFinishing());
    }
}
