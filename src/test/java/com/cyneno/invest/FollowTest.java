/*
 * Tests the follow tab against the in-process server. Each test first builds experts on a bare
 * host Activity through the app's own actions: a sign-in, a follow status set through
 * FollowAction, one copper lot opened and closed at prices set with admin requests, and one order
 * left open. A viewer is then signed in and MainActivity is turned to page 3. Lists are read as
 * the texts of one view id in each shown RecyclerView child, and expected nicknames are derived
 * from the mobiles. Every started activity controller is kept so that @After destroys it.
 */
package com.cyneno.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.cyneno.invest.mvp.ui.activity.WiseRankActivity;
import com.cyneno.invest.mvp.ui.fragment.FollowFragment;
import com.cyneno.invest.view.FollowProPop;
import com.cyneno.invest.view.MarketKDialog;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.OrderInfoBean;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.ResCreateProBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.net.api.FollowAction;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.utils.UserUtil;
import com.elvilix.operate.view.SysLogoutDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The follow tab (page 3 of MainActivity's pager; its button stays hidden): experts and their open orders from the
 * server, sorted and filtered by product, copying an order through CreateOrderDialog, the chart popup, and
 * WiseRankActivity's ranking.
 */
@Config(qualifiers = "w360dp-h1200dp")
public class FollowTest extends AppTest {

    /**
     * The server lives for the whole class, so every user gets its own mobile. names() turns
     * "13900000001" into "139****0001".
     */
    private static final String ACE = "13900000001", BOB = "13900000002", CAT = "13900000004";

    @Test
    public void followTabListsExpertsFiltersAndCopiesAnOrder() throws Exception {
        // A bare Activity serves only as the context the app's actions need while the experts
        // trade.
        Activity host = start(Activity.class, null);
        // ACE closes with a profit and keeps a copper order open; BOB closes with a loss and keeps a silver order open.
        String aceOrder = expert(host, ACE, 48000, 49000, "501", 0);
        expert(host, BOB, 49000, 48500, "511", 0);
        // The viewer signs in last, so the follow tab is seen as this user.
        signInWith(host, "13900000003", 1000);

        MainActivity main = followTab();
        View follow = fragment(main, FollowFragment.class).getView();
        RecyclerView wise = follow.findViewById(R.id.rv_wise), orders = follow.findViewById(R.id.rv_follow);
        // Other tests of this class may leave experts on the server, so the expert list is cut
        // down to ACE and BOB with only().
        waitFor("experts and orders", () -> rows(orders, R.id.tv_name).size() == 2);
        assertEquals(names(ACE, BOB), only(rows(wise, R.id.tv_name), ACE, BOB));
        // BOB's open order was placed after ACE's, so newest first puts BOB on top.
        assertEquals("newest first", names(BOB, ACE), rows(orders, R.id.tv_name));

        follow.findViewById(R.id.rb_follow_profit).performClick();
        // ACE's closed trade made a profit and BOB's a loss, so sorting by profit puts ACE first;
        // by win rate it is again ACE.
        waitFor("by profit", () -> names(ACE, BOB).equals(rows(orders, R.id.tv_name)));
        follow.findViewById(R.id.rb_follow_def).performClick();
        waitFor("newest first again", () -> names(BOB, ACE).equals(rows(orders, R.id.tv_name)));
        follow.findViewById(R.id.rb_follow_win).performClick();
        waitFor("by win rate", () -> names(ACE, BOB).equals(rows(orders, R.id.tv_name)));
        follow.findViewById(R.id.rb_follow_level).performClick();
        waitFor("by level, equal levels newest first", () -> names(BOB, ACE).equals(rows(orders, R.id.tv_name)));

        follow.findViewById(R.id.rb_follow_pro).performClick();
        FollowProPop pop = find(main.getWindow().getDecorView(), FollowProPop.class);
        RecyclerView products = pop.findViewById(R.id.recycle_view);
        settle();
        // settle lays out the popup's list so that child 1 exists; the test expects that row to be
        // silver.
        products.getChildAt(1).performClick();
        waitFor("silver only", () -> names(BOB).equals(rows(orders, R.id.tv_name)));
        assertTrue(rows(orders, R.id.tv_pro_num).get(0).startsWith("白银"));

        orders.getChildAt(0).findViewById(R.id.tv_market).performClick();
        MarketKDialog chart = find(main.getWindow().getDecorView(), MarketKDialog.class);
        assertTrue(chart.isShow());
        // The chart opened from a silver order is expected to check the 5AG product group.
        assertTrue(group("5AG").isChecked());
        chart.dismiss();

        follow.findViewById(R.id.rb_follow_def).performClick();
        waitFor("both orders", () -> names(BOB, ACE).equals(rows(orders, R.id.tv_name)));
        // In newest-first order child 0 is BOB's order and child 1 is ACE's copper order, which is
        // the one copied.
        orders.getChildAt(1).findViewById(R.id.tv_follow).performClick();
        View copy = follow.findViewById(R.id.dialog_create_order);
        waitFor("order form", () -> copy.getVisibility() == View.VISIBLE);
        copy.findViewById(R.id.btn_submit).performClick();
        // A success dialog is recognised by its bt_to_order button, which the loading dialog
        // lacks.
        waitFor("order placed", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_to_order) != null);

        OrderInfoBean mine = openOrders(main).get(0);
        assertEquals("5CU", mine.getPro_code());
        // The copy's buy_type is expected to equal the id of ACE's copied order.
        assertEquals(aceOrder, String.valueOf(mine.getBuy_type()));
        fragment(main, FollowFragment.class).onRefresh();
        // After a refresh, ACE's row (index 1) should count the viewer's copy as "1人跟买".
        waitFor("copy counted", () -> rows(orders, R.id.tv_follow_des).get(1).startsWith("1人跟买"));

        follow.findViewById(R.id.tv_follow_more).performClick();
        Intent rank = shadowOf(main).getNextStartedActivity();
        assertEquals(WiseRankActivity.class.getName(), rank.getComponent().getClassName());
        // The ranking screen is built from the intent the button recorded, so it gets the same
        // extras.
        WiseRankActivity ranking = start(WiseRankActivity.class, rank);
        RecyclerView list = ranking.findViewById(R.id.rv_content);
        waitFor("ranking", () -> rows(list, R.id.tv_name).size() >= 2);
        // As with the expert list, only ACE and BOB are compared, because other experts may
        // appear.
        assertEquals(names(ACE, BOB), only(rows(list, R.id.tv_name), ACE, BOB));
        ranking.findViewById(R.id.tv_follow_rule).performClick();
        Intent rule = shadowOf(ranking).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals(NetConstantValue.getFollowRule(), rule.getStringExtra("url"));
    }

    @Test
    public void copyingNeedsLoginAndAStillOpenOrder() throws Exception {
        Activity host = start(Activity.class, null);
        String catOrder = expert(host, CAT, 48500, 49000, "501", 10);
        // Clearing the user info logs the app out, so tapping follow should bring up the login
        // prompt instead of the order form.
        UserUtil.clearUserInfo(host);

        MainActivity main = followTab();
        FollowFragment follow = fragment(main, FollowFragment.class);
        RecyclerView orders = follow.getView().findViewById(R.id.rv_follow);
        waitFor("CAT's order", () -> rows(orders, R.id.tv_name).contains(names(CAT).get(0)));
        // The row view is kept and tapped again after sign-in, so it must stay bound to CAT's
        // order.
        View row = orders.getChildAt(rows(orders, R.id.tv_name).indexOf(names(CAT).get(0)));
        row.findViewById(R.id.tv_follow).performClick();
        assertNotNull("login prompt", find(main.getWindow().getDecorView(), SysLogoutDialog.class));

        signInWith(main, "13900000005", 1000);
        // CAT's order reaches its 10% target and closes before the viewer copies it.
        admin("price", "{\"pro_code\":\"5CU\",\"price\":49400}");
        // The server logs a close as "CLOSE <mobile> <order id>". The whole log is passed as the
        // assertion message.
        assertTrue(server.log().toString(), server.log().toString().contains("CLOSE " + CAT + " " + catOrder));
        row.findViewById(R.id.tv_follow).performClick();
        View copy = follow.getView().findViewById(R.id.dialog_create_order);
        waitFor("order form", () -> copy.getVisibility() == View.VISIBLE);
        copy.findViewById(R.id.btn_submit).performClick();
        // The order form still opens, but submitting a copy of a closed order must give this toast
        // and create no position.
        waitFor("refusal", () -> "跟随的订单已平仓".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(openOrders(main).isEmpty());
    }

    // ------------------------------------------------------------------ helpers

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Ends this test's screens, so the event bus (a singleton that outlives the test) no longer reaches them. */
    @After
    public void destroyScreens() {
        // Controllers of every activity type are ended here, including the bare hosts and the
        // ranking screen.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, and the controller is kept
        // for the @After teardown.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** MainActivity switched to page 3 by tapping the follow tab's button, which shows once trading is on. */
    private MainActivity followTab() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The tab button can only be tapped once the products are loaded and the pager has
        // attached FollowFragment.
        waitFor("pager and products", () -> app.getProGroupList() != null
                && main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FollowFragment));
        // The button stays hidden until trading is on, so the test waits for it to be visible
        // before tapping it.
        waitFor("follow tab button", () -> main.findViewById(R.id.rb_follow).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.rb_follow).performClick();
        settle();
        assertEquals(3, main.getCurrentPage());
        return main;
    }

    /**
     * A user who traded: bought one copper lot at {@code from}, closed at {@code to}, and holds one open order of
     * {@code openGoods} with a target profit (%); returns its id.
     */
    private static String expert(Activity host, String mobile, double from, double to, String openGoods, int target) throws Exception {
        // signInWith credits 1000 in app 5, so the orders below can be paid for.
        signInWith(host, mobile, 1000);
        JSONObject allow = new JSONObject().put("allow_buy", 1);
        AppTest.<ResponseBean>fetch(cb -> new FollowAction(host).setFollowStatus(allow, cb));
        // Setting the price before each step fixes the prices at which the lot opens (from) and
        // closes (to); the open order opens at to.
        admin("price", "{\"pro_code\":\"5CU\",\"price\":" + from + "}");
        String closed = order(host, "501", 0);
        admin("price", "{\"pro_code\":\"5CU\",\"price\":" + to + "}");
        JSONObject close = new JSONObject().put("order_id", closed);
        // manualLiqui closes the first order at the price just set, which decides whether the
        // expert's closed trade is a profit or a loss.
        AppTest.<ResponseBean>fetch(cb -> new TradeAction(host).manualLiqui(close, cb));
        return order(host, openGoods, target);
    }

    private static void signInWith(Activity host, String mobile, int money) throws Exception {
        // Setting the login flag to false first makes signIn's final wait depend on this user's
        // login, not on an earlier user's.
        UserUtil.setIsLogin(host, false);
        signIn(host, mobile);
        admin("credit", "{\"mobile\":\"" + mobile + "\",\"app_id\":\"5\",\"amount\":" + money + "}");
    }

    /** Opens one lot of a goods, buying up, through TradeAction.createPro; returns the order id. */
    private static String order(Activity host, String goodsId, int target) throws Exception {
        // Uses one lot, trade_type 1 and stop_loss 0. target_profit is the caller's percentage,
        // with 0 when the caller passes none.
        JSONObject order = new JSONObject().put("goods_id", goodsId).put("trade_type", 1).put("amount", 1)
                .put("use_ticket", 0).put("target_profit", target).put("stop_loss", 0).put("app_id", "5").put("deferred", 1);
        ResCreateProBean made = fetch(cb -> new TradeAction(host).createPro(order, cb));
        return made.getResponse().getData().getOrder_id();
    }

    private static ProGroupBean group(String proCode) {
        // Searches the application's product groups in order and fails with the code if none
        // matches.
        for (ProGroupBean g : ((MyApplication) RuntimeEnvironment.getApplication()).getProGroupList())
            if (g.getPro_code().equals(proCode)) return g;
        throw new AssertionError(proCode);
    }

    /** The server's nicknames of these mobiles. */
    private static List<String> names(String... mobiles) {
        List<String> out = new ArrayList<>();
        // Keeps the first three and the last four digits and puts four asterisks in between.
        for (String m : mobiles) out.add(m.substring(0, 3) + "****" + m.substring(7));
        return out;
    }

    /** The rows that show these mobiles' nicknames, in their order. */
    private static List<String> only(List<String> rows, String... mobiles) {
        List<String> out = new ArrayList<>(rows);
        // retainAll keeps the rows' order and duplicates and drops every row not naming one of
        // these mobiles.
        out.retainAll(names(mobiles));
        return out;
    }

    /** The texts of one view in every shown row of a list. */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Only children that are currently laid out are read, and rows without that view id are
        // skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }
}
