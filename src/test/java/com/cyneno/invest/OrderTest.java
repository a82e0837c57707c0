/*
 * Exercises order placement on the market tab under Robolectric. Each test starts from
 * startWithFeed with its own phone number and seeds money, vouchers or trading hours through admin
 * calls. It then drives the create-order panel embedded in MarketKFragment's view and checks the
 * open orders and balances read back from the server. The flows are an up, a down and a hang order
 * with their deposits and fees, the recharge gate on a zero balance with a voucher order, the
 * closed-market prompt, and the novice ticket order offered after login. marketTab switches to the
 * market page before any lookup in the fragment's view.
 */
package com.cyneno.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cyneno.invest.activity.BeforeRechargeActivity;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.cyneno.invest.mvp.ui.activity.RegisterLoginActivity;
import com.cyneno.invest.mvp.ui.fragment.MarketKFragment;
import com.cyneno.invest.view.MarketKDialog;
import com.elvilix.operate.model.OrderInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Placing orders from the market tab (buy up, buy down, hang order), the money and market-hours gates, the novice ticket order. */
public class OrderTest extends AppTest {

    @Test
    public void upDownAndHangOrdersTakeDepositAndFee() throws Exception {
        MainActivity main = startWithFeed("13900000001");
        admin("credit", "{\"mobile\":\"13900000001\",\"app_id\":\"5\",\"amount\":1000}");
        View market = marketTab(main);
        waitFor("balance on the market tab", () -> text(market, R.id.tv_avi_money).equals("可用资金 1000.00"));

        click(market.findViewById(R.id.bt_buy_up));
        View dialog = market.findViewById(R.id.dialog_create_order);
        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertEquals("铜", text(dialog, R.id.tv_pro_name));
        assertEquals("1000.00", text(dialog, R.id.tv_available_amount));
        click(dialog.findViewById(R.id.cb_deferred)); // 持仓过夜 ticked: deferred 1
        dialog.findViewById(R.id.btn_submit).performClick();
        waitFor("success dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_to_order) != null);
        // 1000 minus the deposit of 10 and the fee of 1 for one lot of goods 501 gives 989.00.
        waitFor("balance after the up order", () -> text(market, R.id.tv_avi_money).equals("可用资金 989.00"));

        // down, on the 100 yuan goods, two lots
        click(market.findViewById(R.id.bt_buy_down));
        RecyclerView specs = dialog.findViewById(R.id.recycle_product_spec);
        // Measured and laid out at 720 by 200 so the spec rows exist as children; child 1 is the
        // second spec, goods 502.
        specs.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        specs.layout(0, 0, 720, 200);
        click(specs.getChildAt(1).findViewById(R.id.rb_spec));
        // bt_add raises the amount from one lot to two.
        click(dialog.findViewById(R.id.sbr_amount_green).findViewById(R.id.bt_add));
        // 216.0 is the deposit of 200 plus the fee of 16 for two lots, and 989 minus 216 gives
        // 773.00.
        assertEquals("216.0", text(dialog, R.id.tv_order_price));
        click(dialog.findViewById(R.id.cb_deferred)); // left empty: deferred 2
        dialog.findViewById(R.id.btn_submit).performClick();
        waitFor("balance after the down order", () -> text(market, R.id.tv_avi_money).equals("可用资金 773.00"));

        // The hang button opens the same panel with the hang-order price row.
        click(market.findViewById(R.id.bt_show_order));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_hang).getVisibility());
        // The limit is set 50 below the current price so it does not fill at once; only two orders
        // are open until the price moves.
        double price = Double.parseDouble(text(dialog, R.id.tv_now_price)) - 50;
        ((EditText) dialog.findViewById(R.id.et_price_num)).setText(String.valueOf(price));
        dialog.findViewById(R.id.btn_submit).performClick();
        waitFor("hang success dialog", () -> "挂单成功".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_content)));
        assertEquals(2, openOrders(main).size());
        // Moving the price to the limit fills the hang order, which becomes the third open order.
        admin("price", "{\"pro_code\":\"5CU\",\"price\":" + price + "}");

        List<OrderInfoBean> orders = openOrders(main);
        assertEquals(3, orders.size());
        // Newest first, each as goods, trade type, amount, deposit, fee and deferred: the filled
        // hang order (deferred 2, as the box stayed unticked after the down order), the down
        // order, then the first up order with deferred 1.
        String[] expected = {"501 1 1 10.0 1.0 2", "502 2 2 200.0 16.0 2", "501 1 1 10.0 1.0 1"};
        for (int i = 0; i < 3; i++) {
            OrderInfoBean o = orders.get(i);
            assertEquals(expected[i], o.getGoods_id() + " " + o.getTrade_type() + " " + o.getAmount() + " " + o.getTrade_deposit() + " " + o.getTrade_fee() + " " + o.getDeferred());
        }
        // The hang order opens at its limit price.
        assertEquals(price, orders.get(0).getBuild_price(), 0.001);
        // 773 minus 11 for the hang order gives 762.00.
        assertEquals("762.00", account(main).getResponse().getData().getTotal_balance());

        // the success dialog's button leads to the positions list
        Dialog success = null;
        // The latest dialog may be the hang-success one, so all shown dialogs are searched for
        // bt_to_order; the last match wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.bt_to_order) != null) success = d;
        }
        success.findViewById(R.id.bt_to_order).performClick();
        settle();
        // Page 2 is the positions list.
        assertEquals(2, main.getCurrentPage());
    }

    @Test
    public void withoutMoneyTheOrderLeadsToRechargeButAVoucherPays() throws Exception {
        MainActivity main = startWithFeed("13900000002");
        // One voucher of goods 501 for the last order in this test.
        admin("grant", "{\"mobile\":\"13900000002\",\"goods_id\":\"501\",\"count\":1}");
        View market = marketTab(main);
        waitFor("balance on the market tab", () -> text(market, R.id.tv_avi_money).equals("可用资金 0.00"));
        // On a zero balance, both the up order and the hang order at price 40000 hit the recharge
        // gate.
        for (int button : new int[]{R.id.bt_buy_up, R.id.bt_show_order}) {
            click(market.findViewById(button));
            View dialog = market.findViewById(R.id.dialog_create_order);
            ((EditText) dialog.findViewById(R.id.et_price_num)).setText("40000");
            dialog.findViewById(R.id.btn_submit).performClick();
            waitFor("recharge prompt", () -> "您的余额不足，请充值！".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_title)));
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            // Confirming the prompt queues the recharge screen; reading it also drains the queue
            // for the next pass.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(BeforeRechargeActivity.class.getName(), next.getComponent().getClassName());
            // Clears the dialog record, so the next pass's latest dialog is its own prompt.
            ShadowDialog.reset();
        }
        assertEquals(0, openOrders(main).size());

        click(market.findViewById(R.id.bt_buy_up));
        View dialog = market.findViewById(R.id.dialog_create_order);
        // The panel shows one usable voucher.
        assertEquals("1", text(dialog, R.id.tv_ticket));
        dialog.findViewById(R.id.cb_ticket).performClick();
        // With the voucher ticked, the order goes through despite the empty balance.
        dialog.findViewById(R.id.btn_submit).performClick();
        waitFor("success dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_to_order) != null);
        List<OrderInfoBean> orders = openOrders(main);
        assertEquals(1, orders.get(0).getUse_ticket());
        // A voucher order has use_ticket 1 and no fee, and the balance stays 0.00.
        assertEquals(0, orders.get(0).getTrade_fee(), 0.001);
        assertEquals("0.00", account(main).getResponse().getData().getTotal_balance());
    }

    @Test
    public void aClosedMarketShowsTheClosedPrompt() throws Exception {
        MainActivity main = startWithFeed("13900000003");
        View market = marketTab(main);
        // A span of 00:00-00:00 leaves 5CU with no trading time.
        admin("hours", "{\"pro_code\":\"5CU\",\"open_timespan\":\"00:00-00:00\"}");
        try {
            // Inside try, so the hours are restored even if an assertion fails.
            waitFor("trade buttons disabled", () -> !market.findViewById(R.id.bt_buy_up).isEnabled());
            click(market.findViewById(R.id.im_desc));
            assertEquals("已休市", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
            // The confirm opens a page whose url holds type=2 and app_id=5.
            assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").contains("type=2&app_id=5"));
        } finally {
            // Restores full-day hours so later tests on the same server can trade.
            admin("hours", "{\"pro_code\":\"5CU\",\"open_timespan\":\"00:00-24:00\"}");
        }
    }

    @Test
    public void theNoviceTicketOrderIsOfferedAfterLogin() throws Exception {
        MainActivity main = startWithFeed("13900000004");
        // The login screen is built separately; logging in on it brings the novice dialog up over
        // main.
        RegisterLoginActivity login = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13900000004");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        click(login.findViewById(R.id.btn_submit));
        waitFor("novice dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy) != null);
        // its chart button opens the product's chart; the guide icon offers the ticket again
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_hangqing));
        // MarketKDialog is found as a view in main's decor view, so being attached shows it is on
        // screen.
        MarketKDialog chart = find(main.getWindow().getDecorView(), MarketKDialog.class);
        assertTrue(chart.isAttachedToWindow());
        assertTrue(text(chart, R.id.tv_open).startsWith("今开"));
        chart.dismiss();
        // The guide icon offers the novice ticket again.
        click(main.findViewById(R.id.iv_guide));
        Dialog novice = ShadowDialog.getLatestDialog();
        // 12 is the lot count, the same as the amount of the order placed.
        assertEquals("12", text(novice, R.id.tv_count));
        novice.findViewById(R.id.btn_buy).performClick();
        waitFor("novice order", () -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        // Settling lets the switch to page 2 after the order finish.
        settle();
        assertEquals(2, main.getCurrentPage());
        List<OrderInfoBean> orders = openOrders(main);
        assertEquals(1, orders.size());
        // use_ticket 2 marks the novice ticket, unlike 1 for a voucher.
        assertEquals(2, orders.get(0).getUse_ticket());
        assertEquals(12, orders.get(0).getAmount());
        // The ticket covers the whole order, so the balance stays 0.00.
        assertEquals("0.00", account(main).getResponse().getData().getTotal_balance());
    }

    // ------------------------------------------------------------------ helpers

    private static View marketTab(MainActivity main) throws Exception {
        // Clicks the market radio button and settles before returning MarketKFragment's root view.
        main.findViewById(R.id.rb_price).performClick();
        settle();
        return fragment(main, MarketKFragment.class).getView();
    }
}
