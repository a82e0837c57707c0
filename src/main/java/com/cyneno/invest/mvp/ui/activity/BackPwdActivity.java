/*
 * Handles the forgot-password flow on a layout shared with other password screens. findViews shows
 * the code row, hides the hint and privacy texts, and relabels the button. Every click first
 * requires an 11-digit number starting with "1". "Get code" then starts a countdown and asks the
 * presenter for an SMS; submit checks the code and password length before calling
 * presenter.resetPassword. The presenter, injected by Dagger in initInject, reports success
 * through onResetSuc, which leaves the screen.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.di.component.DaggerBackPwdComponent;
import com.cyneno.invest.mvp.contract.BackPwdContract;
import com.cyneno.invest.mvp.presenter.BackPwdPresenter;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.utils.TimeCount;
import com.elvilix.operate.utils.ToastUtil;
import com.elvilix.operate.view.TitleBar;

/**
 * 忘记密码
 */
public class BackPwdActivity extends BaseActivity<BackPwdPresenter> implements
        BackPwdContract.View {


    TitleBar tbTitle;
    EditText etMobile;
    TextView tvGetCode;
    RelativeLayout rlCode;
    EditText etCode;
    EditText etPassword;

    Button btnSubmit;

    ImageView im_pwd_eye;
    /**
     * True while the password is masked; the eye icon flips it along with the icon and the
     * transformation method.
     */
    private boolean isHide = true;

    TextView tvPrompForget;

    TextView tvPrivacy;

    /**
     * Trimmed phone number, taken again on every code request and every submit.
     */
    private String mobile;

    @Override
    protected void findViews() {
        // Adjusts the shared layout for this flow; it relies on the view fields already being
        // bound.
        rlCode.setVisibility(View.VISIBLE);
        tvPrompForget.setVisibility(View.GONE);
        btnSubmit.setText("确定");
        tvPrivacy.setVisibility(View.GONE);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_find_back_sys_pwd;
    }

    @Override
    protected void initInject() {
        // Builds the component and injects this activity, which fills mPresenter through
        // BackPwdActivity_MembersInjector.
        DaggerBackPwdComponent.builder()
                .build()
                .inject(this);
    }
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // Binds the annotated view fields to the layout set by the base class.
        ButterKnife.bind(this);
    }
    @Override
    protected void onResume() {
        // Page timing starts here and is closed by onPageEnd in onPause with the same page name.
        MobclickAgent.onPageStart("重置登录密码");
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("重置登录密码");
        super.onPause();
    }

    @Override
    public void onResetSuc(ResponseBean bean) {
        backActivity();
    }

    public void onViewClicked(View view) {
        // The phone check guards all three ids, the eye toggle included. startsWith uses the raw
        // text and the length uses the trimmed text, so " 13800000000" fails and "1380000000" (10
        // digits) fails too.
        if (etMobile.getText().toString().startsWith("1") && etMobile.getText().toString().trim().length() == 11) {
            switch (view.getId()) {
                case R.id.tv_get_code: //获取验证码
                    getCode();
                    break;
                case R.id.btn_submit: //提交重置
                    resetPassword();
                    break;
                case R.id.im_pwd_eye:
                    if (isHide) {
                        isHide = false;
                        im_pwd_eye.setImageResource(R.mipmap.open_register);
                        // Shows the password as plain text; PasswordTransformationMethod below
                        // masks it again.
                        etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        isHide = true;
                        im_pwd_eye.setImageResource(R.mipmap.close_register);
                        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    break;
            }
        } else {
            ToastUtil.showToast(mContext, "请输入11位手机号码");
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        mobile = etMobile.getText().toString().trim();
        // A new TimeCount is created on each tap and not kept, so nothing in this class cancels
        // it.
        TimeCount timeCount = new TimeCount(tvGetCode, 60000, 1000, "再次获取");
        timeCount.start();
        mPresenter.getCode(this, mobile);
    }

    /**
     * 重置密码
     */
    private void resetPassword() {
        mobile = etMobile.getText().toString().trim();
        if (etCode.getText().toString().trim().length() == 0) {
            ToastUtil.showToast(mContext, "请输入验证码");
            return;
        }
        // The trimmed length must be at least 6: "12345" is rejected and "123456" passes.
        if (etPassword.getText().toString().trim().length() < 6) {
            ToastUtil.showToast(mContext, "请输入6位以上登录密码");
            return;
        }
        // The presenter takes the phone, then the new password, then the code, in that order.
        mPresenter.resetPassword(
                this,
                mobile,
                etPassword.getText().toString().trim(),
                etCode.getText().toString().trim());
    }
}
