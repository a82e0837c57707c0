/*
 * Lets the user enter bank-card details and an SMS code, then submit a recharge request, and also
 * holds a flow that binds a card and then requests a withdrawal. onCreate reads the app id,
 * findViews binds the views and copies amount and identity extras from the launching Intent, and
 * onResume preloads the province/city list and the user's first saved bank card into the form. The
 * province, city and bank rows fill the form through pickers and BankListActivity. Tapping
 * get-code validates the form, starts a 60-second countdown and stores the payinfo and requestno
 * the server returns. Tapping submit sends these with the typed code through getRechargeUrl.
 */
package com.cyneno.invest.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.bean.ResponseSmsBean;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.BankCardBean;
import com.elvilix.operate.model.ProvinceBean;
import com.elvilix.operate.model.ResBankCardListBean;
import com.elvilix.operate.model.ResCardIdBean;
import com.elvilix.operate.model.ResCityListBean;
import com.elvilix.operate.model.ResRechargeBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.GsonUtil;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.net.base.NetCheck;
import com.elvilix.operate.utils.ArithUtil;
import com.elvilix.operate.utils.TimeCount;
import com.elvilix.operate.utils.ToastUtil;
import com.elvilix.operate.utils.UserUtil;
import com.elvilix.operate.view.PrompDialog;
import com.elvilix.operate.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BindWithRechargeActivity extends BaseActivity implements android.view.View.OnClickListener, com.elvilix.operate.view.TitleBar.TitleBarListener, TextWatcher {

    /**
     * Request code passed to BankListActivity; onActivityResult does not compare against it, so
     * any RESULT_OK reply that carries data sets the bank name.
     */
    private static final int REQ_CHOOST_BANK = 20;

    /**
     * Taken from the "type" extra and sent as "type" in the recharge request only when it is
     * non-null.
     */
    private String m_strType;

    // 金额
    private String m_strAmount;

    // 真实姓名
    private String m_str_real_name;
    // 身份证号
    private String m_str_id_card;
    // 银行预留手机号
    private String m_str_bank_mobile;
    // 银行名称
    private String m_str_bank_name;

    // 短信接口返回的支付信息
    private String m_strPayinfo;

    // 短信验证码唯一标志
    private String requestno;
    /**
     * SMS code typed in the password dialog; submit and bindCard send it as "sms_code" only when
     * the app id is "7".
     */
    private String code;
    private String parpers_code;
    /**
     * Replaced whole by each successful getCity; an empty list means "not loaded yet", which
     * onClick and onResume use to decide whether to fetch.
     */
    private List<ProvinceBean> mProvinceList = new ArrayList<>();
    /**
     * Index into mProvinceList of the chosen province; -1 until a province is picked, and
     * showCitys refuses to open while it is -1.
     */
    private int mCurrentProvince = -1;
    private TitleBar tb_title;
    private View rl_province;
    private View rl_city;
    private View rl_bank;
    private TextView tv_bank_name;
    private TextView tv_province;
    private TextView tv_city;
    private EditText et_card_no;
    private EditText et_name;
    private EditText et_branch;
    private View ll_inviation_refresh;
    private Button btn_refresh;
    private View ll_body;
    private View ll_my_card;
    private View ll_new_card;
    private View view_panel;
    private TextView tv_card;
    private EditText et_code;
    /**
     * First card from the server's card list, used only to prefill the form.
     */
    private BankCardBean mCard;
    /**
     * Set only after a successful card-list fetch, so onResume stops refetching; after a failure
     * it stays false and the next resume retries.
     */
    private boolean isGetCard;
    /**
     * When true, submit goes through bindCard even if mCardId is already set.
     */
    private boolean isReplaceCard;
    private Button btn_submit;
    private FrameLayout ll_root;
    private TextView et_amount;
    /**
     * App id read from MyApplication in onCreate; several branches call equals("7") on it, so it
     * must not be null.
     */
    private String mAppid;
    /**
     * Card id returned by bindCard; submit binds a card first while this is null or empty.
     */
    private String mCardId;
    private String mPassword;
    private EditText et_phone;
    private TextView tv_get_code;
    /**
     * Countdown driving tv_get_code; stopTime cancels it and clears this reference.
     */
    private TimeCount mTimeCount;
    private EditText et_name_id;
    /**
     * Province names in the same order as mProvinceList, so a picker index selects the same entry
     * in both lists.
     */
    private ArrayList<String> mProList = new ArrayList<>();

    /**
     * Posts the card fields; on success keeps the returned card id and chains straight into a
     * withdrawal with the amount shown in et_amount, the card id, the password and, for app id
     * "7", the SMS code. A failed bind is ignored, while a failed withdrawal of type ERROR shows
     * the server message through showErrorDialog.
     */
    private void bindCard(JSONObject json) {
        UserAction action = new UserAction(this);
        action.bindBankCard(json, new BaseNetCallBack<ResCardIdBean>() {
            @Override
            public void onFailure(String data, NetBase.ErrorType errorType, int errorCode) {

            }

            @Override
            public void onSuccess(ResCardIdBean data) {
                // The chained getters expect the response and its data object to be present.
                mCardId = data.getResponse().getData().getCard_id();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("amount", et_amount.getText().toString());
                    jsonObject.put("card_id", mCardId);
                    jsonObject.put("password", mPassword);
                    if (mAppid.equals("7")) {
                        jsonObject.put("sms_code", code);
                    }
                    UserAction action = new UserAction(BindWithRechargeActivity.this);
                    action.withdraw(jsonObject, new BaseNetCallBack<ResponseBean>() {
                        @Override
                        public void onFailure(String data, NetBase.ErrorType errorType, int errorCode) {
                            if (errorType == NetBase.ErrorType.ERROR) {
                                showErrorDialog(data);
                            }
                        }

                        @Override
                        public void onSuccess(ResponseBean data) {
                            ToastUtil.showToast(mContext, "提交成功，等待审核");
                            // Success leaves the screen, the same way the plain withdraw path
                            // does.
                            backActivity();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the amount prompt and returns true on every call; inputPwd treats true as a reason to
     * return.
     */
    private boolean checkAmount() {
        ToastUtil.showToast(mContext, "请输入提现金额");
        return true;
    }

    /**
     * Checks phone, name, card number and ID number in that order; the first empty one shows its
     * prompt and no request is sent.
     */
    private void getBindCardSms() {
        String phone = et_phone.getText().toString();
        String name = et_name.getText().toString();
        // This local holds the card number and hides the field of the same name, which keeps the
        // SMS code.
        String code = et_card_no.getText().toString();
        String check = et_name_id.getText().toString();
        if (phone.isEmpty()) {
            ToastUtil.showToast(mContext, "请输入手机号");
            return;
        }
        if (name.isEmpty()) {
            ToastUtil.showToast(mContext, "请输入姓名");
            return;
        }
        if (code.isEmpty()) {
            ToastUtil.showToast(mContext, "请输入卡号");
            return;
        }
        if (check.isEmpty()) {
            ToastUtil.showToast(mContext, "请输入身份证号");
            return;
        }
        try {
            // The countdown starts before the request goes out, so the button stays disabled for
            // 60 seconds even when the request fails.
            getCodeTime();
            JSONObject json = new JSONObject();
            json.put("name", name);
            json.put("phone", phone);
            json.put("cardno", code);
            json.put("paperscode", check);
            // Amount comes from the launching extras and is sent only when present.
            if (m_strAmount != null) {
                json.put("amount", m_strAmount);
            }
            UserAction action = new UserAction(this);
            action.bindBankCardSms(json, new BaseNetCallBack<ResponseSmsBean>() {
                @Override
                public void onFailure(String data, NetBase.ErrorType errorType, int errorCode) {

                }

                @Override
                public void onSuccess(ResponseSmsBean data) {
                    // payinfo and requestno are both kept for getRechargeUrl, which refuses to
                    // submit while requestno is null or empty.
                    m_strPayinfo = data.getResponse().getData().getPayinfo();
                    requestno = data.getResponse().getData().getId();
                    if (requestno.isEmpty()) {
                        ToastUtil.showToast(mContext, "操作失败 请稍后重试");
                    } else {
                        ToastUtil.showToast(mContext, "验证码已发送");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * open is true when a tap on the province row triggered the load, so the picker opens once
     * data arrives; onResume passes false to preload quietly. Failures are ignored and the list
     * stays empty, so the next tap fetches again.
     */
    private void getCity(final boolean open) {
        JSONObject json = new JSONObject();
        UserAction action = new UserAction(this);
        action.getCityList(json, new BaseNetCallBack<ResCityListBean>() {
            @Override
            public void onFailure(String data, NetBase.ErrorType errorType, int errorCode) {

            }

            @Override
            public void onSuccess(ResCityListBean data) {
                mProvinceList = data.getResponse().getData().getList();
                if (open) {
                    showProvince();
                }

            }
        });
    }

    private void getCodeTime() {
        // Stopping any running countdown first keeps two timers from writing to the same TextView.
        stopTime();
        tv_get_code.setEnabled(false);
        // Counts 60 seconds in 1-second ticks; with 45000 ms left, onTick shows "45秒后重新获取", and
        // onFinish restores the label and re-enables the view.
        mTimeCount = new TimeCount(tv_get_code, 60 * 1000, 1000, "重新获取") {
            @Override
            public void onFinish() {//计时完毕时触发

                tv_get_code.setTextColor(Color.parseColor("#FFFC0544"));
                tv_get_code.setText("免费获取");
                tv_get_code.setEnabled(true);

            }

            @Override
            public void onTick(long millisUntilFinished) {//计时过程显示
                tv_get_code.setTextColor(Color.parseColor("#FF909193"));
                tv_get_code.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }
        };
        if (mTimeCount != null) {
            mTimeCount.start();
        }
    }

    /**
     * With no network, shows the refresh panel (btn_refresh hides it and calls this again) and
     * sends nothing.
     */
    private void getMyCard() {
        if (!NetCheck.isNetConnected(mContext)) {
            ll_inviation_refresh.setVisibility(View.VISIBLE);
            return;
        }
        UserAction action = new UserAction(this);
        action.getMyBankCardList(new JSONObject(), new BaseNetCallBack<ResBankCardListBean>() {
            @Override
            public void onFailure(String data, NetBase.ErrorType errorType, int errorCode) {
                // Only an ERROR-type failure opens the empty new-card form; other failure types
                // leave the layout unchanged.
                if (errorType == NetBase.ErrorType.ERROR) {
                    useNewCard();
                }
            }

            @Override
            public void onSuccess(ResBankCardListBean data) {
                // A null data object, a null list or an empty list all mean the user has no card,
                // so the blank form is shown; otherwise the first card prefills it.
                if (data.getResponse().getData() == null || data.getResponse().getData().getList() == null || data.getResponse().getData().getList().size() <= 0) {
                    useNewCard();
                } else {
                    mCard = data.getResponse().getData().getList().get(0);
                    showCardInf(mCard);
                }
                isGetCard = true;
            }
        });
    }

    /**
     * Builds the name list on the first call with data and then reuses it; while mProvinceList is
     * empty it returns an empty list and tries again next time, but once filled it is not rebuilt
     * if mProvinceList is replaced.
     */
    private ArrayList<String> getProvinces() {
        if (mProList.size() == 0) {
            for (int i = 0; i < mProvinceList.size(); i++) {
                mProList.add(mProvinceList.get(i).getName());
            }
        }

        return mProList;
    }

    /**
     * Builds the recharge request: "type", "amount" and "payinfo" are added only when present,
     * while the typed SMS code and the stored requestno are required. The code is checked first,
     * so an empty code field is reported before a missing requestno.
     */
    private void getRechargeUrl() {
        try {
            JSONObject json = new JSONObject();

            Bundle bundle = getIntent().getExtras();
            if (m_strType != null) {
                json.put("type", m_strType);
            }

            if (m_strAmount != null) {
                json.put("amount", m_strAmount);
            }

            String code = et_code.getText().toString();
            if (code == null || code.isEmpty()) {
                ToastUtil.showToast(mContext, "请输入验证码");
                return;
            }
            json.put("sms_code", code);

            if (m_strPayinfo != null) {
                json.put("payinfo", m_strPayinfo);
            }

            // requestno exists only after a successful getBindCardSms, so the user must tap
            // get-code before submitting.
            if (requestno == null || requestno.isEmpty()) {
                ToastUtil.showToast(mContext, "请先获取验证吗");
                return;
            }
            json.put("requestno", requestno);

            UserAction action = new UserAction(this);
            action.getRechargeUrl(json, new BaseNetCallBack<ResRechargeBean>() {
                @Override
                public void onFailure(String data, NetBase.ErrorType errorType, int errorCode) {
                    // Only a NO_NETWORK failure shows the refresh panel; other failures show
                    // nothing.
                    if (errorType == NetBase.ErrorType.NO_NETWORK) {
                        ll_inviation_refresh.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSuccess(ResRechargeBean data) {
                    ToastUtil.showToast(mContext, "充值申请已提交");
                    // Success closes the screen with finish() instead of backActivity().
                    BindWithRechargeActivity.this.finish();
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses its own countdown on the dialog's code label, separate from mTimeCount, so stopTime
     * does not cancel it. The request body is empty; on success focus moves to the dialog's code
     * field.
     */
    private void getSmSCode(TextView tv_sms_code, final EditText et_code) {
        new TimeCount(tv_sms_code, 60 * 1000, 1000, "再次获取").start();
        try {
            JSONObject json = new JSONObject();
            UserAction action = new UserAction(mContext);
            action.getWithDrawalCode(json, new BaseNetCallBack<ResponseBean>() {
                @Override
                public void onFailure(String data, NetBase.ErrorType errorType, int errorCode) {

                }

                @Override
                public void onSuccess(ResponseBean data) {
                    et_code.requestFocus();
                    ToastUtil.showToast(BindWithRechargeActivity.this.mContext, "验证码发送成功");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a dialog asking for the trade password and, for app id "7", an SMS code row. Confirm
     * trims both inputs, rejects an empty code or password with a toast and keeps the dialog open,
     * otherwise dismisses it and calls submit.
     */
    private void inputPwd() {
        if (checkAmount()) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_trade_code_password, null);
        dialog.setContentView(inflate);
        final EditText et_password = (EditText) inflate.findViewById(R.id.et_password);
        RelativeLayout rl_code = (RelativeLayout) inflate.findViewById(R.id.rl_code);
        if (mAppid.equals("7")) {
            rl_code.setVisibility(View.VISIBLE);
        }
        final EditText et_code = (EditText) inflate.findViewById(R.id.et_code);
        final TextView tv_sms_code = (TextView) inflate.findViewById(R.id.tv_sms_code);
        tv_sms_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSmSCode(tv_sms_code, et_code);
            }
        });
        inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPassword = et_password.getText().toString().trim();
                if (mAppid.equals("7")) {
                    // Stored in the field so that submit and bindCard can add it to their requests
                    // after the dialog closes.
                    code = et_code.getText().toString().trim();
                    if (code.length() == 0) {
                        ToastUtil.showToast(mContext, "验证码不能为空");
                        return;
                    }
                }
                if (mPassword.length() == 0) {
                    ToastUtil.showToast(mContext, "密码不能为空");
                } else {
                    dialog.dismiss();
                    submit();
                }
            }
        });
        dialog.show();
    }

    // 设置银行信息
    private void setBankInfo() {
        // Without extras every field stays null, and the optional keys are then left out of later
        // requests.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            m_strType = bundle.getString("type");
            m_strAmount = bundle.getString("amount");

            m_str_real_name = bundle.getString("real_name");
            m_str_id_card = bundle.getString("id_card");
            m_str_bank_mobile = bundle.getString("bank_mobile");
            m_str_bank_name = bundle.getString("bank_name");
            parpers_code = bundle.getString("parpers_card");

            // Requires et_amount to be bound, which is why findViews calls this method last.
            et_amount.setText(m_strAmount);
        }
    }

    /**
     * A null card leaves the form untouched; otherwise the name, ID number, bank, card number and
     * phone fields are filled.
     */
    private void showCardInf(BankCardBean card) {
        if (card != null) {
            et_name.setText(card.getCard_user_name());
            et_name_id.setText(card.getPaperscode());
            tv_bank_name.setText(card.getBank_name());
            et_card_no.setText(card.getCard_no());
            et_phone.setText(card.getPhone());
        }
    }

    /**
     * Requires a province to be chosen first; the picker lists that province's cities, and
     * options1 indexes that same list. Any exception is printed and the picker is not shown.
     */
    private void showCitys() {
        try {
            if (mCurrentProvince != -1) {
                hideKeyboard();
                com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String city = mProvinceList.get(mCurrentProvince).getCity().get(options1).getName();
                        // The label is rewritten only when the chosen city differs from the
                        // current one.
                        if (!tv_city.getText().toString().equals(city)) {
                            tv_city.setText(city);
                        }
                    }
                });
                builder.setDecorView(ll_root);
                OptionsPickerView pvNoLinkOptions = builder.build();
                pvNoLinkOptions.setNPicker((ArrayList) mProvinceList.get(mCurrentProvince).getCity(), null, null);
                pvNoLinkOptions.show();
            } else {
                ToastUtil.showToast(this, "请选择开卡省份");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Parses the failure body into a ResponseBean and takes its message; if parsing fails or the
     * message is empty, no dialog appears.
     */
    private void showErrorDialog(String data) {
        String msg = "";
        try {
            ResponseBean json = GsonUtil.json2bean(data, ResponseBean.class);
            msg = json.getResponse().getMessage();
        } catch (Exception e) {
        }
        if (!msg.equals("")) {
            final PrompDialog dialog = new PrompDialog(mContext, "", msg, "");
            dialog.setListener(new PrompDialog.PrompDialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", NetConstantValue.getWithdrawalHelpUrl());
                    bundle.putString("title", "提现问题");
                    gotoActivity(mContext, WebViewActivity.class, bundle);
                    dialog.cancel();
                }
            });
            dialog.show();
        }
    }

    private void showProvince() {
        try {
            // Returns silently while the list has not loaded; onClick loads it first when it is
            // empty.
            if (mProvinceList == null || mProvinceList.size() == 0) {
                return;
            }
            hideKeyboard();
            com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String provice = getProvinces().get(options1);
                    // Choosing a different province records its index and resets the city to that
                    // province's first entry, which assumes each province has at least one city;
                    // picking the same province again keeps the current city.
                    if (!tv_province.getText().toString().equals(provice)) {
                        mCurrentProvince = options1;
                        tv_province.setText(provice);
                        tv_city.setText(mProvinceList.get(mCurrentProvince).getCity().get(0).getName());
                    }
                }
            });
            builder.setDecorView(ll_root);
            OptionsPickerView pvNoLinkOptions = builder.build();
            pvNoLinkOptions.setPicker(getProvinces());
            pvNoLinkOptions.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called before each new countdown and from onPause, so at most one countdown of this field
     * runs.
     */
    private void stopTime() {
        if (mTimeCount != null) {
            mTimeCount.finishTimeCount();
            mTimeCount = null;
        }
    }

    /**
     * Without a card id, or when isReplaceCard is set, sends the form fields to bindCard, which
     * withdraws after binding; otherwise sends the saved card id, the password and, for app id
     * "7", the SMS code to withdraw.
     */
    private void submit() {
        try {
            JSONObject json = new JSONObject();
            if (mCardId == null || mCardId.equals("") || isReplaceCard) {
                json.put("bank_name", tv_bank_name.getText().toString().trim());
                json.put("branch_name", et_branch.getText().toString().trim());
                json.put("card_user_name", et_name.getText().toString().trim());
                json.put("card_no", et_card_no.getText().toString().trim());
                json.put("province", tv_province.getText().toString().trim());
                json.put("city", tv_city.getText().toString().trim());
                if (mCardId != null && !mCardId.equals("") && !isReplaceCard) {
                    json.put("card_id", mCardId);
                }
                bindCard(json);
                return;
            }
            json.put("card_id", mCardId);
            json.put("password",mPassword);
            if (mAppid.equals("7")) {
                json.put("sms_code", code);
            }
            withdraw(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the form sections and the submit button visible so a card can be entered by hand.
     */
    private void useNewCard() {
        ll_body.setVisibility(View.VISIBLE);
        ll_my_card.setVisibility(View.VISIBLE);
        ll_new_card.setVisibility(View.VISIBLE);
        btn_submit.setVisibility(View.VISIBLE);

    }

    /**
     * An ERROR-type failure shows the server message with a help link; a success shows a toast and
     * leaves through backActivity.
     */
    private void withdraw(JSONObject jsonObject) {
        UserAction action = new UserAction(this);
        action.withdraw(jsonObject, new BaseNetCallBack<ResponseBean>() {
            @Override
            public void onFailure(String data, NetBase.ErrorType errorType, int errorCode) {
                if (errorType == NetBase.ErrorType.ERROR) {
                    showErrorDialog(data);
                }
            }

            @Override
            public void onSuccess(ResponseBean data) {
                ToastUtil.showToast(mContext, "提交成功，等待审核");
                backActivity();
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * Binds every view, then calls setBankInfo last because it writes into et_amount.
     */
    @Override
    protected void findViews() {
        tb_title = ((TitleBar) findViewById(R.id.tb_title));
        rl_province = findViewById(R.id.rl_province);
        rl_city = findViewById(R.id.rl_city);
        rl_bank = findViewById(R.id.rl_bank);
        tv_bank_name = ((TextView) findViewById(R.id.tv_bank_name));
        tv_province = (TextView) findViewById(R.id.tv_province);
        tv_city = (TextView) findViewById(R.id.tv_city);
        et_card_no = (EditText) findViewById(R.id.et_card_no);
        et_name = (EditText) findViewById(R.id.et_name);
        et_branch = (EditText) findViewById(R.id.et_branch);
        ll_inviation_refresh = findViewById(R.id.ll_inviation_refresh);
        ll_body = findViewById(R.id.ll_body);
        ll_my_card = findViewById(R.id.ll_my_card);
        ll_new_card = findViewById(R.id.ll_new_card);
        view_panel = findViewById(R.id.view_panel);
        tv_card = ((TextView) findViewById(R.id.tv_card));
        btn_submit = ((Button) findViewById(R.id.btn_submit));
        btn_refresh = ((Button) findViewById(R.id.btn_refresh));
        et_code = (EditText) findViewById(R.id.et_code);
        et_phone = (EditText) findViewById(R.id.et_phone);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        et_name_id = (EditText) findViewById(R.id.et_name_id);
        et_amount = (TextView) findViewById(R.id.et_amount);
        setBankInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; the bank's name comes back in the "name" extra.
        if (data != null && resultCode == -1) {
            tv_bank_name.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_province:
                // The first tap loads the list with open=true so the picker opens once it arrives;
                // later taps open it at once.
                if (mProvinceList.size() == 0) {
                    getCity(true);
                } else {
                    showProvince();
                }
                break;

            case R.id.rl_city:
                showCitys();
                break;

            case R.id.rl_bank:
                Intent intent = new Intent(this, BankListActivity.class);
                startActivityForResult(intent, REQ_CHOOST_BANK);
                break;

            case R.id.btn_submit:
                // The analytics event is logged before the input checks, so it counts taps that
                // then fail validation too.
                MobclickAgent.onEvent(mContext, "UnionPay_Recharge_Submit");
                getRechargeUrl();
                break;

            case R.id.btn_refresh:
                // Hides the offline panel before retrying; getMyCard shows it again if the device
                // is still offline.
                ll_inviation_refresh.setVisibility(View.GONE);
                getMyCard();
                break;
            case R.id.tv_get_code:
                getBindCardSms();
                break;
        }
    }

    @Override
    public boolean onClickBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication myApplication = (MyApplication) mContext.getApplicationContext();
        // Read after super.onCreate and before onResume, whose equals check needs it.
        mAppid = myApplication.getAppId();
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    protected void onPause() {
        // Ends the analytics page that onResume starts and stops the countdown so it does not tick
        // while the screen is paused.
        MobclickAgent.onPageEnd("充值");
        stopTime();
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("充值");
        super.onResume();
        // Preloads provinces with open=false so no picker appears, and fetches the saved card
        // until one fetch has succeeded.
        if (mProvinceList.size() == 0) {
            getCity(false);
        }
        if (!isGetCard) {
            getMyCard();
        }
        if (mAppid.equals("7")) {

        }
    }

    @Override
    public void onRightClick() {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Parses the text as a number and toasts when it exceeds the available balance stored by
        // UserUtil, for example 500 typed against a balance of "300".
        if (s.length() > 0) {
            double money = Double.parseDouble(s.toString());
            if (money > Double.parseDouble(UserUtil.getAvailableBalance(mContext))) {
                ToastUtil.showToast(mContext, "超出您的可提现金额");
            }
            if (mAppid.equals("7")) {
                if (money <= 300) {
                } else {
                    if (ArithUtil.div(money, 100, 2) > 30) {
                    } else if (ArithUtil.div(money, 100, 2) == 30) {
                    }
                }
                return;
            }
            if (money <= 200) {
            } else if (money > 2000) {
            } else {
                if (ArithUtil.div(money, 100, 2) > 30) {
                } else if (ArithUtil.div(money, 100, 2) == 30) {
                }
            }
            return;
        }
    }

    @Override
    protected int setContentView() {
        // The layout supplied to BaseActivity for this screen.
        return R.layout.activity_bank_card_list_1;
    }

    @Override
    protected void setListensers() {
        // Every row and button routes to onClick; the title bar reports its clicks through
        // onLeftClick and onRightClick.
        rl_province.setOnClickListener(this);
        rl_city.setOnClickListener(this);
        rl_bank.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        btn_refresh.setOnClickListener(this);
        view_panel.setOnClickListener(this);
        tv_get_code.setOnClickListener(this);
        tb_title.setTieleBarListener(this);
    }

}
