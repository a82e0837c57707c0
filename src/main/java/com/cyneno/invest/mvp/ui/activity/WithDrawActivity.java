/*
 * Runs the withdrawal screen. The user types an amount, sees a live fee and balance warnings, adds
 * or views a bank card, and submits after entering a trade password. Each onResume reloads the
 * card list and switches the card area between the first card and an add-card state, which sets
 * m_bRealName and cardId. Submitting goes through checkAmount, then a password dialog, then
 * withDraw, which posts the amount, password and card id. On success the screen closes with
 * RESULT_OK; on a server error the message is shown in a dialog that links to a help page.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.mvp.contract.WithDrawContract;
import com.cyneno.invest.mvp.presenter.WithDrawPresenter;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.BankCardBean;
import com.elvilix.operate.model.ResBankCardListBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.GsonUtil;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.ArithUtil;
import com.elvilix.operate.utils.CustomerUtil;
import com.elvilix.operate.utils.ToastUtil;
import com.elvilix.operate.utils.UserUtil;
import com.elvilix.operate.view.PrompDialog;
import com.elvilix.operate.view.TitleBar;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class WithDrawActivity extends BaseActivity<WithDrawPresenter> implements WithDrawContract.View
        , TextWatcher
        , TitleBar.TitleBarListener {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @BindView(R.id.tv_available_money)
    TextView tvAvailableMoney;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_service_money)
    TextView tvServiceMoney;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.rl_bank_card)
    RelativeLayout rlBankCard;
    @BindView(R.id.btn_Submit)
    Button btnSubmit;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_bank_No)
    TextView tv_bank_No;
    @BindView(R.id.tv_unbind_bank)
    TextView tv_unbind_bank;
    @BindView(R.id.tv_unbind_arrow)
    ImageView tv_unbind_arrow;


    /**
     * Read from the application in findViews. It selects the per-app single-withdrawal warning
     * ("6") and the fee cap ("7").
     */
    private String appId;
    /**
     * Set only by showBankRealName and sent with every withdrawal request; it keeps its last value
     * when the card area falls back to the add-card state.
     */
    private String cardId;
    private String mPassword;

    /**
     * True while a card is shown; then a tap on the card area does not open the add-card screen.
     */
    private boolean m_bRealName = false;

    @Override
    protected int setContentView() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected WithDrawPresenter createPresenter() {
        return new WithDrawPresenter();
    }

    @Override
    protected void findViews() {
        appId = myApplication.getAppId();
        // The balance string is shown as stored, after the yen sign character.
        tvAvailableMoney.setText("可提现金额" + '\u00A5' + UserUtil.getAvailableBalance(this));
        etWithdrawMoney.addTextChangedListener(this);
        if (tbTitle != null) {
            tbTitle.setTieleBarListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field leaves the fee label showing its previous value.
        if (s.length() > 0) {
            double amount;
            try {
                // Partial input that is not a number, such as ".", returns early and keeps the
                // last fee shown.
                amount = Double.parseDouble(s.toString());
            } catch (NumberFormatException e) {
                return;
            }
            double availableAmount = Double.parseDouble(UserUtil.getAvailableBalance(mContext));
            if (amount > availableAmount) {
                ToastUtil.showToast(mContext, "超出您的可提现金额");
            }
            // These checks only show toasts; the typed amount is not changed or blocked here.
            if (amount > 10000 && appId.equals("6")) {
                ToastUtil.showToast(mContext, "单笔提现限额10000");
            }

            // The fee is 1% of the amount, at least 3, and capped at 30 only when appId is "7".
            // Examples: 100 gives 1, raised to 3; 500 gives 5; 5000 gives 50, which becomes 30 for
            // app "7" and stays 50 otherwise.
            double vaule = ArithUtil.mul(amount, 0.01);
            if (vaule < 3) {
                vaule = 3;
            } else {
                if (appId.equals("7")) {
                    if (vaule > 30) {
                        vaule = 30;
                    }
                }
            }
            // The fee is printed as a double, so 5 shows as "5.0".
            tvServiceMoney.setText("提现手续费： " + vaule + "元");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * One handler serves six views; tv_desc is bound but has no case below, so its clicks do
     * nothing.
     */
    @OnClick({R.id.tv_desc, R.id.rl_bank_card, R.id.btn_Submit, R.id.tv_all_money , R.id.tv_unbind_arrow ,R.id.tv_unbind_bank })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Submit:
                inputPwd();
                break;
            case R.id.tv_unbind_arrow:
            case R.id.tv_unbind_bank:
                // This toast is shown whether or not a card is bound.
                ToastUtil.showToast(mContext,"请点击右上角联系客服解绑");
                if( m_bRealName ){

                }
                break;
            case R.id.tv_all_money:
                // Setting the text fires onTextChanged, so the fee label is recalculated for the
                // full balance.
                etWithdrawMoney.setText(UserUtil.getAvailableBalance(mContext));
                break;
            case R.id.rl_bank_card:
                // This applies only in the no-card state; with a card shown, a tap on the card
                // area does nothing.
                if (!m_bRealName){
                    MobclickAgent.onEvent(mContext, "Withdrawal-add");
                    Bundle bundleBank = new Bundle();
                    bundleBank.putBoolean("BindBank", false);
                    gotoActivity(mContext,AddBankCardActivity.class, bundleBank);
                }
                break;
        }
    }



    /**
     * Builds the request from the field's current text, the password from the dialog, and cardId.
     * If a JSONException occurs it is only printed, and nothing is sent.
     */
    private void withDraw() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("amount", etWithdrawMoney.getText().toString());
            jsonObject.put("password", mPassword);
            jsonObject.put("card_id", cardId);
            UserAction userAction = new UserAction(this);
            userAction.withdraw(jsonObject, new BaseNetCallBack<ResponseBean>() {
                @Override
                public void onSuccess(ResponseBean data) {
                    ToastUtil.showToast(mContext, "提交成功，等待审核");
                    // RESULT_OK tells the calling screen that a withdrawal was submitted before
                    // this one closes.
                    setResult(RESULT_OK);
                    backActivity();
                }

                @Override
                public void onFailure(String json, NetBase.ErrorType error, int errorCode) {
                    // Only ERROR-type failures show a dialog; other failure types end silently
                    // here.
                    if (error == NetBase.ErrorType.ERROR) {
                        showErrorDialog(json);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void showErrorDialog(String json) {
        // If the body fails to parse, str stays empty, and the dialog is skipped when the message
        // is empty or null.
        String str = "";
        try {
            ResponseBean bean = GsonUtil.json2bean(json, ResponseBean.class);
            str = bean.getResponse().getMessage();
        } catch (Exception e) {

        }
        if (str != null && !str.equals("")) {
            // Confirm opens the withdrawal help page and closes the dialog; cancel adds nothing.
            PrompDialog dialog = new PrompDialog(mContext, "", str, "");
            dialog.setListener(new PrompDialog.PrompDialogListener() {
                @Override
                public void onConfirm() {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", NetConstantValue.getWithdrawalHelpUrl());
                    bundle.putString("title", "提现问题");
                    gotoActivity(mContext, WebViewActivity.class, bundle);
                    dialog.cancel();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        }
    }



    /**
     * @param bean  绑定了实名的 银行卡
     */
    private void showBankRealName(BankCardBean bean) {
        // A null card leaves the current display and flags untouched.
        if( bean != null ){

            m_bRealName = true;
            rlBankCard.setBackgroundResource(R.mipmap.tixian_bg);

            tv_bank.setVisibility(View.VISIBLE);
            tv_bank_No.setVisibility(View.VISIBLE);
            tv_unbind_bank.setVisibility(View.VISIBLE);
            tvBankCard.setVisibility( View.GONE );

            String card_no = bean.getCard_no  ();
            cardId = bean.getCard_id();
            if( card_no != null ){
                // Keeps the last four digits in parentheses; for example "6222000012345678"
                // becomes "(5678)".
                String last4No  = card_no.substring( card_no.length() - 4);    // 得到最后四位数
                String card_str = "(" + last4No + ")";

                tv_bank_No.setText(card_str);
            }

        }
    }


    private void noRealName(){

        m_bRealName = false;
        rlBankCard .setBackgroundResource( R.mipmap.add_bank_bg );

        tv_bank.setVisibility( View.GONE );
        tv_bank_No.setVisibility( View.GONE );
        tv_unbind_bank.setVisibility(View.GONE );
        tvBankCard      .setVisibility( View.VISIBLE );
    }



    /**
     * Loads the bound cards and uses only the first one. A failure, a null data block or an empty
     * list switches to the no-card display.
     */
    private void getBankRealName(){
        UserAction bind = new UserAction( mContext );
        JSONObject args = new JSONObject();

        bind.getMyBankCardList( args, new BaseNetCallBack<ResBankCardListBean>() {
            @Override
            public void onSuccess(ResBankCardListBean data) {
                // Only the first card in the list is used; any further cards are ignored.
                if( data != null && data.getResponse().getData() != null
                        && !data.getResponse().getData().list.isEmpty() ){
                    BankCardBean bankCard = data.getResponse().getData().list.get(0);
                    showBankRealName(bankCard);
                }else{
                    noRealName();
                }
            }

            @Override
            public void onFailure(String json, NetBase.ErrorType errorType, int errorCode) {
                noRealName();
            }
        });
    }


    /**
     * 提现 密码
     */
    private void inputPwd() {
        // checkAmount returns true when the amount is rejected, so true means stop here.
        if (checkAmount()) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_trade_password, null);
        dialog.setContentView(contentView);
        final EditText et_password = (EditText) contentView.findViewById(R.id.et_password);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is trimmed, so input made only of spaces counts as empty and keeps
                // the dialog open.
                mPassword = et_password.getText().toString().trim();
                if (mPassword.length() == 0) {
                    ToastUtil.showToast(mContext, "密码不能为空");
                } else {
                    // The dialog closes before the request starts, and mPassword already holds the
                    // value withDraw will send.
                    dialog.dismiss();
                    withDraw();
                }
            }
        });
        dialog.show();
    }

    private boolean checkAmount() {
        String amount = etWithdrawMoney.getText().toString();
        // An empty field is rejected before parsing.
        if (amount.equals("")) {
            ToastUtil.showToast(mContext, "请输入提现金额");
            return true;
        }else if(Double.parseDouble(amount) < 12){
            final PrompDialog dialog = new PrompDialog(this,"","提现金额必须12元以上","");
            dialog.setListener(new PrompDialog.PrompDialogListener() {
                @Override
                public void onConfirm() {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", NetConstantValue.getWithdrawalHelpUrl());
                    bundle.putString("title", "提现问题");
                    gotoActivity(mContext, WebViewActivity.class, bundle);
                    dialog.cancel();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
            return true;
        }

        return false;
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        // The right title-bar button opens customer service, which is also what the unbind toast
        // points to.
        CustomerUtil.customerService(mContext);
    }

    @Override
    public boolean onClickBack() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cards are reloaded on every resume, so a card added on AddBankCardActivity appears
        // when the user returns.
        getBankRealName();
    }
}
