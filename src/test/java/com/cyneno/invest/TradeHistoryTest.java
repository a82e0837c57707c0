/*
 * Drives MainActivity's trade tab end to end under Robolectric. A test account is seeded through
 * admin calls, and trades are opened and closed through TradeAction, as the order dialog would do
 * it. The numbers that result are then checked in the closed-trade list, the funds summary with
 * its paged money log, the recharge, withdraw and coupon links, and the platform picker across two
 * platforms. A second test checks the logged-out state, where each tab raises a login prompt. Each
 * wait polls a condition on the views with waitFor, because the lists fill asynchronously.
 */
package com.cyneno.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyneno.invest.activity.BeforeRechargeActivity;
import com.cyneno.invest.activity.ProfitBrocastActivity;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.ui.activity.CouponActivity;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.cyneno.invest.mvp.ui.activity.RegisterLoginActivity;
import com.cyneno.invest.mvp.ui.activity.WithDrawActivity;
import com.cyneno.invest.mvp.ui.fragment.TradeFragment;
import com.elvilix.operate.model.ResCreateProBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.service.SocketService;
import com.elvilix.operate.utils.UserUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;

/** The trade tab: closed trades, funds and the money log, the platform switch; ProfitBrocastActivity. */
public class TradeHistoryTest extends AppTest {

