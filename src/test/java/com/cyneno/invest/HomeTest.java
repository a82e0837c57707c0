/*
 * Checks the home tab and the screens it opens, using content seeded on the test server through
 * admin("content") before MainActivity is built. The price feed service that MainActivity starts
 * is run by hand, since Robolectric only records started services, so that the product strip gets
 * live prices. Clicks on rows are checked through the intents MainActivity records, and screens
 * opened from them are built from those intents. The tall screen qualifier gives the home layout
 * room for all its rows. find() and texts() search the whole window of a screen.
 */
package com.cyneno.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.cyneno.invest.mvp.ui.activity.PlazaActivity;
import com.cyneno.invest.mvp.ui.activity.ProfitRankActivity;
import com.cyneno.invest.mvp.ui.activity.RegisterLoginActivity;
import com.cyneno.invest.mvp.ui.fragment.HomeFragment;
import com.elvilix.operate.model.ResCreateProBean;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.service.SocketService;
import com.elvilix.operate.view.ProdItemView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The home tab: banners, product strip with live prices, notices, plaza and news rows; profit ranking and plaza screens. */
@Config(qualifiers = "w360dp-h2400dp-xhdpi")
public class HomeTest extends AppTest {

    @Test
    public void homeListsServerContentAndFollowsTheFeed() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        String page = "http://localhost:" + server.httpPort() + "/page/";
        // Banners carry an empty image and differ only in their page, so the banner click below
        // can be told apart by URL.
        admin("content", "{\"kind\":\"banner\",\"item\":{\"img\":\"\",\"url\":\"" + page + "spring?\"}}");
        admin("content", "{\"kind\":\"banner\",\"item\":{\"img\":\"\",\"url\":\"" + page + "summer?\"}}");
        admin("content", "{\"kind\":\"notice\",\"item\":{\"title\":\"周末休市通知\",\"url\":\"" + page + "closing?\"}}");
        admin("content", "{\"kind\":\"notice\",\"item\":{\"title\":\"新品上线\",\"url\":\"" + page + "launch?\"}}");
        admin("content", "{\"kind\":\"news\",\"item\":{\"title\":\"铜价走强\",\"description\":\"需求回暖\",\"add_name\":\"研究部\",\"up_percent\":60}}");
        admin("content", "{\"kind\":\"news\",\"item\":{\"title\":\"白银震荡\",\"description\":\"观望为主\",\"add_name\":\"研究部\",\"up_percent\":40}}");
        // An item with data_type "3" is seeded so the test can show it never reaches the home
        // rows.
        admin("content", "{\"kind\":\"news\",\"item\":{\"title\":\"站内公告\",\"description\":\"仅公告栏\",\"data_type\":\"3\"}}");
        // MainActivity is built only after the app has its app id and app info, so its first
        // requests carry them.
        waitFor("access token and app list", () -> !app.getAppId().isEmpty() && app.getAppInfoBean() != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records the service start without running it, so the feed is built and
        // started here from that intent.
        Intent feed = shadowOf(app).getNextStartedService();
        assertEquals(SocketService.class.getName(), feed.getComponent().getClassName());
        Robolectric.buildService(SocketService.class, feed).create().startCommand(0, 1);
        View home = fragment(main, HomeFragment.class).getView();
        // The second news title is the last seeded item to appear, so waiting on it covers the
        // rows before it.
        waitFor("home rows", () -> texts(home).contains("白银震荡"));
        String shown = texts(home);
        assertTrue(shown, shown.contains("铜价走强") && shown.contains("[ 周末休市通知 ]") && shown.contains("原油"));
        assertFalse(shown, shown.contains("站内公告"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.icv_image).getVisibility());

        // a news row, a notice and a banner open their pages
        click(find(home, "铜价走强"), "home_chance");
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), news.getComponent().getClassName());
        // News rows open a page addressed by the item's id, not a stored URL.
        assertTrue(news.getStringExtra("url"), news.getStringExtra("url").contains("/page/news?id="));
        click(find(home, "[ 周末休市通知 ]"), "rl_above");
        // A notice opens exactly the URL it was seeded with.
        assertEquals(page + "closing?", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.icv_image)).getChildAt(0)).getChildAt(0).performClick();
        String banner = shadowOf(main).getNextStartedActivity().getStringExtra("url");
        assertTrue(banner, banner.equals(page + "spring?") || banner.equals(page + "summer?"));

        // a trader's two profitable closed orders fill the plaza and the ranking
        signIn(main, "13900000001");
        // 100 in credit pays for the two lots opened below.
        admin("credit", "{\"mobile\":\"13900000001\",\"app_id\":\"5\",\"amount\":100}");
        for (int i = 0; i < 2; i++) {
            JSONObject order = new JSONObject("{\"goods_id\":\"501\",\"trade_type\":1,\"amount\":1,\"use_ticket\":0,"
                    + "\"target_profit\":10,\"stop_loss\":80,\"app_id\":\"5\",\"deferred\":2}");
            AppTest.<ResCreateProBean>fetch(cb -> new TradeAction(main).createPro(order, cb));
        }
        double copper = app.getProGroupList().get(0).getLatest_price();
        // The tick is 400 above the current copper price, enough to reach the target; if copper
        // were at 48334, the pushed price would be "48734".
        String price = String.valueOf((int) copper + 400);
        admin("price", "{\"pro_code\":\"5CU\",\"price\":" + price + "}");
        // The strip shows the tick once the feed has passed it on, which also means the orders
        // have been handled by then.
        waitFor("price tick in the strip", () -> texts(home).contains(price));
        // A refresh reloads the plaza, which now has the closed orders.
        fragment(main, HomeFragment.class).onRefresh();
        waitFor("plaza rows", () -> texts(home).contains("看涨"));
        // the user's novice ticket from the refresh opens its order dialog, and so does the home ticket row
        waitFor("novice ticket dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("铜"));
        ShadowDialog.getLatestDialog().dismiss();
        click(find(home, "新手福利：免费交易券，点击使用"), "ll_ticket");
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("铜"));
        ShadowDialog.getLatestDialog().dismiss();

        click(find(home, "盈利榜"), null);
        ProfitRankActivity rank = Robolectric.buildActivity(ProfitRankActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor("ranking", () -> texts(rank).contains("预计奖励2.00"));
        // The ranking shows the trader's mobile masked and the 10.00 per cent profit from the
        // target.
        assertTrue(texts(rank), texts(rank).contains("139****0001\n盈利10.00%"));

        click(find(home, "更多"), null);
        PlazaActivity plaza = Robolectric.buildActivity(PlazaActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor("plaza", () -> texts(plaza).contains("139****0001"));

        // a product in the strip opens its chart on the market tab
        View silver = find(home, "白银");
        // find() returns the view holding the text; the loop climbs to the enclosing product item,
        // which handles the click.
        while (!(silver instanceof ProdItemView)) {
            silver = (View) silver.getParent();
        }
        silver.performClick();
        settle();
        // Page 1 is the market tab.
        assertEquals(1, main.getCurrentPage());
    }

    @Test
    public void guestIsAskedToLogIn() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        waitFor("access token and app list", () -> !app.getAppId().isEmpty() && app.getAppInfoBean() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = fragment(main, HomeFragment.class).getView();
        waitFor("home products", () -> texts(home).contains("原油"));
        settle();
        assertTrue(texts(home).contains("您好，请登录"));
        assertFalse(texts(home).contains("充值"));
        // The prompt is checked absent first, so its later appearance comes from each click.
        assertFalse(texts(main).contains("去登录"));

        for (String entry : new String[]{"新手福利：免费交易券，点击使用", "学习专区", "优惠券"}) {
            // The ticket row is clicked through ll_ticket; the other entries are clicked as found.
            click(find(home, entry), entry.startsWith("新手") ? "ll_ticket" : null);
            settle();
            assertTrue(entry, texts(main).contains("您尚未登录或登录已失效，请先登录"));
            // No screen is started while logged out.
            assertEquals(entry, null, shadowOf(main).getNextStartedActivity());
            // Dismissing the prompt with its cancel button keeps the next entry's check
            // independent.
            find(main, "取消").performClick();
        }
        click(find(home, "您好，请登录"), null);
        assertEquals(RegisterLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static View find(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    private static View find(View root, String text) {
        View v = search(root, text);
        // A missing view fails with the text that was searched for.
        assertNotNull("no view shows " + text, v);
        return v;
    }

    private static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }
}
