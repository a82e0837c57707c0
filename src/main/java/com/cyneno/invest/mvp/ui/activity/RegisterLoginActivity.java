/*
 * Runs one screen that switches between login and registration, with selectType deciding both what
 * setStatus shows and what the submit and prompt clicks do. Input is checked on the screen before
 * the presenter is called, and the presenter reports back through onCodeSuc, onLoginSuc and
 * onRegisterSuc. A successful registration starts a login right away with the same mobile and
 * password, after setting the application's auto-login flag. onLoginSuc stores the user data,
 * sends broadcasts, returns RESULT_OK and finishes.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.di.component.DaggerRegisterLoginComponent;
import com.cyneno.invest.mvp.contract.RegisterLoginContract;
import com.cyneno.invest.mvp.presenter.RegisterLoginPresenter;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.ResLoginBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.utils.TimeCount;
import com.elvilix.operate.utils.ToastUtil;
import com.elvilix.operate.utils.UserUtil;

public class RegisterLoginActivity extends BaseActivity<RegisterLoginPresenter> implements RegisterLoginContract.View, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.rb_login)
    RadioButton rbLogin;
    @BindView(R.id.rb_register)
    RadioButton rbRegister;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_promp_forget)
    TextView tvPrompForget;
    @BindView(R.id.im_pwd_eye)
    ImageView im_pwd_eye;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    private int selectType = 0;//0:为登录，1:为注册
    /**
     * Set in userRegister and reused by onRegisterSuc for the follow-up login, so it holds the
     * number as sent at registration even if the field is edited afterwards.
     */
    private String mobile;
    /**
     * True while the password field is masked; only the eye icon branch in onViewClicked flips it.
     */
    private boolean isHide = true;

    /**
     * 获取验证码
     */
    private void getCode() {
        // A valid number must start with "1" and be exactly 11 characters after trimming. For
        // example "13800138000" passes, and a 10-digit number or one starting with "2" is
        // rejected. The prefix test runs on the untrimmed text, so a leading space also fails.
        if (!etMobile.getText().toString().startsWith("1") || etMobile.getText().toString().trim().length() != 11) {
            ToastUtil.showToast(mContext, "请输入11位手机号码");
            return;
        }
        // The 60000 ms countdown with 1000 ms ticks starts on the get-code view before the request
        // is sent, whatever the request's outcome.
        new TimeCount(tvGetCode, 60000L, 1000L, "再次获取").start();
        mPresenter.getCode(this, etMobile.getText().toString().trim());
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onCodeSuc(ResponseBean response) {
        // Focus moves to the code field so the user can type the code that was just sent.
        etCode.requestFocus();
        ToastUtil.showToast(mContext, "验证码发送成功");

    }

    /**
     * 登录
     */
    private void login() {
        if (!etMobile.getText().toString().startsWith("1") || etMobile.getText().toString().trim().length() != 11) {
            ToastUtil.showToast(mContext, "请输入11位手机号码");
            return;
        }
        // Six characters after trimming is the minimum: "12345" is rejected and "123456" passes.
        // The same rule is used in userRegister.
        if (etPassword.getText().toString().trim().length() < 6) {
            ToastUtil.showToast(mContext, "请输入6位以上登录密码");
            return;
        }
        mPresenter.login(this, true, etMobile.getText().toString().trim(), etPassword.getText().toString().trim());
    }

    /**
     * 注册
     */
    private void userRegister() {
        if (etCode.getText().toString().trim().length() == 0) {
            ToastUtil.showToast(mContext, "请输入验证码");
            return;
        }
        if (etPassword.getText().toString().trim().length() < 6) {

            ToastUtil.showToast(mContext, "请输入6位以上登录密码");

            return;
        }
        // Saved in the field instead of being read again later, because onRegisterSuc needs this
        // exact value for its login call.
        mobile = etMobile.getText().toString().trim();
        mPresenter.regist(this, mobile, etPassword.getText().toString().trim(), etCode.getText().toString());

    }

    //改变当前页面的显示状态
    private void setStatus() {
        // Mode 0 hides the code row and privacy link and turns the prompt into a forgot-password
        // link. Mode 1 shows them and turns the same prompt view into the agreement notice, using
        // Html so the title can be coloured. onViewClicked picks the prompt's action by the same
        // selectType.
        if (selectType == 0) {
            rlCode.setVisibility(View.GONE);
            tvPrivacy.setVisibility(View.GONE);
            tvPrompForget.setText("忘记密码？");
            btnSubmit.setText("立即登录");
        } else {
            rlCode.setVisibility(View.VISIBLE);
            tvPrivacy.setVisibility(View.VISIBLE);
            tvPrompForget.setText(Html.fromHtml("注册即代表同意<font color='#151515'>《用户协议》</font>"));
            btnSubmit.setText("立即注册");
        }
    }

    @Override
    public void onLoginSuc(ResLoginBean loginBeanBean) {
        // User fields are stored before the broadcast goes out, so receivers of
        // "login_updata_action" read the updated values.
        UserUtil.setIsRegisted(mContext, true);
        UserUtil.setMobile(mContext, loginBeanBean.getResponse().getData().getMobile());
        UserUtil.setNickName(mContext, loginBeanBean.getResponse().getData().getNickname());
        UserUtil.setMsgNum(mContext, loginBeanBean.getResponse().getData().getCount_subject());
        sendBroadcast(new Intent("login_updata_action"));
        // The novice-ticket flag and its broadcast happen only when the response has ticket info
        // and UserUtil.isNoTrade returns false.
        if (loginBeanBean.getResponse().getData().getTicket_info() != null && !UserUtil.isNoTrade(mContext)) {
            UserUtil.setHasNoviceTicket(mContext, true);
            sendBroadcast(new Intent("guide_novice_ticket_action"));
        }
        // When the login came from onRegisterSuc, the flag is true and this toast is skipped,
        // because "注册成功" was already shown. Resetting the flag afterwards lets later logins show
        // it again.
        if (!myApplication.isNeedAutoLogin()) {
            ToastUtil.showToast(this, "登录成功");
        }
        myApplication.setNeedAutoLogin(false);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRegisterSuc(ResLoginBean loginBeanBean) {
        // The flag must be set before login is called so that onLoginSuc sees it when the result
        // arrives.
        myApplication.setNeedAutoLogin(true);
        // Logs in with the mobile captured in userRegister and the password field's current
        // trimmed text.
        mPresenter.login(mContext, false, mobile, etPassword.getText().toString().trim());
        myApplication.setTempPassword(etPassword.getText().toString().trim());
        // The trade-guide flag is raised only if UserUtil has not already recorded the guide for a
        // new registration.
        if (!UserUtil.getIsGuideNewRegTrade(mContext)) {
            UserUtil.setNeedGuideTrade(mContext, true);
        }
        ToastUtil.showToast(this, "注册成功");
        MobclickAgent.onEvent(mContext, "sys_reg");




    }

    @Override
    protected void findViews() {
        // A stored mobile of "0" is treated as none. Otherwise the number is filled in and focus
        // jumps to the password field.
        if (!"0".equals(UserUtil.getMoblie(mContext))) {
            etMobile.setText(UserUtil.getMoblie(mContext));
            etPassword.requestFocus();
        }
    }

    @Override
    protected void setListensers() {
        // Every mode switch goes through onCheckedChanged, which updates selectType and then the
        // layout.
        rgSelect.setOnCheckedChangeListener(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_register_login;
    }

    @Override
    protected void initInject() {
        // Building the component and injecting sets mPresenter, which all presenter calls in this
        // class rely on.
        DaggerRegisterLoginComponent.builder().build().inject(this);
    }

    /**
     * One handler serves all six clickable views and tells them apart by view ID.
     */
    @OnClick({R.id.im_back, R.id.tv_get_code, R.id.btn_submit, R.id.tv_promp_forget,R.id.im_pwd_eye,R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                backActivity();
                break;
            case R.id.tv_get_code:
                MobclickAgent.onEvent(mContext, "Registration_Get_verification_code");

                getCode();
                break;
            case R.id.btn_submit:
                if (selectType == 0) {
                    MobclickAgent.onEvent(mContext, "Login_Login_now");
                    login();
                } else {
                    MobclickAgent.onEvent(mContext, "Registration_Register_now");
                    userRegister();
                }
                break;
            case R.id.tv_promp_forget:
                // The prompt view has two roles: in login mode it opens password recovery, and in
                // register mode it opens the user agreement page.
                if (selectType == 0) {
                    gotoActivity(this, BackPwdActivity.class, null);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", NetConstantValue.getDangerUrl());
                    bundle.putString("title", "用户协议");
                    gotoActivity(mContext, WebViewActivity.class, bundle);
                }
                break;
            case R.id.im_pwd_eye:
                // HideReturnsTransformationMethod shows the password as plain text, and
                // PasswordTransformationMethod masks it again. The icon is switched to match.
                if (isHide) {
                    isHide = false;
                    im_pwd_eye.setImageResource(R.mipmap.open_register);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isHide = true;
                    im_pwd_eye.setImageResource(R.mipmap.close_register);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
                break;
                case R.id.tv_privacy:
                    Bundle bundle = new Bundle();
                    bundle.putString("url", NetConstantValue.getPrivacyUrl());
                    bundle.putString("title", "隐私政策");
                    gotoActivity(mContext, WebViewActivity.class, bundle);

                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other ID leaves selectType unchanged, but setStatus still runs and re-applies the
        // current mode.
        switch (checkedId) {
            case R.id.rb_login:
                selectType = 0;
                break;
            case R.id.rb_register:
                selectType = 1;
                break;
        }
        setStatus();
    }

}
