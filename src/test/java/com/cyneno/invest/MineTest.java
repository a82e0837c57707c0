/*
 * Drives the mine tab and its linked screens end to end under Robolectric, seeding the account
 * through admin calls before each step. The first test signs in, credits money, grants and spends
 * vouchers, then checks the header figures, the follow switch, the coupon tabs, where each row
 * leads, messages, novice welfare, settings, an update download, logout and a fresh login. The
 * second test runs the version check while logged out: an up-to-date answer, then a forced update
 * whose download fails once the storage permission is granted late. Screens are built from the
 * intents the shadows queue, and the static UpdateVersionUtil.isUpdating flag and the latest-toast
 * record carry across steps.
 */
package com.cyneno.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyneno.invest.activity.BeforeRechargeActivity;
import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.ui.activity.CouponActivity;
import com.cyneno.invest.mvp.ui.activity.IntegralMallActivity;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.cyneno.invest.mvp.ui.activity.MessageActivity;
import com.cyneno.invest.mvp.ui.activity.NoviceFLActivity;
import com.cyneno.invest.mvp.ui.activity.RegisterLoginActivity;
import com.cyneno.invest.mvp.ui.activity.SettingActivity;
import com.cyneno.invest.mvp.ui.activity.WithDrawActivity;
import com.cyneno.invest.mvp.ui.fragment.MineFragment;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.ResCreateProBean;
import com.cyneno.invest.mvp.entity.TicketData;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.utils.UpdateVersionUtil;
import com.elvilix.operate.utils.UserUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The mine tab, coupons, messages, novice welfare and settings. */
public class MineTest extends AppTest {

