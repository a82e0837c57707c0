/*
 * Drives the app's live price feed and its push handling under Robolectric, against the in-process
 * server that AppTest starts. Each test opens MainActivity through startMain, which records the
 * controller so the @After method can tear the screen down. The feed test runs the SocketService
 * that MainActivity asked for and opens a second socket to the same feed, so it knows what price
 * each server.tick() sent, then waits for the screens to show it. The push tests fake the push
 * service's MESSAGE_RECEIVED broadcast and read the latest dialog Robolectric recorded.
 */
package com.cyneno.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cyneno.invest.activity.BeforeRechargeActivity;
import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.cyneno.invest.mvp.ui.fragment.HomeFragment;
import com.cyneno.invest.mvp.ui.fragment.MarketKFragment;
import com.elvilix.operate.service.SocketService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The live price feed (SocketService -> tcp_price_change_action -> MyApplication's price map -> the screens) and the
 * push messages MyJPushReceiver takes (the popup of MyApplication.showDialog and PublicDialog's market-wave alert).
 */
@Config(qualifiers = "w360dp-h1200dp")
public class FeedTest extends AppTest {

    @Test
    public void ticksReachHomeAndMarketThroughTheService() throws Exception {
        MainActivity main = startMain();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The service must be started only after MainActivity has asked for it, because startFeed
        // takes the next recorded service start.
        ServiceController<SocketService> service = startFeed(app);
        try (Socket watch = new Socket("localhost", server.feedPort())) {
            // subscribe has already consumed the first line the server sent, so the readLine after
            // each server.tick() reads a later line of quotes.
            BufferedReader feed = subscribe(watch, app.getAppId());
            View home = fragment(main, HomeFragment.class).getView();
            // Waiting for the copper label makes sure the home strip is built before the first
            // tick is sent.
            waitFor("home product strip", () -> search(home, "铜") != null);

            server.tick();
            double price = price(feed.readLine(), "5CU");
            // Home is expected to show a whole price without a decimal part, so 48500.0 becomes
            // "48500", while 48510.5 stays "48510.5".
            String shown = (int) price == price ? "" + (int) price : "" + price;
            waitFor("home shows " + shown, () -> search(home, shown) != null);
            // A delta of 0 asks for exact equality: the application's price map must hold the same
            // double the feed line carried.
            assertEquals(price, app.getPriceMap().get("5CU").getLatest_price(), 0);
            assertTrue(app.isTradeTime());

            main.turnToPage(1);
            View market = fragment(main, MarketKFragment.class).getView();
            // settle lets the market page's requests answer before the next tick.
            settle();
            server.tick();
            double next = price(feed.readLine(), "5CU");
            // Unlike home, the market page is matched against String.valueOf, so a whole price is
            // expected there as "48500.0".
            waitFor("market shows " + next, () -> search(market, String.valueOf(next)) != null);

            // Another app id (as TradeFragment's platform pick restarts the service) switches the feed to that app's products.
            service.withIntent(new Intent(app, SocketService.class).putExtra("id", "7")).startCommand(0, 2);
            // The new start uses startId 2, after the first start's 1. Seeing 7AU in the map shows
            // that quotes for app 7 arrived.
            waitFor("app 7 prices", () -> app.getPriceMap().containsKey("7AU"));
            assertTrue(app.isTradeTime("7"));
        } finally {
            // Destroying the service in finally keeps its feed connection from reaching later
            // tests, even when an assertion fails.
            service.destroy();
        }
    }

    @Test
    public void pushPopupRoutesEachPushType() throws Exception {
        MainActivity main = startMain();

        // push_type 1 is expected to offer "去充值" and open BeforeRechargeActivity; a tap must also
        // close the popup.
        push("请充值", "{\"type\":1,\"push_type\":1,\"title\":\"充值提醒\"}");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("充值提醒", text(popup, R.id.tv_title));
        assertEquals("请充值", text(popup, R.id.tv_content));
        assertEquals("去充值", text(popup, R.id.tv_go));
        popup.findViewById(R.id.tv_go).performClick();
        assertFalse(popup.isShowing());
        assertEquals(BeforeRechargeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        push("行情来了", "{\"type\":1,\"push_type\":2,\"title\":\"交易提醒\"}");
        popup = ShadowDialog.getLatestDialog();
        assertEquals("去交易", text(popup, R.id.tv_go));
        popup.findViewById(R.id.tv_go).performClick();
        // The switch to page 2 is run on the main looper, so it only shows after settle.
        settle();
        assertEquals(2, main.getCurrentPage());

        // push_type 3 carries a news id, which must end up in the WebView's url as
        // "/page/news?id=77".
        push("新闻摘要", "{\"type\":1,\"push_type\":3,\"title\":\"要闻\",\"id\":\"77\"}");
        popup = ShadowDialog.getLatestDialog();
        assertEquals("查看详情", text(popup, R.id.tv_go));
        popup.findViewById(R.id.tv_go).performClick();
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), news.getComponent().getClassName());
        // The url is passed as the assertion message so that a failure shows what was opened.
        assertTrue(news.getStringExtra("url"), news.getStringExtra("url").contains("/page/news?id=77"));
        assertEquals("要闻", news.getStringExtra("title"));
    }

    @Test
    public void marketWavePushShowsTheAlert() throws Exception {
        MainActivity main = startMain();
        // Here the alert data travels as JSON in the message itself, with empty extras. The rise
        // line joins rise and rise_percent as "10.5(0.25%)".
        push("{\"type\":2,\"title\":\"行情波动提醒\",\"reminder\":{\"pro_code\":\"5AG\",\"pro_name\":\"白银\",\"price\":\"4210.5\","
                + "\"rise\":10.5,\"rise_percent\":\"0.25%\",\"send_time\":\"2024-06-01 10:00\"}}", "{}");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("白银", text(alert, R.id.tv_name));
        assertEquals("4210.5", text(alert, R.id.tv_price));
        assertEquals("10.5(0.25%)", text(alert, R.id.tv_rise));
        assertEquals("2024-06-01 10:00", text(alert, R.id.tv_date));
        alert.findViewById(R.id.ll_details).performClick();
        settle();
        assertFalse(alert.isShowing());
        // The details row closes the alert and is expected to turn the pager to page 1.
        assertEquals(1, main.getCurrentPage());
    }

    @Test
    public void onlyPopupPushesShowAndOneAtATime() throws Exception {
        startMain();
        Dialog before = ShadowDialog.getLatestDialog();
        push("只给部分用户", "{\"type\":2,\"uid_list\":[\"1\"]}");
        // A type 2 push with a uid_list shows no dialog, so the latest dialog stays the one from
        // before.
        assertEquals(before, ShadowDialog.getLatestDialog());

        push("第一条", "{\"type\":1,\"push_type\":1,\"title\":\"一\"}");
        Dialog first = ShadowDialog.getLatestDialog();
        push("第二条", "{\"type\":1,\"push_type\":2,\"title\":\"二\"}");
        // While the first popup is open, a second push must not open another dialog.
        assertEquals(first, ShadowDialog.getLatestDialog());
        assertEquals("第一条", text(first, R.id.tv_content));
        first.findViewById(R.id.view_close).performClick();
        assertFalse(first.isShowing());
    }

    // ------------------------------------------------------------------ helpers

    private final List<ActivityController<MainActivity>> screens = new ArrayList<>();

    /** Ends this test's screens, so the event bus (a singleton that outlives the test) no longer reaches them. */
    @After
    public void destroyScreens() {
        // Each controller is moved through pause, stop and destroy, in the order of the activity
        // lifecycle.
        for (ActivityController<MainActivity> c : screens) c.pause().stop().destroy();
    }

    private MainActivity startMain() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        waitFor("app list", () -> app.getAppInfoBean() != null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(controller);
        MainActivity main = controller.get();
        // Only a non-null product list is needed here, not a non-empty one; settle then lets the
        // remaining startup requests answer.
        waitFor("home products", () -> app.getProGroupList() != null);
        settle();
        return main;
    }

    /** Runs the SocketService MainActivity started (Robolectric records started services without running them). */
    private static ServiceController<SocketService> startFeed(MyApplication app) {
        // getNextStartedService removes the next recorded start, so this works once for each start
        // MainActivity made.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SocketService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(SocketService.class, started).create().startCommand(0, 1);
    }

    /** A second feed client, to learn what the server sends; returns after the first line. */
    private static BufferedReader subscribe(Socket socket, String appId) throws Exception {
        // The 10-second timeout makes a missing line fail with a socket timeout instead of hanging
        // the test.
        socket.setSoTimeout(10000);
        OutputStream out = socket.getOutputStream();
        // The client's request is the app id followed by a newline.
        out.write((appId + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        // A null here would mean the server closed the connection instead of answering.
        assertNotNull(in.readLine());
        return in;
    }

    /**
     * Treats the line as a JSON array of quotes and returns latest_price of the first quote whose
     * pro_code matches. If none matches, it fails the test and shows the line.
     */
    private static double price(String line, String proCode) throws Exception {
        JSONArray quotes = new JSONArray(line);
        for (int i = 0; i < quotes.length(); i++) {
            JSONObject q = quotes.getJSONObject(i);
            if (q.getString("pro_code").equals(proCode)) return q.getDouble("latest_price");
        }
        throw new AssertionError(proCode + " not in " + line);
    }

    /** A custom message as the push service hands it over: the MESSAGE_RECEIVED broadcast with message and extras. */
    private static void push(String message, String extras) throws Exception {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, message).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // settle runs the main looper, so the registered receiver handles the broadcast and any
        // dialog is shown before the caller checks.
        settle();
    }
}
