/*
 * Exercises the trade tab's open positions in MainActivity with the price feed running. Positions
 * are opened through the app's own order request, the server's price is moved through the admin
 * hook, and the tests then check the list rows, the sell dialog, the server log and the server's
 * open orders. The helpers share one flow: start signs in and credits the user, order opens a
 * position and returns its build price so later prices can be set relative to it, and positions
 * shows the tab. Rows are read through rows and row, which first force a layout.
 */
package com.cyneno.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.cyneno.invest.mvp.ui.activity.OrderDetailsActivity;
import com.cyneno.invest.mvp.ui.fragment.TradeFragment;
import com.elvilix.operate.model.OrderInfoBean;
import com.elvilix.operate.model.ResCreateProBean;
import com.elvilix.operate.net.api.TradeAction;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The trade tab's open positions: live profit from the feed, close, add to a held product, the order details page. */
public class PositionsTest extends AppTest {

    /**
     * Two positions on good 502: an up order of 2 lots, then a down order of 1, so the newer down
     * order is row 0 and the up order is row 1.
     */
    @Test
    public void positionsShowLiveProfitCloseAndSaveDetails() throws Exception {
        MainActivity main = start("13700000001");
        double build = order(main, "502", 1, 2, 0);
        order(main, "502", 2, 1, 0);
        ListView list = positions(main);
        waitFor("two rows", () -> rows(list) == 2);

        // A rise of 100 over the first build price gives 4 per lot, so the 2-lot up order shows
        // 8.0 and the 1-lot down order -4.0.
        admin("price", "{\"pro_code\":\"5CU\",\"price\":" + (build + 100) + "}");
        waitFor("live profit", () -> "8.0".equals(text(row(list, 1), R.id.tv_profit_loss)));
        assertEquals("-4.0", text(row(list, 0), R.id.tv_profit_loss));
        assertEquals("铜1千克", text(row(list, 1), R.id.tv_pro_name));

        // close the up order
        click(row(list, 1).findViewById(R.id.bt_sell));
        Dialog sell = ShadowDialog.getLatestDialog();
        // Before confirming, the sell dialog repeats the row's lots and its live profit.
        assertEquals("2", text(sell, R.id.tv_dialog_pro_amount));
        assertEquals("8.0", text(sell, R.id.tv_dialog_pro_result));
        click(sell.findViewById(R.id.bt_dialog_confirm));
        waitFor("row removed", () -> rows(list) == 1);
        // The server logs the close with the user's mobile, an order id, the price, profit 8.00
        // and type 2; afterwards only the down order remains open.
        assertTrue(server.log().stream().anyMatch(l -> l.matches("CLOSE 13700000001 \\d+ @.* pl 8\\.00 type 2")));
        List<OrderInfoBean> open = openOrders(main);
        assertEquals(1, open.size());
        assertEquals(2, open.get(0).getTrade_type());

        // the details page shows the order and saves its stop loss
        click(row(list, 0).findViewById(R.id.bt_edit));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        assertEquals("买跌", text(details, R.id.tv_order_type));
        assertEquals("铜1千克(5CU)", text(details, R.id.tv_pro_name));
        assertEquals("-4.0", text(details, R.id.tv_profit));
        // The stop-loss bar starts at 0, the stop the order was opened with.
        assertEquals(0, value(details, R.id.sbr_down));
        ((SeekBar) details.findViewById(R.id.sbr_down).findViewById(R.id.sb_progress)).setProgress(50);
        // Once confirmed, progress 50 on the inner SeekBar becomes a stop loss of 50 on the
        // server, as read back from the open orders below.
        click(details.findViewById(R.id.bt_confirm));
        waitFor("saved", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("50", openOrders(main).get(0).getStop_loss());
        click(details.findViewById(R.id.bt_cancel));
        // Cancel finishes the details page.
        assertTrue(details.isFinishing());
    }

    /**
     * A 1-lot up order with a stop loss of 10: a drop of 300 would lose 12 at the 4 per lot per
     * 100 seen above, which is past the stop. The server closes the order and logs -10.00 with
     * type 4, and the list reloads to empty and shows the no-order view.
     */
    @Test
    public void aStopHitOnTheServerReloadsTheList() throws Exception {
        MainActivity main = start("13700000002");
        double build = order(main, "502", 1, 1, 10);
        ListView list = positions(main);
        waitFor("one row", () -> rows(list) == 1);
        admin("price", "{\"pro_code\":\"5CU\",\"price\":" + (build - 300) + "}");
        waitFor("stopped order gone", () -> rows(list) == 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_no_order).getVisibility());
        assertTrue(server.log().stream().anyMatch(l -> l.matches("CLOSE 13700000002 \\d+ @.* pl -10\\.00 type 4")));
    }

