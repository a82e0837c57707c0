/*
 * Runs the bank-card binding screen: the user fills in card number, holder name, ID number and
 * reserved phone, and picks a bank from BankListActivity. Tapping the send-code label validates
 * those fields, starts a 60-second countdown and asks the server for an SMS code; a successful
 * reply stores the request number in Request_no. Submit then sends Request_no with the typed code
 * through bindCard, which sets RESULT_OK and closes the screen on success. Request_no is the
 * shared state linking the two steps, so a code must be requested before submit is accepted.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.activity.BankListActivity;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.bean.ResRealNameBean;
import com.cyneno.invest.bean.ResponseSmsBean;
import com.elvilix.operate.model.ProvinceBean;
import com.elvilix.operate.model.ResCardIdBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.modelManager.UserBeanManager;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.CustomerUtil;
import com.elvilix.operate.utils.TimeCount;
import com.elvilix.operate.utils.ToastUtil;
import com.elvilix.operate.utils.Utils;
import com.elvilix.operate.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBankCardActivity extends BaseActivity {
    private static final String TAG = "AddBankCardActivity";


    /**
     * The view fields below are assigned by AddBankCardActivity_ViewBinding's constructor, not in
     * this class.
     */
    TitleBar tbTitle;
    /**
     * Request code passed to startActivityForResult for the bank list; onActivityResult matches on
     * it to fill in the bank name.
     */
    private final int GET_BANK_NAME = 20;
    TextView tvBankName;
    EditText etPhoneNum;
    EditText etBankNomber;
    EditText etCardName;
    EditText etBankAddress;
    TextView tvBankDesc;
    Button btSubmit;
    RelativeLayout llRoot;
    RelativeLayout verification_code;
    EditText tv_verification_code;
    TextView tv_send_code;
    TextView tv_bank_desc2;


    /**
     * Both flags come from the launching intent's extras; a missing bundle leaves them false.
     * setRealName reads and updates m_bRealName.
     */
    private boolean m_bBindBank = false;
    private boolean m_bRealName = false;

    /**
     * Holds at most one running countdown; stopTime finishes it and sets it to null, and
     * getCodeTime replaces it.
     */
    private TimeCount mTimeCount;

    private List<ProvinceBean> mProvinceList = new ArrayList<>();

    private int  mCurrentProvince = -1;
    private ArrayList<String> mProList = new ArrayList<String>();
    /**
     * Stays null until getBindCardCode succeeds. While empty, submit is refused and the code
     * request sends type 1; once set, later requests send type 2.
     */
    private String Request_no;
    /**
     * Filled from the payinfo of either SMS reply below, and sent as "payinfo" by BindBankCard.
     */
    private String m_strPayinfo;

    private final int JD_RECHARGE = 21;

    @Override
    protected int setContentView() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void findViews() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            m_bBindBank = bundle.getBoolean("BindBank");
            m_bRealName = bundle.getBoolean("RealName");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so backing out of the bank list leaves the current bank name
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == GET_BANK_NAME) {//银行名
                tvBankName.setText(data.getStringExtra("name"));
            }
            else
            {
                // An OK result from any other request code is passed up to this screen's caller,
                // and this screen closes as well.
                setResult(RESULT_OK);
                finish();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Ends the countdown whenever the screen pauses; the next code request starts a new one
        // through getCodeTime.
        stopTime();
    }

    private void stopTime()
    {
        // The null check turns repeated calls into no-ops, so onPause and getCodeTime can both
        // call this freely.
        if (mTimeCount != null) {
            mTimeCount.finishTimeCount();
            mTimeCount = null;
        }
    }

    /**
     * Receives clicks forwarded by the binding's listeners for the bank name, submit, send-code
     * and help views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:// 确定
                MobclickAgent.onEvent(mContext, "Withdrawal-Add");
                // Submit needs a request number from a successful code request, and then a
                // non-blank code, before anything is sent.
                if (Utils.isEmpty(Request_no)){
                    ToastUtil.showToast(mContext,"绑定失败 请先获取验证码");
                    return;
                }
                if (Utils.isEmpty(tv_verification_code.getText().toString().trim())){
                    ToastUtil.showToast(this,"请输入验证码");
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("requestno",Request_no);
                    jsonObject.put("validateCode",tv_verification_code.getText().toString().trim());
                    bindCard(jsonObject);
                } catch (JSONException e) {
                }

                break;
            // The chosen name comes back in the "name" extra and is handled in onActivityResult
            // under GET_BANK_NAME.
            case R.id.tv_bank_name:// 银行
                Intent intent;
                intent = new Intent(this, BankListActivity.class);
                startActivityForResult(intent, GET_BANK_NAME);
                break;
            case R.id.tv_send_code://获取验证码
                // Passes the send-code label and the code field so the callback can move focus to
                // the code field after success.
                getBindSmSCode(tv_send_code,tv_verification_code);
                break;
            case R.id.tv_bank_desc2:
                CustomerUtil.customerService(mContext);
                break;
            default:
        }
    }

    /**
     * Checks five trimmed fields and then posts real_name, card_no, card_id (read from
     * etBankAddress, which holds the ID number, as checkAmount's prompt shows), sms_code and
     * payinfo. On success it finishes without setting a result, unlike bindCard.
     */
    private void BindBankCard() {
        String strBankCard = etBankNomber.getText().toString();
        String strBankPhone = etPhoneNum.getText().toString();
        String strRealName = etCardName.getText().toString();
        String strIdCard = etBankAddress.getText().toString();
        String strSmsCode = tv_verification_code.getText().toString();
        if (strBankCard.trim().isEmpty() ||strBankPhone.trim().isEmpty() ||strRealName.trim().isEmpty() || strIdCard.trim().isEmpty()|| strSmsCode.trim().isEmpty() ) {

            ToastUtil.showToast(mContext, "信息不完整");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("real_name", strRealName);
            jsonObject.put("card_no", strBankCard);
            jsonObject.put("card_id", strIdCard);
            jsonObject.put("sms_code",strSmsCode);
            jsonObject.put("payinfo", m_strPayinfo);

            UserAction userAction = new UserAction(this);

            userAction.bindBankCard(jsonObject, new BaseNetCallBack<ResCardIdBean>() {
                @Override
                public void onSuccess(ResCardIdBean bean) {
                    finish();
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType et,int code) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Second step of binding: posts the requestno/validateCode pair built in onViewClicked.
     * Success shows a toast, sets RESULT_OK so the caller can react, and closes. Failure shows a
     * toast and keeps the screen open with its inputs, so the user can retry.
     */
    private void bindCard(JSONObject jsonObject){
        new UserAction(this).bindBankCard(jsonObject, new BaseNetCallBack<ResCardIdBean>() {
            @Override
            public void onSuccess(ResCardIdBean bean) {
                ToastUtil.showToast(mContext, "绑定成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String msg, NetBase.ErrorType et, int code) {
            ToastUtil.showToast(mContext,"绑定失败 请稍后重试");
            }
        });
    }

    /**
     * Sends ID number, name, card number and reserved phone for real-name verification. On success
     * the result bean is cached in UserBeanManager. The screen closes only when m_bRealName was
     * false, and the flag is then set so this happens once.
     */
    private void setRealName() {
        String strBankCard = etBankNomber.getText().toString();
        String strBankName = tvBankName.getText().toString();
        String strBankPhone = etPhoneNum.getText().toString();
        String strRealName = etCardName.getText().toString();
        String strIdCard = etBankAddress.getText().toString();

        if ( strBankCard.trim().isEmpty() ||strBankPhone.trim().isEmpty() ||strRealName.trim().isEmpty() || strIdCard.trim().isEmpty()) {

            ToastUtil.showToast(mContext, "信息不完整");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id_card",strIdCard);
            jsonObject.put("real_name",strRealName);
            jsonObject.put("bank_card", strBankCard);
            jsonObject.put("bank_mobile", strBankPhone);

            UserAction userAction = new UserAction(this);

            userAction.setBankRealName(jsonObject, new BaseNetCallBack<ResRealNameBean>() {
                @Override
                public void onSuccess(ResRealNameBean bean) {
                    UserBeanManager.getInstance(mContext).setBankRealNameBean(bean);
                    if (!m_bRealName) {
                        m_bRealName = true;
                        ToastUtil.showToast(mContext, "实名认证成功");
                        finish();
                    }
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType et,int code) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The phone is checked first, then checkAmount checks all fields. The countdown starts before
     * the request is sent, so the label stays locked for 60 s even if the request fails. For
     * example, the first tap sends type 1; after a reply carrying a request number, a resend sends
     * type 2. A failure leaves Request_no unchanged.
     */
    private void getBindSmSCode(final TextView textView, final EditText editText){
        if(etPhoneNum.getText().toString().trim().isEmpty()){//提示请输入该银行预留的手机号
            ToastUtil.showToast(this,"请输入手机号");
            return;
        }
       // checkAmount returns true when a field is missing, and it has already shown the prompt.
       if(checkAmount())
           return;
        getCodeTime();
        try{
            JSONObject jsonObject =new JSONObject();
            jsonObject.put("phone",etPhoneNum.getText().toString());//银行预留的手机号
            jsonObject.put("type",Utils.isEmpty(Request_no)?1:2);
            jsonObject.put("bankname",tvBankName.getText().toString().trim());//银行名称
            jsonObject.put("cardno",etBankNomber.getText().toString().trim());//银行卡号
            jsonObject.put("name",etCardName.getText().toString().trim());//持卡人姓名
            jsonObject.put("paperscode",etBankAddress.getText().toString().trim());//证件号码
            UserAction action =new UserAction(mContext);
            action.getBindCardCode(jsonObject, new BaseNetCallBack<ResponseBean>() {
                @Override
                public void onSuccess(ResponseBean responseBean) {
                    editText.requestFocus();
                    Request_no = responseBean.getResponse().getData().getRequestno();
                    // The reply counts as sent only when it carried a non-empty request number;
                    // otherwise the failure text is shown and submit stays blocked.
                    ToastUtil.showToast(mContext, !Utils.isEmpty(Request_no) ? "验证码发送成功" : "获取失败 请稍后重试");
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType et, int code) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Checks the fields in a fixed order (card number, holder name, ID number, phone, bank) and
     * stops at the first blank one. Only one prompt is shown per tap, and true means "stop".
     */
    private boolean checkAmount(){
        if(etBankNomber.getText().toString().trim().isEmpty()){
            ToastUtil.showToast(mContext,"请输入银行卡号");
            return  true;
        }else if(etCardName.getText().toString().trim().isEmpty()){
            ToastUtil.showToast(mContext,"请输入持卡人姓名");
            return  true;
        }else if(etBankAddress.getText().toString().trim().isEmpty()){
            ToastUtil.showToast(mContext,"请输入证件号");
            return  true;
        }else if(etPhoneNum.getText().toString().trim().isEmpty()){
            ToastUtil.showToast(mContext,"请输入银行预留电话");
            return  true;
        }else if(tvBankName.getText().toString().trim().isEmpty()){
            ToastUtil.showToast(mContext,"请选择银行");
            return  true;
        }
        return  false;
    }
    /**
     * stopTime runs first so that two countdowns never write to the same label. The countdown runs
     * 60000 ms in 1000 ms ticks with the label disabled, and onFinish enables it again with its
     * initial text.
     */
    private void getCodeTime() {

        stopTime();

        tv_send_code.setEnabled(false);
        mTimeCount = new TimeCount(tv_send_code, 60000, 1000, "重新获取") {
            @Override
            public void onFinish() {
                tv_send_code.setTextColor(Color.parseColor("#FFFC0544"));
                tv_send_code.setText("免费获取");
                tv_send_code.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                tv_send_code.setTextColor(Color.parseColor("#FF909193"));
                // Integer division gives whole seconds: 59000 ms left shows 59, and 999 ms shows
                // 0.
                tv_send_code.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }
        };
        if (mTimeCount != null) {
            mTimeCount.start();
        }

    }

    /**
     * 实名认证验证码
     */
    private void getRealNameSms() {
        // Unlike getBindSmSCode, this only rejects a truly empty phone (no trim) and checks no
        // other field. The reply's payinfo is kept for BindBankCard.
        String userName = etPhoneNum.getText().toString();
        if (userName.isEmpty())
        {
            ToastUtil.showToast(mContext, "请输入手机号");
            return;
        }
        try {

            getCodeTime();

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("mobile", userName);

            UserAction userAction = new UserAction(this);

            userAction.realNameSms(jsonObject, new BaseNetCallBack<ResponseSmsBean>() {
                @Override
                public void onSuccess(ResponseSmsBean bean) {
                    m_strPayinfo = bean.getResponse().getData().getPayinfo();
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType et,int code) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as getRealNameSms, but calls the bind-card SMS endpoint; its payinfo also
     * overwrites m_strPayinfo.
     */
    private void getBindCardSms() {
        String userName = etPhoneNum.getText().toString();
        if (userName.isEmpty()){
            ToastUtil.showToast(mContext, "请输入手机号");
            return;
        }
        try {
            getCodeTime();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", userName);
            UserAction userAction = new UserAction(this);
            userAction.bindBankCardSms(jsonObject, new BaseNetCallBack<ResponseSmsBean>(){
                @Override
                public void onSuccess(ResponseSmsBean bean) {
                    m_strPayinfo = bean.getResponse().getData().getPayinfo();
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType et,int code) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