    @Test
    public void closedTradesFundsAndMoneyLogShowAndFollowThePlatformSwitch() throws Exception {
        String mobile = "13700000001";
        MainActivity main = start(mobile, 2000);
        // Credited under app 7, not 5: this 50 appears only after the switch to app 7, as that
        // platform's whole balance and its single log row.
        admin("credit", "{\"mobile\":\"" + mobile + "\",\"app_id\":\"7\",\"amount\":50}");
        // Two of goods 501, which the funds page later counts as the 2 coupons.
        admin("grant", "{\"mobile\":\"" + mobile + "\",\"goods_id\":\"501\",\"count\":2}");
        // Sixteen separate credits of 1 add 16 log rows and raise the balance to 2016. With the
        // 2000 opening row, 2 opens and 2 closes, that makes 21 rows, one more than the first page
        // of 20, so the pull-up below has a second page to fetch.
        for (int i = 0; i < 16; i++) {
            admin("credit", "{\"mobile\":\"" + mobile + "\",\"app_id\":\"5\",\"amount\":1}");
        }
        // a buy up and a buy down of 1 lot (deposit 500, fee 35, 0.2 a point), closed 100 points higher
        String up = open(main, 1), down = open(main, 2);
        // 100 points at 0.2 a point is 20, so the up trade closes at +20 and the down trade at
        // -20.
        admin("price", "{\"pro_code\":\"5CU\",\"price\":48600}");
        close(main, up);
        close(main, down);

        View trade = tradeTab(main);
        trade.findViewById(R.id.rb_trade_history).performClick();
        // The closed-trade list sits inside lv_trade_detail under android.R.id.list. Its child
        // count is the number of group rows laid out, so 2 means both trades arrived and neither
        // is expanded.
        ExpandableListView history = (ExpandableListView) trade.findViewById(R.id.lv_trade_detail).findViewById(android.R.id.list);
        waitFor("closed trades", () -> history.getChildCount() == 2);
        // The down trade, opened second, is listed first. Each row gives direction, goods with lot
        // count, and the price result without the fee.
        assertEquals("买跌\n铜1手\n-20.00\n买涨\n铜1手\n20.00\n", texts(history));
        // Expanding group 0 shows the down trade's net: -20 price result minus the 35 fee is -55.
        history.performItemClick(history.getChildAt(0), 0, 0);
        settle();
        assertTrue(texts(history), texts(history).contains("实际盈亏 -55.00元"));

        // ProfitBrocastActivity shows the trade handed to it as "bean"
        Intent intent = new Intent(main, ProfitBrocastActivity.class)
                .putExtra("bean", (Serializable) history.getExpandableListAdapter().getGroup(0));
        // The adapter's group 0 is the same down trade object; the cast selects putExtra's
        // Serializable overload. The activity is built from that intent, and its whole window text
        // must show direction, result, manual close (it was closed via manualLiqui) and the -55
        // net.
        String shown = texts(Robolectric.buildActivity(ProfitBrocastActivity.class, intent).setup().get().getWindow().getDecorView());
        assertTrue(shown, shown.contains("买跌") && shown.contains("-20.00") && shown.contains("手动平仓") && shown.contains("-55.00元"));

        // funds: balance 2016 - 2 x 535 + 520 + 480, 2 coupons, 2 x 35 points; the log pages by 20 on pull-up
        trade.findViewById(R.id.rb_fund_record).performClick();
        TextView balance = trade.findViewById(R.id.tv_account_balance);
        // The money log is a pull-to-refresh wrapper; its inner ListView holds the rows and the
        // adapter.
        PullToRefreshBase<?> log = trade.findViewById(R.id.lv_fund_record);
        ListView rows = (ListView) log.getRefreshableView();
        // Both conditions are awaited together so that neither value is read half-loaded: 2016 -
        // 1070 + 520 + 480 gives 1946.00, and the first page holds 20 rows.
        waitFor("funds", () -> "1946.00".equals(balance.getText().toString()) && rows.getAdapter().getCount() == 20);
        assertEquals("2", text(trade, R.id.tv_account_ticket));
        assertEquals("70", text(trade, R.id.tv_account_integraal));
        // The newest entries include the down trade's close with its -20 price result.
        assertTrue(texts(rows), texts(rows).contains("平仓 铜 盈亏-20.00"));
        // Selecting row 19, the last of the page, puts the list at its end, where a pull-up
        // gesture asks for more rows.
        rows.setSelection(19);
        settle();
        pullUp(log, 50, 200);
        // Page two brings only the 21st row, the oldest.
        waitFor("second page", () -> rows.getAdapter().getCount() == 21);
        // ListView makes views only for rows on screen, so row 20 is scrolled in before the texts
        // are read. It is the opening 2000.00 entry.
        rows.setSelection(20);
        settle();
        assertTrue(texts(rows), texts(rows).contains("\n2000.00\n"));

        // links: recharge, withdraw, coupons
        Class<?>[] screens = {BeforeRechargeActivity.class, WithDrawActivity.class, CouponActivity.class};
        int[] links = {R.id.tv_recharge, R.id.tv_withdrawal, R.id.tv_ticket};
        for (int i = 0; i < links.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own link.
            trade.findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // the platform picker: app 7 everywhere, the feed restarted for it; logged in there, the lists load app 7's data
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The picker offers 东方贵金属, which is app 7; both MyApplication and the stored UserUtil
        // value must follow it.
        switchPlatform(main, trade, "东方贵金属");
        assertEquals("7", app.getAppId());
        assertEquals("7", UserUtil.getAppId(app));
        Intent feed = null;
        // Reads the started-service queue to its end, so feed is the most recent start, the one
        // after the switch.
        for (Intent started; (started = shadowOf(main).getNextStartedService()) != null; ) {
            feed = started;
        }
        assertEquals(SocketService.class.getName(), feed.getComponent().getClassName());
        assertEquals("7", feed.getStringExtra("id"));
        // Under app 7 the account is not logged in and a prompt is showing. Confirming it starts
        // RegisterLoginActivity, which is built here from that very intent.
        main.findViewById(R.id.tv_confirm).performClick();
        RegisterLoginActivity login = Robolectric.buildActivity(RegisterLoginActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_submit).performClick();
        // Login finishes asynchronously, so the test waits for the flag before reloading the tabs.
        waitFor("login under app 7", () -> UserUtil.getIsLogin(app));
        trade.findViewById(R.id.rb_trade_history).performClick();
        // App 7 has no trades, so the empty-state view shows in place of the list and no rows
        // exist.
        waitFor("no trades in app 7", () -> trade.findViewById(R.id.view_trade_history).findViewById(R.id.rl_no_order).getVisibility() == View.VISIBLE);
        assertEquals(0, history.getChildCount());
        trade.findViewById(R.id.rb_fund_record).performClick();
        // App 7's only money is the 50 credit, which is one log row.
        waitFor("app 7 funds", () -> "50.00".equals(balance.getText().toString()) && rows.getAdapter().getCount() == 1);

        // and back: app 5's funds again
        switchPlatform(main, trade, "银河商品");
        // No login step is repeated here; app 5's 1946.00 and its first page of 20 come back.
        waitFor("app 5 funds", () -> "1946.00".equals(balance.getText().toString()) && rows.getAdapter().getCount() == 20);
        assertEquals("5", app.getAppId());
    }

    @Test
    public void loggedOutUserSeesNoRecordsAndIsAskedToLogIn() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        waitFor("app list", () -> !app.getAppId().isEmpty() && app.getAppInfoBean() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View trade = tradeTab(main);
        // the positions page asked first; then each of these pages asks again
        main.findViewById(R.id.tv_cancel).performClick();
        for (int tab : new int[]{R.id.rb_trade_history, R.id.rb_fund_record}) {
            // Each round first checks that the previous prompt is gone (no tv_cancel in the
            // window). It then opens the tab, lets it run, and cancels the new login prompt the
            // tab raises.
            assertEquals(null, main.findViewById(R.id.tv_cancel));
            trade.findViewById(tab).performClick();
            settle();
            main.findViewById(R.id.tv_cancel).performClick();
        }
        // With both prompts cancelled, the pages stay empty: no closed trades, and a balance of
        // "0" rather than "0.00".
        assertEquals(0, ((ExpandableListView) trade.findViewById(R.id.lv_trade_detail).findViewById(android.R.id.list)).getCount());
        assertEquals("0", text(trade, R.id.tv_account_balance));
        // recharge and withdraw ask to log in instead of opening
        for (int link : new int[]{R.id.tv_recharge, R.id.tv_withdrawal}) {
            trade.findViewById(link).performClick();
            // A guest's tap starts nothing but a prompt; only the prompt's confirm button starts
            // RegisterLoginActivity.
            assertEquals(null, shadowOf(main).getNextStartedActivity());
            main.findViewById(R.id.tv_confirm).performClick();
            assertEquals(RegisterLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // ------------------------------------------------------------------ helpers

    /** An order as CreateOrderDialog sends it: 1 lot of goods 503 (copper, 500 a lot), no stops; returns its id. */
    private static String open(MainActivity main, int tradeType) throws Exception {
        // trade_type is 1 for the up trade and 2 for the down trade in the first test. amount is
        // the lot count, and app_id ties the order to app 5.
        JSONObject order = new JSONObject().put("goods_id", "503").put("trade_type", tradeType).put("amount", 1)
                .put("use_ticket", 0).put("target_profit", 0).put("stop_loss", 0).put("app_id", "5").put("deferred", 1);
        // fetch hands a callback to createPro and returns the ResCreateProBean response. Its data
        // carries the new order id that close needs later.
        ResCreateProBean bean = fetch(cb -> new TradeAction(main).createPro(order, cb));
        return bean.getResponse().getData().getOrder_id();
    }

    private static void close(MainActivity main, String orderId) throws Exception {
        JSONObject order = new JSONObject().put("order_id", orderId);
        // The explicit ResponseBean type argument gives fetch its response type, since the result
        // is discarded and nothing else fixes it.
        AppTest.<ResponseBean>fetch(cb -> new TradeAction(main).manualLiqui(order, cb));
    }

    private static View tradeTab(MainActivity main) throws Exception {
        // settle lets the tab switch finish, so that TradeFragment is attached and has a view
        // before it is looked up.
        main.findViewById(R.id.rb_trade).performClick();
        settle();
        return fragment(main, TradeFragment.class).getView();
    }

    /** Taps the platform name, then the named platform in the drop-down. */
    private static void switchPlatform(MainActivity main, View trade, String name) throws Exception {
        trade.findViewById(R.id.tv_app_name).performClick();
        settle();
        ListView apps = trade.findViewById(R.id.lv_app_list);
        // The drop-down lists exactly one row, the platform that is not current. Each switch
        // asserts which platform is offered before tapping it.
        assertEquals(1, apps.getChildCount());
        assertEquals(name, ((TextView) apps.getChildAt(0)).getText().toString());
        apps.performItemClick(apps.getChildAt(0), 0, 0);
        // The header shows the new name right after the tap; the final settle then lets the
        // reloads run.
        assertEquals(name, text(trade, R.id.tv_app_name));
        settle();
    }
}