    /**
     * Opening hours of 00:00-00:00 mark the product as closed, so adding to it shows the 已休市
     * prompt; with hours of 00:00-24:00, the buy-down button opens the trade tab's order dialog
     * with buy-down already chosen.
     */
    @Test
    public void addingToAHeldProductOpensTheOrderDialogUnlessClosed() throws Exception {
        MainActivity main = start("13700000003");
        order(main, "502", 1, 1, 0);
        ListView list = positions(main);
        waitFor("one row", () -> rows(list) == 1);

        admin("hours", "{\"pro_code\":\"5CU\",\"open_timespan\":\"00:00-00:00\"}");
        try {
            click(row(list, 0).findViewById(R.id.bt_buy_up));
            waitFor("closed prompt", () -> ShadowDialog.getLatestDialog() != null
                    && "已休市".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_title)));
        } finally {
            // Restored in finally so that later tests get full trading hours even when the wait
            // fails.
            admin("hours", "{\"pro_code\":\"5CU\",\"open_timespan\":\"00:00-24:00\"}");
        }
        // The closed prompt is dismissed before the next tap.
        ShadowDialog.getLatestDialog().dismiss();

        click(row(list, 0).findViewById(R.id.bt_buy_down));
        View dialog = fragment(main, TradeFragment.class).getView().findViewById(R.id.dialog_create_order);
        waitFor("order dialog", () -> dialog.getVisibility() == View.VISIBLE);
        assertTrue(((android.widget.RadioButton) dialog.findViewById(R.id.rb_buy_down)).isChecked());
        dialog.findViewById(R.id.btn_submit).performClick();
        // Submitting adds a second row; the newest open order comes first and is the down order on
        // 502.
        waitFor("two rows", () -> rows(list) == 2);
        List<OrderInfoBean> open = openOrders(main);
        assertEquals("502", open.get(0).getGoods_id());
        assertEquals(2, open.get(0).getTrade_type());
    }

    // ------------------------------------------------------------------ helpers

    /** The launcher's MainActivity with the price feed the app starts, and a new user signed in with 1000 in app 5. */
    private MainActivity start(String mobile) throws Exception {
        // The credit of 1000 goes to app 5, the same app_id that every order below sends.
        MainActivity main = startWithFeed(mobile);
        admin("credit", "{\"mobile\":\"" + mobile + "\",\"app_id\":\"5\",\"amount\":1000}");
        return main;
    }

    /** Opens a position through the app's TradeAction (the order dialog's request); returns its build price. */
    private static double order(MainActivity main, String goods, int type, int amount, int stopLoss) throws Exception {
        // These are the fields the order dialog sends: no ticket, no target profit, deferred set
        // to 1, and the given stop loss, which is 0 except in the stop test.
        JSONObject j = new JSONObject().put("goods_id", goods).put("trade_type", type).put("amount", amount).put("use_ticket", 0)
                .put("target_profit", 0).put("stop_loss", stopLoss).put("app_id", "5").put("deferred", 1);
        // fetch waits for the TradeAction callback and returns its result, so the position exists
        // on the server before the list is read.
        ResCreateProBean bean = fetch(cb -> new TradeAction(main).createPro(j, cb));
        return bean.getResponse().getData().getBuild_price();
    }

    /** The trade tab's positions list, shown. */
    private static ListView positions(MainActivity main) throws Exception {
        // rb_trade switches the main screen to the trade tab, and settle runs the pending work
        // before the fragment's view is looked up.
        main.findViewById(R.id.rb_trade).performClick();
        settle();
        return ((PullToRefreshListView) fragment(main, TradeFragment.class).getView().findViewById(R.id.lv_order_list)).getRefreshableView();
    }

    /** The rows the list shows (laid out again first, since rows come and go). */
    private static int rows(ListView list) {
        // Rows only exist as children after a layout pass, so each call measures the list and lays
        // it out at a fixed 720 by 2000 pixels; the child count then tracks the current data.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.getChildCount();
    }

    private static View row(ListView list, int position) {
        // The list is laid out first so that the child at the given position reflects the latest
        // data.
        rows(list);
        return list.getChildAt(position);
    }

    private static int value(OrderDetailsActivity details, int id) {
        // MySeekBar reports the value it shows, here the stop loss chosen on the details page.
        return ((com.elvilix.operate.view.MySeekBar) details.findViewById(id)).getValue();
    }
}
