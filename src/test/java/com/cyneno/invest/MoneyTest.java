/*
 * Walks the money flows under Robolectric with accounts seeded through admin calls. The first test
 * binds a card in the middle of a card recharge, asks a web-page recharge, leaves both unpaid,
 * then withdraws part of the balance. The second test checks the server's refusals: a wrong SMS
 * code, an amount below the minimum and a wrong trade password. Screens are chained by taking the
 * intent each one queues and building the next activity from it in next, while server log lines
 * and account fetches confirm what the server recorded. Dialogs and pickers are reached through
 * the shadow's latest dialog or the window's decor view.
 */
package com.cyneno.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyneno.invest.activity.BankListActivity;
import com.cyneno.invest.activity.BeforeRechargeActivity;
import com.cyneno.invest.activity.BindWithRechargeActivity;
import com.cyneno.invest.mvp.ui.activity.AddBankCardActivity;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.cyneno.invest.mvp.ui.activity.WithDrawActivity;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.view.PrompDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Money: recharge (billing: never paid here), bank cards and withdrawal. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MoneyTest extends AppTest {

    @Test
    public void bindCardAskRechargeUnpaidAndWithdraw() throws Exception {
        // A bare Activity serves only as the context for signing in; MainActivity is built after
        // the credit.
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        signIn(start, "13900000031");
        // 500 is credited; both recharges stay unpaid, so only the 200 withdrawal changes it.
        admin("credit", "{\"mobile\":\"13900000031\",\"app_id\":\"5\",\"amount\":500}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb_my switches to the mine tab, whose tv_money is read through main.
        main.findViewById(R.id.rb_my).performClick();
        waitFor("the balance on the mine tab", () -> "￥500.00".equals(text(main, R.id.tv_money)));

        // recharge by bank card: no card yet, so the card is bound first
        admin("content", "{\"kind\":\"rechargeActivity\",\"item\":{\"title\":\"充值送券\",\"url\":\"http://localhost/page/gift?\"}}");
        main.findViewById(R.id.tv_payMoney).performClick();
        BeforeRechargeActivity recharge = next(main, BeforeRechargeActivity.class);
        ListView methods = recharge.findViewById(R.id.lv_list);
        // Two pay methods: index 0 opens the web pay page and index 1 pays by bank card.
        waitFor("pay methods", () -> methods.getChildCount() == 2);
        // The default recharge amount is 100.
        assertEquals("100", text(recharge, R.id.tv_Recharge_Value));
        assertEquals("充值送券", text(recharge, R.id.tv_above));
        recharge.findViewById(R.id.tv_above).performClick();
        // Consumes the banner's intent, so the queue holds only what the submit starts.
        assertEquals("http://localhost/page/gift?", shadowOf(recharge).getNextStartedActivity().getStringExtra("url"));
        // Picks the bank card method at index 1.
        methods.performItemClick(methods.getChildAt(1), 1, 1);
        recharge.findViewById(R.id.bt_submit).performClick();
        // Peeking waits without consuming the intent, leaving it for next().
        waitFor("the card check", () -> shadowOf(recharge).peekNextStartedActivity() != null);
        // No card is bound yet, so the check leads to adding one.
        AddBankCardActivity add = next(recharge, AddBankCardActivity.class);
        add.findViewById(R.id.tv_bank_name).performClick();
        BankListActivity banks = next(add, BankListActivity.class);
        ListView bankList = banks.findViewById(R.id.lv_bank);
        // Three banks are listed; picking the second finishes the list screen with its result.
        waitFor("banks", () -> bankList.getChildCount() == 3);
        bankList.performItemClick(bankList.getChildAt(1), 1, 1);
        assertTrue(banks.isFinishing());
        // Separately built activities are not linked, so the list's result code and intent are
        // delivered to the add-card screen by hand, along with the request it started.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, shadowOf(banks).getResultCode(),
                shadowOf(banks).getResultIntent());
        assertEquals("建设银行", text(add, R.id.tv_bank_name));
        type(add, R.id.et_bank_nomber, "6222000011112222");
        type(add, R.id.et_card_name, "张三");
        type(add, R.id.et_bank_address, "110101199001011234");
        type(add, R.id.et_phone_num, "13800000031");
        add.findViewById(R.id.tv_send_code).performClick();
        waitFor("the code sent", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // smsCode reads the code the server produced for that phone number.
        type(add, R.id.tv_verification_code, smsCode("13800000031"));
        add.findViewById(R.id.bt_submit).performClick();
        waitFor("the card bound", add::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // A second submit now finds the bound card and opens the recharge form.
        recharge.findViewById(R.id.bt_submit).performClick();
        waitFor("the card check", () -> shadowOf(recharge).peekNextStartedActivity() != null);
        BindWithRechargeActivity bind = next(recharge, BindWithRechargeActivity.class);
        // The form fills in the bound card number and the chosen amount.
        waitFor("the bound card", () -> "6222000011112222".equals(text(bind, R.id.et_card_no)));
        assertEquals("100", text(bind, R.id.et_amount));
        bind.findViewById(R.id.rl_province).performClick();
        // Wheel value 1 picks the second province; the city then shows that province's first city.
        submitPicker(bind, 1);
        assertEquals("广东", text(bind, R.id.tv_province));
        assertEquals("广州", text(bind, R.id.tv_city));
        bind.findViewById(R.id.rl_city).performClick();
        // On the city picker, value 1 picks the second city.
        submitPicker(bind, 1);
        assertEquals("深圳", text(bind, R.id.tv_city));
        bind.findViewById(R.id.tv_get_code).performClick();
        waitFor("the code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.et_code, smsCode("13800000031"));
        bind.findViewById(R.id.btn_submit).performClick();
        waitFor("the recharge asked", bind::isFinishing);
        assertEquals("充值申请已提交", ShadowToast.getTextOfLatestToast());
        // The server logs the payment with its id, the mobile, 100.00 and the status unpaid.
        assertTrue(server.log().stream().anyMatch(l -> l.matches("PAYMENT \\d+ 13900000031 100.00 unpaid")));

        // recharge 500 by the web pay method: the browser opens the server's pay page
        ((RecyclerView) recharge.findViewById(R.id.recycle_view)).getChildAt(1).findViewById(R.id.rb_money).performClick();
        assertEquals("500", text(recharge, R.id.tv_Recharge_Value));
        // The web method at index 0: the submit opens a browser view intent instead of a screen of
        // the app.
        methods.performItemClick(methods.getChildAt(0), 0, 0);
        recharge.findViewById(R.id.bt_submit).performClick();
        waitFor("the pay page", () -> shadowOf(recharge).peekNextStartedActivity() != null);
        Intent browser = shadowOf(recharge).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser url is the server's pay page with the payment id.
        assertTrue(browser.getDataString().startsWith(NetConstantValue.getServer() + "/page/pay?id="));
        assertTrue(server.log().stream().anyMatch(l -> l.matches("PAYMENT \\d+ 13900000031 500.00 unpaid")));
        // Both payments are unpaid, so the available balance is still 500.00.
        assertEquals("500.00", account(recharge).getResponse().getData().getAvailable_balance());

        // withdraw part of the money to the bound card
        main.findViewById(R.id.tv_giveMoney).performClick();
        WithDrawActivity withdraw = next(main, WithDrawActivity.class);
        // This screen uses the plain yen sign U+00A5, not the full-width sign shown on the mine
        // tab.
        assertEquals("可提现金额\u00A5500.00", text(withdraw, R.id.tv_available_money));
        // Only the card's last four digits, 2222, are shown in parentheses.
        waitFor("the card", () -> "(2222)".equals(text(withdraw, R.id.tv_bank_No)));
        type(withdraw, R.id.et_withdraw_money, "200");
        // A 200 withdrawal shows a fee of 3.0.
        assertEquals("提现手续费： 3.0元", text(withdraw, R.id.tv_service_money));
        confirmPassword(withdraw, "123456");
        waitFor("the withdrawal", withdraw::isFinishing);
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        // The withdrawal is pending on the server, yet the reloaded mine tab below already shows
        // 300.
        assertTrue(server.log().contains("WITHDRAW 13900000031 200.00 pending"));
        // Switching to home and back to mine loads the balance again.
        main.findViewById(R.id.rb_home).performClick();
        main.findViewById(R.id.rb_my).performClick();
        waitFor("the lower balance on the mine tab", () -> "￥300.00".equals(text(main, R.id.tv_money)));
    }

    @Test
    public void wrongCodeAndWrongTradePasswordShowTheServersMessages() throws Exception {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        signIn(start, "13900000032");
        admin("credit", "{\"mobile\":\"13900000032\",\"app_id\":\"5\",\"amount\":100}");
        // The controller is kept so the screen can be paused and resumed once the card is bound.
        ActivityController<WithDrawActivity> screen = Robolectric.buildActivity(WithDrawActivity.class).setup();
        WithDrawActivity withdraw = screen.get();
        // tv_bank_card shown means no card is bound yet.
        waitFor("no card", () -> withdraw.findViewById(R.id.tv_bank_card).getVisibility() == View.VISIBLE);

        withdraw.findViewById(R.id.rl_bank_card).performClick();
        AddBankCardActivity add = next(withdraw, AddBankCardActivity.class);
        ((TextView) add.findViewById(R.id.tv_bank_name)).setText("招商银行");
        type(add, R.id.et_bank_nomber, "6225000033334444");
        type(add, R.id.et_card_name, "李四");
        type(add, R.id.et_bank_address, "110101199001015678");
        type(add, R.id.et_phone_num, "13800000032");
        add.findViewById(R.id.tv_send_code).performClick();
        waitFor("the code sent", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = smsCode("13800000032");
        // Any code but the real one: if the real code is 000000, 000001 is typed instead.
        type(add, R.id.tv_verification_code, code.equals("000000") ? "000001" : "000000");
        add.findViewById(R.id.bt_submit).performClick();
        // The latest toast is the generic failure; the server's own message was shown just before
        // it.
        waitFor("the refusal", () -> "绑定失败 请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("验证码错误或已过期"));
        type(add, R.id.tv_verification_code, code);
        add.findViewById(R.id.bt_submit).performClick();
        waitFor("the card bound", add::isFinishing);
        // Pausing and resuming makes the withdrawal screen load again and show the new card.
        screen.pause().resume();
        waitFor("the card", () -> "(4444)".equals(text(withdraw, R.id.tv_bank_No)));

        // A lone "." is typed first and then replaced by 5.
        type(withdraw, R.id.et_withdraw_money, ".");
        type(withdraw, R.id.et_withdraw_money, "5");
        // 5 is below the minimum, so the submit shows a local prompt with the 12 yuan floor
        // instead of the password dialog.
        withdraw.findViewById(R.id.btn_Submit).performClick();
        assertEquals("提现金额必须12元以上", text(ShadowDialog.getLatestDialog(), R.id.tv_promp));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();

        type(withdraw, R.id.et_withdraw_money, "50");
        // 123456 is the trade password the first test confirms with; 654321 is refused.
        confirmPassword(withdraw, "654321");
        waitFor("the server's message", () -> ShadowDialog.getLatestDialog() instanceof PrompDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("密码错误", text(ShadowDialog.getLatestDialog(), R.id.tv_promp));
        // A refused withdrawal leaves 100.00 available.
        assertEquals("100.00", account(withdraw).getResponse().getData().getAvailable_balance());
        // Confirming the server's message opens the withdrawal help page.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(NetConstantValue.getWithdrawalHelpUrl(), shadowOf(withdraw).getNextStartedActivity().getStringExtra("url"));
    }

    /** Submits the withdrawal and confirms it in the trade-password dialog. */
    private static void confirmPassword(WithDrawActivity withdraw, String password) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        withdraw.findViewById(R.id.btn_Submit).performClick();
        // The amount must be valid beforehand; otherwise the latest dialog is the amount prompt
        // and has no et_password.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /** The screen the given one started, built from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the next intent and fails unless it targets the expected class, then sets up
        // that screen with the intent so its extras reach it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Turns the wheels of the picker shown over the screen and submits. */
    private static void submitPicker(Activity screen, int... values) throws Exception {
        // The picker is added as the last child of the decor view.
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // the province picker opens once the city list has answered
        waitFor("the picker", () -> find(decor.getChildAt(decor.getChildCount() - 1), NumberPicker.class) != null);
        // The layout is taken as given: the panel's first child is a bar whose second child is the
        // submit button, and its second child holds the wheels.
        ViewGroup panel = (ViewGroup) ((ViewGroup) decor.getChildAt(decor.getChildCount() - 1)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) panel.getChildAt(1);
        // w counts only NumberPickers, so values fill the wheels left to right; other children are
        // skipped, extra values are ignored, and fewer values than wheels throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0, w = 0; i < wheels.getChildCount(); i++) {
            if (wheels.getChildAt(i) instanceof NumberPicker) ((NumberPicker) wheels.getChildAt(i)).setValue(values[w++]);
        }
        ((ViewGroup) panel.getChildAt(0)).getChildAt(1).performClick();
    }
}
