/*
 * Drives real activities on Robolectric against the server that AppTest runs, and each test first
 * waits for the app's startup token and app list. The first test registers with an SMS code read
 * from the server's log, logs out, fails a login and then resets the password. The second shows
 * how a refused token is handled on an open call and on a call that needs a login. The third
 * checks the register form's refusals. waitFor, settle, type, smsCode, signIn and admin come from
 * AppTest.
 */
package com.cyneno.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.ui.activity.BackPwdActivity;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.cyneno.invest.mvp.ui.activity.NoviceFLActivity;
import com.cyneno.invest.mvp.ui.activity.RegisterLoginActivity;
import com.cyneno.invest.mvp.ui.activity.SettingActivity;
import com.elvilix.operate.utils.UserUtil;
import com.elvilix.operate.view.SysLogoutDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Register, log in, log out, reset the password, the login gate and a refused token. */
public class AccountTest extends AppTest {

    @Test
    public void registerLogoutWrongPasswordLoginResetPassword() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The app fetches a token and the app list by itself at start, and nothing below works
        // until both exist.
        waitFor("access token and app list", () -> !UserUtil.getToken(app).isEmpty() && app.getAppInfoBean() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Page 4 is the mine tab, whose header shows the login prompt while logged out.
        main.turnToPage(4);
        settle();
        TextView name = main.findViewById(R.id.tv_name);
        assertEquals("手机快捷登录", name.getText().toString());

        // The login gate: the logged-out header leads to the dialog, whose confirm opens the login screen.
        click(main, R.id.rl_person);
        View gate = gateDialog(main);
        assertNotNull("login gate dialog", gate);
        click(gate, R.id.tv_confirm);
        // The gate starts the login screen for a result, so it is read through
        // getNextStartedActivityForResult.
        Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RegisterLoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // Register: code from the server's log, then the automatic login.
        String mobile = "13800000019";
        RegisterLoginActivity reg = Robolectric.buildActivity(RegisterLoginActivity.class, toLogin).setup().get();
        click(reg, R.id.rb_register);
        type(reg, R.id.et_mobile, mobile);
        click(reg, R.id.tv_get_code);
        // Asserted right after the click: the count-down disables the button before the server
        // answers.
        assertFalse("count-down locks the button", reg.findViewById(R.id.tv_get_code).isEnabled());
        waitFor("code sent", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // smsCode takes the code the server logged for this mobile.
        type(reg, R.id.et_code, smsCode(mobile));
        type(reg, R.id.et_password, "123456");
        click(reg, R.id.btn_submit);
        waitFor("registered and logged in", reg::isFinishing);
        assertTrue(UserUtil.getIsLogin(app));
        assertEquals(mobile, UserUtil.getMoblie(app));
        // The app saves the novice-ticket flag from the register answer.
        assertTrue("the answer held the novice ticket", UserUtil.isHasNoviceTicket(app));
        settle();
        // The header masks the middle four digits of the mobile.
        assertEquals("138****0019", name.getText().toString());

        // Log out in the settings: the mine tab goes back to the logged-out header.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.tv_out);
        waitFor("logged out", setting::isFinishing);
        assertFalse(UserUtil.getIsLogin(app));
        // Logging out drops the login but keeps the access token, which open calls still need.
        assertFalse(UserUtil.getToken(app).isEmpty());
        settle();
        assertEquals("手机快捷登录", name.getText().toString());

        // A wrong password: the server's message shows and the screen stays.
        RegisterLoginActivity login = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        // A fresh login screen is prefilled with the last mobile, so only the password is typed.
        assertEquals(mobile, ((EditText) login.findViewById(R.id.et_mobile)).getText().toString());
        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_submit);
        waitFor("server message", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Both must be false: the screen is still open and no login was saved.
        assertFalse(login.isFinishing() || UserUtil.getIsLogin(app));

        // The forgotten password: a reset code, a new password, then a login with it.
        click(login, R.id.tv_promp_forget);
        // Plain getNextStartedActivity here, because the reset screen is not started for a result.
        Intent toReset = shadowOf(login).getNextStartedActivity();
        assertEquals(BackPwdActivity.class.getName(), toReset.getComponent().getClassName());
        BackPwdActivity reset = Robolectric.buildActivity(BackPwdActivity.class, toReset).setup().get();
        type(reset, R.id.et_mobile, mobile);
        click(reset, R.id.tv_get_code);
        waitFor("reset code sent", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.et_code, smsCode(mobile));
        type(reset, R.id.et_password, "abcdef");
        click(reset, R.id.btn_submit);
        waitFor("password reset", reset::isFinishing);

        // The same login screen, still open, now takes the new password.
        type(login, R.id.et_password, "abcdef");
        click(login, R.id.btn_submit);
        waitFor("logged in with the new password", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserUtil.getIsLogin(app));
        settle();
        assertEquals("138****0019", name.getText().toString());
    }

    @Test
    public void refusedTokenReplaysAnOpenCallAndLeadsALoginCallToTheGate() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        waitFor("access token and app list", () -> !UserUtil.getToken(app).isEmpty() && app.getAppInfoBean() != null);
        // Seeds one novice-welfare item, so the list holds exactly 1 entry once the call succeeds.
        admin("content", "{\"kind\":\"noviceFL\",\"item\":{\"mobile\":\"新手福利一\",\"lv\":\"1\",\"coupon\":\"10\",\"head_img\":\"\"}}");

        // An open call (novice welfare) with a refused token: a fresh token, then the same call again.
        UserUtil.setToken(app, "refused");
        NoviceFLActivity open = Robolectric.buildActivity(NoviceFLActivity.class).setup().get();
        RecyclerView list = open.findViewById(R.id.rv_content);
        // The list fills only after the app gets a new token and repeats the call.
        waitFor("novice welfare after the replay", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertFalse(UserUtil.getToken(app).equals("refused") || UserUtil.getToken(app).isEmpty());
        // The open call raises no login gate.
        assertNull(gateDialog(open));

        // A call that needs the login (the mine tab's account) with a refused token: logged out, then the gate dialog.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // signIn logs in with this number, so the next account call runs as a logged-in user.
        signIn(main, "13800000119");
        settle();
        UserUtil.setToken(app, "refused");
        // Opening the mine tab makes the account call that the refused token breaks.
        main.turnToPage(4);
        waitFor("login gate", () -> gateDialog(main) != null);
        assertFalse(UserUtil.getIsLogin(app));
        // The app is logged out, yet it still fetched a new access token.
        assertFalse(UserUtil.getToken(app).equals("refused") || UserUtil.getToken(app).isEmpty());
        click(gateDialog(main), R.id.tv_cancel);
        // Cancel closes the gate dialog.
        assertNull(gateDialog(main));
    }

    @Test
    public void registrationNeedsAValidMobileANewMobileAndTheRightCode() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        waitFor("access token and app list", () -> !UserUtil.getToken(app).isEmpty() && app.getAppInfoBean() != null);
        RegisterLoginActivity reg = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        click(reg, R.id.rb_register);

        // Seven digits are refused with the 11-digit message.
        type(reg, R.id.et_mobile, "1380000");
        click(reg, R.id.tv_get_code);
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());

        String mobile = "13800000219";
        type(reg, R.id.et_mobile, mobile);
        click(reg, R.id.tv_get_code);
        waitFor("code sent", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Picks a code sure to differ from the real one: 111111 if the real one is 000000, else
        // 000000.
        type(reg, R.id.et_code, "000000".equals(smsCode(mobile)) ? "111111" : "000000");
        type(reg, R.id.et_password, "123456");
        click(reg, R.id.btn_submit);
        waitFor("wrong code refused", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing() || UserUtil.getIsLogin(app));
        // The server's log has no REGISTER line, so no account was created for this mobile.
        assertFalse(server.log().toString().contains("REGISTER " + mobile));

        // After signIn the number is registered, so asking for a register code for it must fail.
        signIn(reg, "13800000319");
        type(reg, R.id.et_mobile, "13800000319");
        click(reg, R.id.tv_get_code);
        waitFor("registered mobile refused", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A tap; idling lets ButterKnife's debouncer take the next one. */
    private static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** The SysLogoutDialog shown over the activity, or null. */
    private static View gateDialog(Activity activity) {
        // find walks the activity's decor view tree for a SysLogoutDialog instance.
        return find(activity.getWindow().getDecorView(), SysLogoutDialog.class);
    }
}
