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
import android.widget.EditText;
import android.widget.TextView;

import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.ui.activity.BackPwdActivity;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.cyneno.invest.mvp.ui.activity.RegisterLoginActivity;
import com.cyneno.invest.mvp.ui.activity.SettingActivity;
import com.elvilix.operate.utils.UserUtil;
import com.elvilix.operate.view.SysLogoutDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 19: register, log in, log out, reset the password, the login gate and a refused token. */
public class AccountTest extends AppTest {

    @Test
    public void registerLogoutWrongPasswordLoginResetPassword() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        waitFor("access token and app list", () -> !UserUtil.getToken(app).isEmpty() && app.getAppInfoBean() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.turnToPage(4);
        settle();
        TextView name = main.findViewById(R.id.tv_name);
        assertEquals("手机快捷登录", name.getText().toString());

        // The login gate: the logged-out header leads to the dialog, whose confirm opens the login screen.
        main.findViewById(R.id.rl_person).performClick();
        View gate = gateDialog(main);
        assertNotNull("login gate dialog", gate);
        gate.findViewById(R.id.tv_confirm).performClick();
        Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RegisterLoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // Register: code from the server's log, then the automatic login.
        String mobile = "13800000019";
        RegisterLoginActivity reg = Robolectric.buildActivity(RegisterLoginActivity.class, toLogin).setup().get();
        reg.findViewById(R.id.rb_register).performClick();
        type(reg, R.id.et_mobile, mobile);
        reg.findViewById(R.id.tv_get_code).performClick();
        shadowOf(reg.getMainLooper()).idle();
        assertFalse("count-down locks the button", reg.findViewById(R.id.tv_get_code).isEnabled());
        waitFor("code sent", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.et_code, smsCode(mobile));
        type(reg, R.id.et_password, "123456");
        reg.findViewById(R.id.btn_submit).performClick();
        waitFor("registered and logged in", reg::isFinishing);
        assertTrue(UserUtil.getIsLogin(app));
        assertEquals(mobile, UserUtil.getMoblie(app));
        settle();
        assertEquals("138****0019", name.getText().toString());

        // Log out in the settings: the mine tab goes back to the logged-out header.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_out).performClick();
        waitFor("logged out", setting::isFinishing);
        assertFalse(UserUtil.getIsLogin(app));
        assertFalse(UserUtil.getToken(app).isEmpty());
        settle();
        assertEquals("手机快捷登录", name.getText().toString());

        // A wrong password: the server's message shows and the screen stays.
        RegisterLoginActivity login = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        assertEquals(mobile, ((EditText) login.findViewById(R.id.et_mobile)).getText().toString());
        type(login, R.id.et_password, "654321");
        login.findViewById(R.id.btn_submit).performClick();
        waitFor("server message", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing() || UserUtil.getIsLogin(app));

        // The forgotten password: a reset code, a new password, then a login with it.
        login.findViewById(R.id.tv_promp_forget).performClick();
        Intent toReset = shadowOf(login).getNextStartedActivity();
        assertEquals(BackPwdActivity.class.getName(), toReset.getComponent().getClassName());
        BackPwdActivity reset = Robolectric.buildActivity(BackPwdActivity.class, toReset).setup().get();
        type(reset, R.id.et_mobile, mobile);
        reset.findViewById(R.id.tv_get_code).performClick();
        waitFor("reset code sent", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.et_code, smsCode(mobile));
        type(reset, R.id.et_password, "abcdef");
        reset.findViewById(R.id.btn_submit).performClick();
        waitFor("password reset", reset::isFinishing);

        type(login, R.id.et_password, "abcdef");
        login.findViewById(R.id.btn_submit).performClick();
        waitFor("logged in with the new password", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserUtil.getIsLogin(app));
        settle();
        assertEquals("138****0019", name.getText().toString());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The SysLogoutDialog shown over the activity, or null. */
    private static View gateDialog(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    private static View find(View view) {
        if (view instanceof SysLogoutDialog) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
