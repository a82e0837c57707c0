/*
 * Screen for unbinding a bank card by SMS check. The user enters a phone number and taps the
 * get-code view, which starts a 60-second countdown on that view and sends the number through
 * UserAction.unBindVcode. The user then enters the received code and taps submit, which sends it
 * through UserAction.unBindBankCard and closes the screen on success. The countdown in mTimeCount
 * is the only shared state; it is replaced on each request and cancelled when the screen pauses.
 */
package com.cyneno.invest.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.bean.ResponseSmsBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.TimeCount;
import com.elvilix.operate.utils.ToastUtil;
import com.elvilix.operate.view.TitleBar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解绑银行卡页面
 */
public class UnBankCardActivity extends BaseActivity {
    private static final String TAG = "AddBankCardActivity";
    /**
     * The view fields are package-private so UnBankCardActivity_ViewBinding, in the same package,
     * can assign them; they are null until that binding runs.
     */
    TitleBar tbTitle;
    EditText etPhoneNum;
    EditText et_card_Code;
    TextView tv_get_code;
    /**
     * Running countdown, or null when none runs; getCodeTime replaces it and stopTime cancels and
     * clears it.
     */
    private TimeCount mTimeCount;

    private final int GET_BANK_NAME = 20;
    private final int JD_RECHARGE = 21; // 京东付款


    @Override
    protected int setContentView() {
        return R.layout.activity_unbind_bank_card;
    }

    /**
     * Nothing is looked up here because the view fields are assigned by
     * UnBankCardActivity_ViewBinding.
     */
    @Override
    protected void findViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any running countdown so its ticks stop updating the get-code view while the
        // screen is paused.
        stopTime();
    }

    public void onViewClicked(View view) {
        // One handler for both bound click targets, chosen by view id; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_get_code:
                getUnBindSms();
                break;
            case R.id.bt_submit:
                // The analytics event is sent before the code is checked, so it is logged even
                // when the code field is empty.
                MobclickAgent.onEvent(mContext, "Untied_bank_card");
                unBindRealName();
                break;
        }
    }

    /**
     * 获取解绑短信验证码
     */
    private void getUnBindSms() {
        final String phoneNum = etPhoneNum.getText().toString();
        // Only an empty string is rejected; a value of spaces passes and is sent as typed.
        if (phoneNum.isEmpty()) {
            ToastUtil.showToast(mContext, "请输入手机号");
            return;
        }
        try {
            // The countdown starts before the request is built, so the view stays disabled for the
            // full minute even if the request fails or the JSON step throws.
            getCodeTime();
            JSONObject object = new JSONObject();
            object.put("mobile", phoneNum);
            UserAction action = new UserAction(UnBankCardActivity.this);
            BaseNetCallBack<ResponseSmsBean> callBack = new BaseNetCallBack<ResponseSmsBean>() {
                @Override
                public void onSuccess(ResponseSmsBean bean) {
                }

                @Override
                public void onFailure(String errorToast, NetBase.ErrorType type, int code) {

                }
            };

            // Request body is {"mobile": phoneNum}.
            action.unBindVcode(object, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取验证码倒计时
     */
    private void getCodeTime() {
        // Cancels a previous timer first so two countdowns never drive the same view.
        stopTime();
        tv_get_code.setEnabled(false);
        // Total 60000 ms, one tick per 1000 ms; a tick at 59400 ms left shows 59400 / 1000 = 59
        // seconds through integer division.
        mTimeCount = new TimeCount(tv_get_code, 60000, 1000, "重新获取") {
            @Override
            public void onFinish() {// 计时完毕时触发
                // When the countdown ends the view gets its idle color and label back and is
                // clickable again.
                tv_get_code.setTextColor(Color.parseColor("#FFFC0544"));
                tv_get_code.setText("免费获取");
                tv_get_code.setEnabled(true);

            }

            @Override
            public void onTick(long millisUntilFinished) {// 计时过程显示
                tv_get_code.setTextColor(Color.parseColor("#FF909193"));
                tv_get_code.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }
        };
        if (mTimeCount != null) {
            mTimeCount.start();
        }
    }

    /**
     * 停止计时
     */
    private void stopTime() {
        if (mTimeCount != null) {
            mTimeCount.finishTimeCount();
            // Clearing the field makes later calls, such as the one in onPause, do nothing.
            mTimeCount = null;
        }
    }

    /**
     * 银行卡解绑
     */
    private void unBindRealName() {
        String smsCode = et_card_Code.getText().toString();

        // An empty code shows a toast and sends no request.
        if (smsCode != null && !smsCode.isEmpty()) {
            try {
                JSONObject object = new JSONObject();
                // Only the SMS code is sent; the card and phone number are not part of this
                // request body.
                object.put("sms_code", smsCode);
                UserAction action = new UserAction(UnBankCardActivity.this);
                BaseNetCallBack<ResponseBean> callBack = new BaseNetCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean bean) {
                        // On success the server's message is shown and the screen closes.
                        ToastUtil.showToast(mContext, bean.getResponse().getMessage());
                        finish();
                    }

                    @Override
                    public void onFailure(String errorToast, NetBase.ErrorType type, int code) {

                    }
                };

                action.unBindBankCard(object, callBack);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.showToast(mContext, "请输入验证码");
        }
    }

}