    @Test
    public void mineFiguresFollowSwitchCouponsMessagesNoviceWelfareSettings() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Waits for a non-empty token and loaded app info before any screen is built; the second
        // test starts with the same wait.
        waitFor("access token and app list", () -> !UserUtil.getToken(app).isEmpty() && app.getAppInfoBean() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String mobile = "13800000020";
        signIn(main, mobile);
        // This credit of 100 is what the header later shows as ￥100.00.
        admin("credit", "{\"mobile\":\"" + mobile + "\",\"app_id\":\"5\",\"amount\":100}");
        // Three vouchers of goods 502 plus 30 points; once one voucher is spent, the header reads
        // 2 vouchers and 30 points.
        admin("grant", "{\"mobile\":\"" + mobile + "\",\"goods_id\":\"502\",\"count\":3,\"integral\":30}");
        // This grant of goods 503 with days -1 is the only entry the expired tab lists later.
        admin("grant", "{\"mobile\":\"" + mobile + "\",\"goods_id\":\"503\",\"count\":1,\"days\":-1}");
        // Spending one 502 voucher leaves two unused and puts one in the used tab.
        useVoucher(main, "502");

        // The header: balance, vouchers, level, points, experience.
        main.turnToPage(4);
        // Page 4 hosts MineFragment; its root view is kept and read again after logout at the end
        // of the test.
        View mine = fragment(main, MineFragment.class).getView();
        TextView money = mine.findViewById(R.id.tv_money);
        // Only the money text is awaited; the other header fields are asserted straight after, so
        // they must already be filled once it shows.
        waitFor("account figures", () -> "￥100.00".equals(money.getText().toString()));
        assertEquals("2张>", text(mine, R.id.tv_couponNum));
        assertEquals("30", text(mine, R.id.tv_integral));
        assertEquals("V1", text(mine, R.id.tv_level));
        assertEquals("0", text(mine, R.id.tv_grow));
        assertEquals("1000", text(mine, R.id.tv_differ));

        // The follow switch: the server keeps the choice, the next account answer holds it.
        Switch follow = mine.findViewById(R.id.sw_follow);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_follow).getVisibility());
        // Before the toggle the stored buy type is "2"; after the server accepts the switch and
        // the account is read again, it becomes "1".
        assertEquals("2", UserUtil.getBuyType(app));
        // The pressed state is set before the click, as a real touch would leave it.
        follow.setPressed(true);
        follow.performClick();
        waitFor("follow allowed", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The round trip to page 0 and back is what lets the stored buy type turn to "1" from a
        // fresh account answer.
        main.turnToPage(0);
        main.turnToPage(4);
        waitFor("allow_buy 1 on the server", () -> "1".equals(UserUtil.getBuyType(app)));

        // Coupons of each type: unused (novice ticket and two vouchers), expired, used.
        click(main, R.id.tv_coupon);
        // Consumes the intent the click queued and builds the coupon screen from it, so the queue
        // is empty before the row clicks below.
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, started(main)).setup().get();
        // types joins each listed coupon's type: "111" is three type-1 entries, the novice ticket
        // and the two unused 502 vouchers.
        waitFor("unused coupons", () -> types(coupons).equals("111"));
        click(coupons, R.id.rb_two);
        // rb_two lists the expired 503 coupon and rb_three the spent 502 voucher.
        waitFor("expired coupons", () -> types(coupons).equals("3"));
        click(coupons, R.id.rb_three);
        waitFor("used coupons", () -> types(coupons).equals("2"));

        // The other rows: points mall, recharge, withdraw, the novice school page.
        int[] rows = {R.id.tv_integShop, R.id.tv_payMoney, R.id.tv_giveMoney, R.id.ll_know};
        Class<?>[] screens = {IntegralMallActivity.class, BeforeRechargeActivity.class, WithDrawActivity.class, WebViewActivity.class};
        // rows and screens are parallel arrays; index 3, the novice school row, is the only one
        // expected to carry a url extra.
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            // Peeking leaves the intent queued, so started(main) on the next line can read its
            // extras and drain the queue before the next click.
            assertEquals(screens[i].getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());
            // For the other three rows there is no url extra, so getStringExtra returns null.
            assertEquals(i == 3 ? NetConstantValue.getFAQUrl() : null, started(main).getStringExtra("url"));
        }

        // Messages and novice welfare (reached by its manifest entry).
        click(main, R.id.ll_myMessage);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, started(main)).setup().get();
        // A fresh account is expected to list exactly one message.
        assertEquals(1, ((RecyclerView) messages.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        // Seeds one novice-welfare entry; its mobile and coupon values come back as the row's name
        // and reward text.
        admin("content", "{\"kind\":\"noviceFL\",\"item\":{\"mobile\":\"注册送代金券\",\"lv\":\"12\",\"coupon\":\"136元\",\"head_img\":\"\"}}");
        // Built with no intent, as it would be started from its manifest entry.
        NoviceFLActivity novice = Robolectric.buildActivity(NoviceFLActivity.class).setup().get();
        RecyclerView welfare = novice.findViewById(R.id.rv_content);
        // The wait reads the adapter's data, not views, because the RecyclerView has no children
        // until it is laid out.
        waitFor("novice welfare", () -> ((BaseQuickAdapter<?, ?>) welfare.getAdapter()).getData().size() == 1);
        // Measuring and laying out over 1000 by 2000 binds the first row, so tv_name and tv_integ
        // can be found.
        welfare.measure(0, 0);
        welfare.layout(0, 0, 1000, 2000);
        assertEquals("注册送代金券", text(novice, R.id.tv_name));
        // The coupon value "136元" is shown with "预计奖励" in front of it.
        assertEquals("预计奖励136元", text(novice, R.id.tv_integ));

        // Settings: client id and version, the about page, the version check with the download, logout.
        click(main, R.id.ll_setting);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started(main)).setup().get();
        // The version text is the version name followed by the client id in parentheses with a
        // "w-" prefix.
        assertEquals("1.0.0 (w-" + NetConstantValue.CLIENTID + ")", text(setting, R.id.tv_version));
        click(setting, R.id.ll_about);
        assertEquals(NetConstantValue.getAboutUrl(), started(setting).getStringExtra("url"));
        // An optional update (is_update 0); the apk value is the body served for the download and
        // is compared with the saved file below.
        admin("version", "{\"version\":\"1.0.1\",\"url\":\"/download/invest-1.0.1.apk\",\"content\":\"修复问题\",\"is_update\":0,\"apk\":\"APK-1.0.1\"}");
        // Granting storage write up front lets the positive click start the download at once,
        // unlike in the second test.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(setting, R.id.ll_version);
        // offer() is polled because the dialog appears only after the version answer arrives.
        waitFor("update offered", () -> offer() != null);
        AlertDialog offer = offer();
        assertEquals("发现新版本 1.0.1", shadowOf(offer).getTitle().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click, so the download toast has been
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正在下载,下载进度请查看通知栏", ShadowToast.getTextOfLatestToast());
        // The static isUpdating flag is cleared when the download ends; only then is the install
        // intent read.
        waitFor("download done", () -> !UpdateVersionUtil.isUpdating);
        // The install intent is queued on the application's shadow, not on the settings screen's.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is saved as update.apk in the app's external Downloads directory.
        File apk = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "update.apk");
        assertEquals("APK-1.0.1", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        click(setting, R.id.tv_out);
        // Logout finishes the settings screen; waiting on isFinishing covers the server round
        // trip.
        waitFor("logged out", setting::isFinishing);
        assertFalse(UserUtil.getIsLogin(app));
        // Settling lets the mine fragment re-render for the logged-out state before its kept view
        // is checked.
        settle();
        assertEquals("手机快捷登录", text(mine, R.id.tv_name));
        assertEquals(View.GONE, mine.findViewById(R.id.ll_follow).getVisibility());
        // Logging in on a separately built login screen must still update the mine view kept from
        // earlier, which brings the follow row back.
        RegisterLoginActivity login = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_submit);
        waitFor("follow row after the log in", () -> mine.findViewById(R.id.ll_follow).getVisibility() == View.VISIBLE);
    }

    @Test
    public void versionCheckUpToDateAndAForcedUpdateWhoseDownloadFails() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        waitFor("access token and app list", () -> !UserUtil.getToken(app).isEmpty() && app.getAppInfoBean() != null);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With no login, the logout button is hidden.
        assertEquals(View.GONE, setting.findViewById(R.id.tv_out).getVisibility());

        // An empty version and url count as no newer version.
        admin("version", "{\"version\":\"\",\"url\":\"\"}");
        click(setting, R.id.ll_version);
        waitFor("up to date", () -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // A forced update has no "later" button; the storage permission is asked first; a missing file fails.
        admin("version", "{\"version\":\"1.0.2\",\"url\":\"/download/missing.apk\",\"content\":\"必须更新\",\"is_update\":1}");
        // With the permission denied, the positive click asks for it instead of starting the
        // download.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(setting, R.id.ll_version);
        waitFor("update offered", () -> offer() != null);
        AlertDialog offer = offer();
        // is_update 1 hides the negative button, so the update cannot be put off.
        assertEquals(View.GONE, offer.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow records the permission request; its first entry must be storage write.
        String[] asked = shadowOf(setting).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // The grant is delivered by hand with request code 1; the download then starts and fails
        // because the file does not exist on the server.
        setting.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor("download failed", () -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failure path clears isUpdating as well.
        assertFalse(UpdateVersionUtil.isUpdating);
    }

    /** Places one order paid with a voucher of the goods (TradeAction as CreateOrderDialog sends it). */
    private static void useVoucher(Activity screen, String goodsId) throws Exception {
        // trade_type 1, one lot, use_ticket 1 to pay with a voucher, no take-profit or stop-loss,
        // and deferred 2.
        JSONObject order = new JSONObject().put("goods_id", goodsId).put("trade_type", 1).put("amount", 1)
                .put("use_ticket", 1).put("target_profit", 0).put("stop_loss", 0).put("deferred", 2);
        // fetch waits for the ResCreateProBean answer; the order is placed only to move one
        // voucher into the used state.
        AppTest.<ResCreateProBean>fetch(cb -> new TradeAction(screen).createPro(order, cb));
    }

    /** The types of the coupons listed, in order. */
    @SuppressWarnings("unchecked")
    private static String types(CouponActivity coupons) {
        RecyclerView list = coupons.findViewById(R.id.rv_content);
        StringBuilder out = new StringBuilder();
        // Joins getType of each item in adapter order, so three type-1 coupons read "111" and an
        // empty list gives an empty string.
        for (TicketData t : ((BaseQuickAdapter<TicketData, ?>) list.getAdapter()).getData()) {
            out.append(t.getType());
        }
        return out.toString();
    }

    private static Intent started(Activity activity) {
        // Consumes the next queued intent, so two calls return different intents, or null once the
        // queue is empty.
        return shadowOf(activity).getNextStartedActivity();
    }
}
