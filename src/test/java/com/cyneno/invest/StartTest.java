/*
 * Starts the app as a user would. It waits for MyApplication to load its app id and app info, lets
 * WelcomeActivity hand over to MainActivity, and checks the main screen against the server's
 * products. The screen's texts are printed, and native graphics draw the screen into
 * target/main-screen.png.
 */
package com.cyneno.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cyneno.invest.activity.WelcomeActivity;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.elvilix.operate.view.RollingProfitView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: MyApplication, the launcher WelcomeActivity, MainActivity with the server's data.
 * `mvn test -Dtest=StartTest` is the README's start command: it prints the main screen's texts and writes target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTest {

    @Test
    public void launcherShowsSplashThenMainWithServerData() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        waitFor("access token and app list", () -> !app.getAppId().isEmpty() && app.getAppInfoBean() != null);
        // With the welcome marked as shown, the launcher's next activity is expected to be
        // MainActivity.
        com.elvilix.operate.utils.UserUtil.setIsWelcomeShowed(app, true);

        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // A short real wait, then 3000 ms of main looper time, lets the launcher's delayed start
        // fire.
        Thread.sleep(100);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(welcome.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor("home products", () -> app.getProGroupList() != null && !app.getProGroupList().isEmpty());
        settle();
        View root = main.getWindow().getDecorView();
        String texts = texts(root);
        System.out.println("Main screen shows:\n" + texts);
        // The decor view is drawn into a bitmap of its own size and saved as PNG, which is
        // lossless, so the quality of 100 has no effect.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The printed texts also serve as the failure message; the first product's name must
        // appear among them.
        assertTrue(texts, texts.contains(app.getProGroupList().get(0).getPro_name()));
        // the notice row, with no notice on the server yet, takes a tap and opens nothing
        find(root, RollingProfitView.class).findViewById(R.id.rl_above).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
