package com.cyneno.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyneno.invest.activity.BeforeRechargeActivity;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.cyneno.invest.mvp.ui.activity.RegisterLoginActivity;
import com.cyneno.invest.mvp.ui.fragment.MarketKFragment;
import com.cyneno.invest.view.MarketKDialog;
import com.elvilix.operate.model.OrderInfoBean;
import com.elvilix.operate.model.ResAccountBean;
import com.elvilix.operate.model.ResNoManualOrderBean;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.service.SocketService;
import com.elvilix.operate.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** Placing orders from the market tab (buy up, buy down, hang order), the money and market-hours gates, the novice ticket order. */
public class OrderTest extends AppTest {

    @Test
    public void upDownAndHangOrdersTakeDepositAndFee() throws Exception {
        MainActivity main = start("13900000001");
        admin("credit", "{\"mobile\":\"13900000001\",\"app_id\":\"5\",\"amount\":1000}");
        View market = marketTab(main);
        waitFor("balance on the market tab", () -> text(market, R.id.tv_avi_money).equals("可用资金 1000.00"));

        click(market.findViewById(R.id.bt_buy_up));
        View dialog = market.findViewById(R.id.dialog_create_order);
        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertEquals("铜", text(dialog, R.id.tv_pro_name));
        assertEquals("1000.00", text(dialog, R.id.tv_available_amount));
        dialog.findViewById(R.id.btn_submit).performClick();
        waitFor("success dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_to_order) != null);
        waitFor("balance after the up order", () -> text(market, R.id.tv_avi_money).equals("可用资金 989.00"));

        // down, on the 100 yuan goods, two lots
        click(market.findViewById(R.id.bt_buy_down));
        RecyclerView specs = dialog.findViewById(R.id.recycle_product_spec);
        specs.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        specs.layout(0, 0, 720, 200);
        click(specs.getChildAt(1).findViewById(R.id.rb_spec));
        click(dialog.findViewById(R.id.sbr_amount_green).findViewById(R.id.bt_add));
        assertEquals("216.0", text(dialog, R.id.tv_order_price));
        dialog.findViewById(R.id.btn_submit).performClick();
        waitFor("balance after the down order", () -> text(market, R.id.tv_avi_money).equals("可用资金 773.00"));

        click(market.findViewById(R.id.bt_show_order));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_hang).getVisibility());
        double price = Double.parseDouble(text(dialog, R.id.tv_now_price)) - 50;
        ((EditText) dialog.findViewById(R.id.et_price_num)).setText(String.valueOf(price));
        dialog.findViewById(R.id.btn_submit).performClick();
        waitFor("hang success dialog", () -> "挂单成功".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_content)));
        assertEquals(2, openOrders(main).size());
        admin("price", "{\"pro_code\":\"5CU\",\"price\":" + price + "}");

        List<OrderInfoBean> orders = openOrders(main);
        assertEquals(3, orders.size());
        String[] expected = {"501 1 1 10.0 1.0", "502 2 2 200.0 16.0", "501 1 1 10.0 1.0"};
        for (int i = 0; i < 3; i++) {
            OrderInfoBean o = orders.get(i);
            assertEquals(expected[i], o.getGoods_id() + " " + o.getTrade_type() + " " + o.getAmount() + " " + o.getTrade_deposit() + " " + o.getTrade_fee());
        }
        assertEquals(price, orders.get(0).getBuild_price(), 0.001);
        assertEquals("762.00", account(main).getResponse().getData().getTotal_balance());

        // the success dialog's button leads to the positions list
        Dialog success = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.bt_to_order) != null) success = d;
        }
        success.findViewById(R.id.bt_to_order).performClick();
        settle();
        assertEquals(2, main.getCurrentPage());
    }

    @Test
    public void withoutMoneyTheOrderLeadsToRechargeButAVoucherPays() throws Exception {
        MainActivity main = start("13900000002");
        admin("grant", "{\"mobile\":\"13900000002\",\"goods_id\":\"501\",\"count\":1}");
        View market = marketTab(main);
        waitFor("balance on the market tab", () -> text(market, R.id.tv_avi_money).equals("可用资金 0.00"));
        for (int button : new int[]{R.id.bt_buy_up, R.id.bt_show_order}) {
            click(market.findViewById(button));
            View dialog = market.findViewById(R.id.dialog_create_order);
            ((EditText) dialog.findViewById(R.id.et_price_num)).setText("40000");
            dialog.findViewById(R.id.btn_submit).performClick();
            waitFor("recharge prompt", () -> "您的余额不足，请充值！".equals(text(ShadowDialog.getLatestDialog(), R.id.tv_title)));
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(BeforeRechargeActivity.class.getName(), next.getComponent().getClassName());
            ShadowDialog.reset();
        }
        assertEquals(0, openOrders(main).size());

        click(market.findViewById(R.id.bt_buy_up));
        View dialog = market.findViewById(R.id.dialog_create_order);
        assertEquals("1", text(dialog, R.id.tv_ticket));
        dialog.findViewById(R.id.cb_ticket).performClick();
        dialog.findViewById(R.id.btn_submit).performClick();
        waitFor("success dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_to_order) != null);
        List<OrderInfoBean> orders = openOrders(main);
        assertEquals(1, orders.get(0).getUse_ticket());
        assertEquals(0, orders.get(0).getTrade_fee(), 0.001);
        assertEquals("0.00", account(main).getResponse().getData().getTotal_balance());
    }

    @Test
    public void aClosedMarketShowsTheClosedPrompt() throws Exception {
        MainActivity main = start("13900000003");
        View market = marketTab(main);
        admin("hours", "{\"pro_code\":\"5CU\",\"open_timespan\":\"00:00-00:00\"}");
        try {
            waitFor("trade buttons disabled", () -> !market.findViewById(R.id.bt_buy_up).isEnabled());
            click(market.findViewById(R.id.im_desc));
            assertEquals("已休市", text(ShadowDialog.getLatestDialog(), R.id.tv_title));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
            assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").contains("type=2&app_id=5"));
        } finally {
            admin("hours", "{\"pro_code\":\"5CU\",\"open_timespan\":\"00:00-24:00\"}");
        }
    }

    @Test
    public void theNoviceTicketOrderIsOfferedAfterLogin() throws Exception {
        MainActivity main = start("13900000004");
        RegisterLoginActivity login = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13900000004");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        click(login.findViewById(R.id.btn_submit));
        waitFor("novice dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy) != null);
        // its chart button opens the product's chart; the guide icon offers the ticket again
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_hangqing));
        MarketKDialog chart = find(main.getWindow().getDecorView(), MarketKDialog.class);
        assertTrue(chart.isAttachedToWindow());
        assertTrue(text(chart, R.id.tv_open).startsWith("今开"));
        chart.dismiss();
        click(main.findViewById(R.id.iv_guide));
        Dialog novice = ShadowDialog.getLatestDialog();
        assertEquals("12", text(novice, R.id.tv_count));
        novice.findViewById(R.id.btn_buy).performClick();
        waitFor("novice order", () -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals(2, main.getCurrentPage());
        List<OrderInfoBean> orders = openOrders(main);
        assertEquals(1, orders.size());
        assertEquals(2, orders.get(0).getUse_ticket());
        assertEquals(12, orders.get(0).getAmount());
        assertEquals("0.00", account(main).getResponse().getData().getTotal_balance());
    }

    // ------------------------------------------------------------------ helpers

    /** The launcher's MainActivity with the price feed the app starts, and a new user signed in. */
    private MainActivity start(String mobile) throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        waitFor("access token and app list", () -> !app.getAppId().isEmpty() && app.getAppInfoBean() != null);
        UserUtil.setIsWelcomeShowed(app, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent feed = shadowOf(app).getNextStartedService();
        Robolectric.buildService(SocketService.class, feed).create().startCommand(0, 0);
        waitFor("home products", () -> app.getProGroupList() != null && !app.getProGroupList().isEmpty());
        signIn(main, mobile);
        return main;
    }

    /** A user's tap; the main looper then runs what the click posted (ButterKnife's clicks re-enable themselves that way). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View marketTab(MainActivity main) throws Exception {
        main.findViewById(R.id.rb_price).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MarketKFragment) return f.getView();
        }
        throw new AssertionError("no market tab");
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(Object root, int id) {
        View v = root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private static List<OrderInfoBean> openOrders(MainActivity main) throws Exception {
        ResNoManualOrderBean bean = fetch(cb -> new TradeAction(main).getNoManualOrderList(new JSONObject(), false, cb));
        return bean.getResponse().getData().getList();
    }

    private static ResAccountBean account(MainActivity main) throws Exception {
        return fetch(cb -> new UserAction(main).getAccountInfo(new JSONObject(), false, cb));
    }

    /** One request through the app's own action, answered. */
    private static <T> T fetch(Consumer<BaseNetCallBack<T>> request) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        request.accept(new BaseNetCallBack<T>() {
            @Override
            public void onSuccess(T t) {
                result.set(t);
            }

            @Override
            public void onFailure(String msg, NetBase.ErrorType errorType, int errorCode) {
                throw new AssertionError(msg + " " + errorCode);
            }
        });
        waitFor("answer", () -> result.get() != null);
        return result.get();
    }
}
