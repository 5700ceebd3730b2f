/*
 * Runs the start flow and prints what it sees instead of asserting. The launcher's next intent
 * builds SplashActivity, and idling past TTSplashAd.DURATION_MS yields the intent for
 * MainActivity. That activity is made visible, laid out, and waited on until its first category
 * tab's adapter has books. The test then prints the bottom bar titles and that tab's titles and
 * authors, and draws the decor view into a PNG. NATIVE graphics mode makes that drawing produce
 * real pixels, and a failure to write it is printed, not raised.
 */
package com.jalvenor.poetry;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import app.novel.list.NovelFragment;
import app.novel.list.NovelTypeFragment;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jalvenor.poetry.mvvm.model.bean.NovelListBean;
import com.jalvenor.poetry.mvvm.view.activity.LauncherActivity;
import com.jalvenor.poetry.mvvm.view.activity.MainActivity;
import com.jalvenor.poetry.mvvm.view.activity.SplashActivity;
import com.shulin.tool.widget.BottomNavigationBar;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user does (README: mvn -B test -Dtest=StartApp): the launcher, the splash ad, then
 * MainActivity with its bottom bar; prints what it shows and writes target/start.png where it can.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends Jobs {

    @Test
    public void start() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The launcher's own started intent builds the splash, so whatever extras it carries reach
        // SplashActivity.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("launcher -> " + next.getComponent().getShortClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        // Integer division rounds down and the extra second carries the idle past the full
        // duration: a 3500 ms duration gives 3 + 1 = 4 s.
        idleFor(TTSplashAd.DURATION_MS / 1000 + 1);
        next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash -> " + next.getComponent().getShortClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // The first layout sizes the fragments; a second one comes after the data arrives, so the
        // rows exist before drawing.
        layout(main);
        idleFor(3);
        // Fragment 0 of main is the NovelFragment, and its own fragment 0 is the first category.
        NovelTypeFragment first = (NovelTypeFragment) ((NovelFragment) main.fragments.get(0)).fragments.get(0);
        waitFor(() -> first.adapter != null && first.adapter.getItemCount() > 0);
        layout(main);
        StringBuilder bar = new StringBuilder("bottom bar:");
        for (BottomNavigationBar.Item item : main.binding.bottomNavigationBar.items) {
            bar.append(' ').append(item.title.getText());
        }
        System.out.println(bar);
        System.out.println("tab " + ((NovelFragment) main.fragments.get(0)).titles[0] + ":");
        for (Object book : first.adapter.dataList) {
            System.out.println("  " + ((NovelListBean) book).getTitle() + " / " + ((NovelListBean) book).getAuthor());
        }
        try {
            View root = main.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, 1080x1920 after layout.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/start.png");
        } catch (Throwable e) {
            System.out.println("no screenshot here: " + e);
        }
    }
}
