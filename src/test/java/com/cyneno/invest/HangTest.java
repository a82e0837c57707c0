/*
 * Drives the trade tab's hang (limit) order pages against the test server. hang() places each
 * order straight through TradeAction, bypassing the dialog, and openHangTab() then opens the
 * pending page, whose rows are checked, edited, cancelled and followed into history. A price
 * pushed with admin("price") makes the server fill any listed order the price reaches, so every
 * assertion after that call depends on which orders were still pending. The steps within each test
 * build on one another and must stay in order.
 */
package com.cyneno.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyneno.invest.activity.HangHistoryDetailsActivity;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.cyneno.invest.mvp.ui.fragment.TradeFragment;
import com.elvilix.operate.model.ResCreateProBean;
import com.elvilix.operate.net.api.TradeAction;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Hang (limit) orders on the trade tab: pending list, edit, cancel, fill, history and its detail screen. */
public class HangTest extends AppTest {

    @Test
    public void hangOrderIsListedEditedCancelledAndAFilledOneShowsInHistory() throws Exception {
        // The second argument is the user's money, as the later test's comment about 11 shows;
        // 1000 covers both orders placed here.
        MainActivity main = start("13900000001", 1000);
        hang(main, "48000");
        View trade = openHangTab(main);
        ListView pending = list(trade, R.id.view_hang_ing);
        waitFor("pending row", () -> pending.getChildCount() == 1);
        assertTrue(texts(pending), texts(pending).contains("挂单价48000.0"));
        // the change since the last close, in per cent: "48500.0 +166.0 +0.34%"
        String[] change = ((TextView) pending.getChildAt(0).findViewById(R.id.tv_pro_mum)).getText().toString().split(" ");
        // Only the change and the per-cent fields are parsed; the current price 48500 is written
        // into the check.
        double points = Double.parseDouble(change[1]);
        // The per cent is the change over the last close, which is the price minus the change:
        // with +166.0 this gives 16600 / 48334 ≈ 0.3434, shown as 0.34, and the tolerance allows
        // for the two-decimal rounding.
        assertEquals(points * 100 / (48500 - points), Double.parseDouble(change[2].replace("%", "")), 0.00501);

        // edit: the dialog opens in edit mode with the order's price; a new price goes to the server
        pending.getChildAt(0).findViewById(R.id.tv_hang_edit).performClick();
        View dialog = trade.findViewById(R.id.dialog_create_order);
        waitFor("edit dialog", () -> dialog.getVisibility() == View.VISIBLE);
        EditText price = dialog.findViewById(R.id.et_price_num);
        assertEquals("48000.0", price.getText().toString());
        price.setText("47900");
        dialog.findViewById(R.id.btn_submit).performClick();
        // The result appears in a new dialog, so the latest dialog is polled rather than the edit
        // panel.
        waitFor("edit done", () -> text(ShadowDialog.getLatestDialog(), R.id.tv_content).equals("修改成功"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        // The row has to come back from the server with the new price before the next steps use
        // it.
        waitFor("reloaded row", () -> texts(pending).contains("挂单价47900.0"));

        // the row's product opens the market tab
        pending.getChildAt(0).findViewById(R.id.rl_pro_details).performClick();
        // Clicking the product switches MainActivity to page 1, the market tab; turnToPage(2) goes
        // back so the pending rows can be used again.
        settle();
        assertEquals(1, main.getCurrentPage());
        main.turnToPage(2);

        // cancel after the centre dialog
        pending.getChildAt(0).findViewById(R.id.tv_hang_cancle).performClick();
        // The confirmation dialog is the latest one shown; tv_right confirms and tv_left backs
        // out, as the second test uses it.
        Dialog centre = ShadowDialog.getLatestDialog();
        assertEquals("撤销挂单", text(centre, R.id.tv_content));
        centre.findViewById(R.id.tv_right).performClick();
        waitFor("cancelled", () -> "撤单成功".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // The adapter count is used because an empty list has no child rows to count.
        assertEquals(0, pending.getAdapter().getCount());

        // a hang order the price reaches is filled
        hang(main, "48200");
        // The price reaches the 48200 order just placed; the server log is the only evidence of
        // the fill at this point.
        admin("price", "{\"pro_code\":\"5CU\",\"price\":48200}");
        assertTrue(server.log().toString(), server.log().toString().contains("已成交"));

        trade.findViewById(R.id.rb_history).performClick();
        ListView history = list(trade, R.id.view_hang_history);
        // History holds both finished orders, the cancelled one and the filled one, with one
        // success and one failure status between them.
        waitFor("history rows", () -> history.getChildCount() == 2);
        assertTrue(texts(history), texts(history).contains("挂单成功"));
        assertTrue(texts(history), texts(history).contains("挂单失败"));
        history.getChildAt(0).findViewById(R.id.rl_root).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HangHistoryDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started activity, so the details screen is built from the
        // recorded intent.
        HangHistoryDetailsActivity details = Robolectric.buildActivity(HangHistoryDetailsActivity.class, next).setup().get();
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("挂单价48200.0") && shown.contains("挂单成功") && shown.contains("买涨"));
    }

    @Test
    public void cancelWaitsForConfirmationAndTheFillChecksTheMoneyAgain() throws Exception {
        // 11 is enough money to open one lot (10 plus fee 1) but not two.
        MainActivity main = start("13900000002", 11);
        hang(main, "48000");
        hang(main, "48000");
        View trade = openHangTab(main);
        ListView pending = list(trade, R.id.view_hang_ing);
        // Both orders are at the same price, so the later fill reaches both at once.
        waitFor("pending rows", () -> pending.getAdapter().getCount() == 2);

        // "取消" in the centre dialog keeps the order on the server
        pending.getChildAt(0).findViewById(R.id.tv_hang_cancle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        // Switching to history and back reloads the pending page, so the count below reflects the
        // server and not just the screen.
        trade.findViewById(R.id.rb_history).performClick();
        trade.findViewById(R.id.rb_hanging).performClick();
        settle();
        assertEquals(2, pending.getAdapter().getCount());

        // the price reaches both: the money (11) pays one lot (10 + fee 1) only, so the other fails
        admin("price", "{\"pro_code\":\"5CU\",\"price\":48000}");
        // a listed order that has already been filled can't be cancelled: the server's word is shown
        pending.getChildAt(0).findViewById(R.id.tv_hang_cancle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitFor("refusal", () -> "挂单不存在或已结束".equals(ShadowToast.getTextOfLatestToast()));

        trade.findViewById(R.id.rb_history).performClick();
        ListView history = list(trade, R.id.view_hang_history);
        waitFor("history rows", () -> history.getChildCount() == 2);
        // History row order is not fixed here, so the failed row's index is found from its text;
        // the other row must then be the filled one.
        int failed = texts(history.getChildAt(0)).contains("挂单失败") ? 0 : 1;
        assertTrue(texts(history), texts(history.getChildAt(1 - failed)).contains("挂单成功"));
        history.getChildAt(failed).findViewById(R.id.rl_root).performClick();
        HangHistoryDetailsActivity details = Robolectric.buildActivity(HangHistoryDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        String shown = texts(details.getWindow().getDecorView());
        // The details screen shows the server's reason for the failed fill.
        assertTrue(shown, shown.contains("挂单失败原因：挂单失败：余额不足，请充值"));
    }

    // ------------------------------------------------------------------ helpers

    /** A hang order as CreateOrderDialog sends it: 1 lot of goods 501 (copper), buy up, allowing 1 point. */
    private static void hang(MainActivity main, String price) throws Exception {
        // The price goes as a string and the other fields as the types the server expects; only
        // the price varies between calls.
        JSONObject order = new JSONObject().put("price", price).put("float_point", "1").put("goods_id", "501")
                .put("trade_type", 1).put("amount", 1).put("use_ticket", 0).put("stop_profit", 0).put("stop_loss", 0)
                .put("app_id", "5").put("deferred", 1);
        // The test continues only after the server has answered, so the order exists before any
        // list is opened.
        AppTest.<ResCreateProBean>fetch(cb -> new TradeAction(main).createHangPro(order, cb));
    }

    /** The trade tab's hang-order page. */
    private static View openHangTab(MainActivity main) throws Exception {
        // The trade tab has to be selected first so that TradeFragment has a view to search.
        main.findViewById(R.id.rb_trade).performClick();
        View trade = fragment(main, TradeFragment.class).getView();
        trade.findViewById(R.id.rb_hang_order).performClick();
        // settle() lets the hang page load its rows before callers start waiting on them.
        settle();
        return trade;
    }

    /**
     * Both hang pages hold a list with the same android.R.id.list id, so the search starts from
     * the page's own id to get the right one.
     */
    private static ListView list(View trade, int pageId) {
        return (ListView) trade.findViewById(pageId).findViewById(android.R.id.list);
    }
}
