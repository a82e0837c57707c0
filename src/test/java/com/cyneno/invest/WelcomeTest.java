/*
 * Checks how the app starts. guide clears the welcome-shown flag so that WelcomeActivity shows its
 * three-page guide, then moves to the last page. Three routes from there (the countdown, the
 * button and a left swipe) must each open MainActivity once, set the flag and finish the guide,
 * which assertLeadsToMain checks. The second test builds MainActivity with a newer version on the
 * server, expects the update dialog, and expects the first back press to warn and the second to
 * exit.
 */
package com.cyneno.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cyneno.invest.activity.WelcomeActivity;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.elvilix.operate.utils.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The start: the first-run guide, and MainActivity's version prompt and double back press. */
public class WelcomeTest extends AppTest {

    @Test
    public void firstRunGuideLeadsOnByCountdownButtonOrLeftSwipe() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        waitFor("access token", () -> !UserUtil.getToken(app).isEmpty());

        // The countdown of the last page.
        WelcomeActivity welcome = guide();
        // Reaching the last page starts nothing by itself.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // Advancing the main looper by 3 seconds lets the last page's countdown run out, which
        // opens MainActivity.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertLeadsToMain(welcome);

        // The last page's button.
        welcome = guide();
        welcome.findViewById(R.id.bt_welcome).performClick();
        assertLeadsToMain(welcome);

        // A left swipe on the last page.
        welcome = guide();
        ViewPager pager = welcome.findViewById(R.id.vp_welcome);
        long t = SystemClock.uptimeMillis();
        // A press at x 300 and a release at x 100, 100 ms later, make a leftward swipe past the
        // last page.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 10, 0));
        assertLeadsToMain(welcome);
    }

    @Test
    public void mainOffersAnUpdateAtStartAndExitsOnASecondBackPress() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        waitFor("access token and app list", () -> !UserUtil.getToken(app).isEmpty() && app.getAppInfoBean() != null);
        // The server offers version 2.0.0; the dialog's title and message repeat its version and
        // content.
        admin("version", "{\"version\":\"2.0.0\",\"url\":\"/download/invest-2.0.0.apk\",\"content\":\"新版本\",\"is_update\":0,\"apk\":\"APK\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("update offered", () -> offer() != null);
        AlertDialog offer = offer();
        assertEquals("发现新版本 2.0.0", shadowOf(offer).getTitle().toString());
        assertEquals("新版本", shadowOf(offer).getMessage().toString());

        // onKeyDown is called on the activity directly, so the open update dialog does not take
        // the presses.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press, with no time advanced, finishes the activity and kills the process.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /** A first run's WelcomeActivity, moved to the last of its three guide pages. */
    private static WelcomeActivity guide() {
        // Clearing the flag makes each round show the guide again.
        UserUtil.setIsWelcomeShowed(RuntimeEnvironment.getApplication(), false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = welcome.findViewById(R.id.vp_welcome);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // Idling the main looper runs the page change before the caller acts on the last page.
        ShadowLooper.idleMainLooper();
        return welcome;
    }

    private static void assertLeadsToMain(WelcomeActivity welcome) {
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertTrue(UserUtil.getIsWelcomeShowed(welcome));
        // A second empty poll shows that each route started MainActivity exactly once.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
