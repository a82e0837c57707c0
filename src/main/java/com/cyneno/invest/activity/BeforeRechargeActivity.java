/*
 * Runs the recharge screen: a grid of preset amounts, a ticker of activities, a banner image and a
 * list of payment methods, all filled from one getBeforeRecharge request started in onCreate.
 * Picking an amount updates `amount`, rebuilds rePaymentsList from the unfiltered copy
 * rePaymentsListSource by each method's min/max limits, and then picks a default method. Picking a
 * row in the list marks it and stores its type in nType. Submit sends types of 7 or more to the
 * bank-card flow in getMyBankCardList and the rest to pay(), which opens the URL the server
 * returns. The screen closes on an OK activity result or on the "wechat_pay_success_action"
 * broadcast, which is registered in onCreate and unregistered in onDestroy.
 */
package com.cyneno.invest.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.minevio.pay.MainApplication;
import com.minevio.pay.activity.PayPlugin;
import com.minevio.pay.bean.RequestMsg;
import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.bean.ResRealNameBean;
import com.cyneno.invest.mvp.ui.activity.AddBankCardActivity;
import com.elvilix.operate.adapter.PayTypeListAdapter;
import com.elvilix.operate.adapter.RechangeMoneyAdapter;
import com.elvilix.operate.model.BankCardBean;
import com.elvilix.operate.model.BeforeRechargeModel;
import com.elvilix.operate.model.ReActivitysModel;
import com.elvilix.operate.model.ReAmountsModel;
import com.elvilix.operate.model.RePaymentModel;
import com.elvilix.operate.model.ResBankCardListBean;
import com.elvilix.operate.model.ResRechargeBean;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.net.base.NetCheck;
import com.elvilix.operate.net.base.XUtilsManager;
import com.elvilix.operate.utils.CustomerUtil;
import com.elvilix.operate.utils.ToastUtil;
import com.elvilix.operate.view.PublicDialog;
import com.elvilix.operate.view.RollingView;
import com.elvilix.operate.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BeforeRechargeActivity extends BaseActivity implements AdapterView.OnItemClickListener, TitleBar.TitleBarListener, View.OnClickListener {
    private Button bt_submit;


    private ListView lv_list;
    private RollingView rv_rolling;
    /**
     * Selected amount as decimal text. It starts at "100" until a grid tap replaces it, and
     * initPaymentList parses it with Integer.valueOf on every call.
     */
    private String amount = "100";
    /**
     * Preset amounts from the server. A defaultX of 1 marks the selected one, and the grid tap
     * handler keeps exactly one item at 1.
     */
    private List<ReAmountsModel> reAmountsList;
    /**
     * Payment methods the filter currently allows. initPaymentList clears and refills this same
     * list object in place, so an adapter holding it sees each rebuild.
     */
    private List<RePaymentModel> rePaymentsList;
    private List<ReActivitysModel> reActivitysList;
    private PayTypeListAdapter mAdapter;
    private TextView tv_prompt; //充值顶部提示
    private TextView tv_Recharge_Value;
    private TextView tv_recharge_desc;
    private TitleBar tb_title;
    private ImageView recharge_img;
    private RecyclerView mRecyclerView;
    private RechangeMoneyAdapter moneyAdapter;
    private BitmapUtils mBitmapUtils;
    /**
     * Type of the default or tapped payment method. A value of 0 means none is chosen, and
     * getMyBankCardList answers it with a toast.
     */
    private int nType = 0;
    /**
     * App id sent with recharge requests. It comes from the "id" extra, or from the application
     * object when that extra is absent.
     */
    private String mAppId;
    /**
     * Refilled on each page load. Methods hidden for one amount come back when a smaller amount is
     * picked, because filtering always starts again from this copy.
     */
    private List<RePaymentModel> rePaymentsListSource = new ArrayList<>();//对 rePaymentsList 进行过滤
    /**
     * Amount limit from the server. showPayment keeps every method for amounts up to this value
     * and drops type 3 above it.
     */
    private int ali_money = 0;
    /**
     * Forwarded to AddBankCardActivity as the "RealName" extra. It only turns true once a
     * real-name lookup returns data.
     */
    private Boolean m_bRealName = false;
    private Boolean m_bRequestRealName = false;
    private ResRealNameBean m_realNameBean;
    @Override
    protected void findViews() {
        mRecyclerView = findViewById(R.id.recycle_view);
        bt_submit = findViewById(R.id.bt_submit);
        rv_rolling = findViewById(R.id.rv_rolling);
        lv_list = findViewById(R.id.lv_list);
        tv_prompt = findViewById(R.id.tv_prompt);
        tv_Recharge_Value = findViewById(R.id.tv_Recharge_Value);
        tb_title = findViewById(R.id.tb_title);
        tv_recharge_desc = findViewById(R.id.tv_recharge_desc);
        recharge_img = findViewById(R.id.recharge_img11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            ToastUtil.showToast(mContext, "支付成功");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit://充值
                // Checked before any request, so an offline tap gets a toast instead of a call
                // that cannot succeed.
                if (!NetCheck.isNetConnected(mContext)) {
                    ToastUtil.showToast(mContext, "请检查网络");
                    return;
                }
                goPayChoose();

                break;
            case R.id.tv_recharge_desc:
                PublicDialog.rechargeDesc(this);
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
        Bundle bundle = getIntent().getExtras();
        // A non-null "id" extra overrides the application's app id.
        if (bundle != null && bundle.getString("id") != null) {
            mAppId = bundle.getString("id");
        } else {
            mAppId = myApplication.getAppId();
        }

        myReceiver = new MyReceiver();
        // The receiver closes this screen on the broadcast. The same instance is unregistered in
        // onDestroy.
        IntentFilter intentFilter = new IntentFilter("wechat_pay_success_action");//微信支付成功广播
        registerReceiver(myReceiver, intentFilter);

        mAdapter = new PayTypeListAdapter(this);
        lv_list.setAdapter(mAdapter);
        getRechargeData();
        tv_prompt.setText("资金存入华人文化账户，政府监管，正规交易"); //设置顶部提示文字
        mBitmapUtils = XUtilsManager.getInstance(mContext).getBitmapUtils();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
        // Stops the activity ticker's rolling when the screen is torn down.
        rv_rolling.setRoll(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < rePaymentsList.size(); i++) {
            rePaymentsList.get(i).setDefaultX(0);
        }
        rePaymentsList.get(position).setDefaultX(1);
        nType = rePaymentsList.get(position).getType();
        mAdapter.setCheckedPosition(position);
    }

    @Override
    public void onLeftClick() {

    }

    @Override
    protected void onPause() {
        // Paired with onPageStart in onResume under the same page name, so the analytics page
        // duration covers the visible time.
        MobclickAgent.onPageEnd("选择充值金额");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("选择充值金额");
        super.onResume();
    }

    @Override
    public void onRightClick() {
        CustomerUtil.customerService(mContext);
    }


    private void alipayRecharge() {
        try {
            JSONObject sendJson = new JSONObject();
            if (!mAppId.equals("7")) {
                sendJson.put("amount", amount);
                sendJson.put("app_id", mAppId);
            }

            new UserAction(BeforeRechargeActivity.this).getRechargeUrl(sendJson, new BaseNetCallBack<ResRechargeBean>() {
                @Override
                public void onSuccess(ResRechargeBean resRechargeBean) {
                    String mType = resRechargeBean.getResponse().getData().getType();
                    if ("open_url".equals(mType)) {
                        String url = resRechargeBean.getResponse().getData().getUrl();
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }

                @Override
                public void onFailure(String strMsg, NetBase.ErrorType errorType, int errorCode) {

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_before_recharge_change;
    }

    @Override
    protected void setListensers() {
        bt_submit.setOnClickListener(this);
        lv_list.setOnItemClickListener(this);
        tb_title.setTieleBarListener(this);
        tv_recharge_desc.setOnClickListener(this);
    }

    private void yinlianRecharge(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putString("id", mAppId);
        bundle.putString("type", type);
        gotoActivity(BeforeRechargeActivity.this, RechargeActivity.class, bundle);
        finish();
    }

    private void getBankRealName(boolean bRequestRealName)
    {
        JSONObject sendJson = new JSONObject();
        new UserAction(this).getBankRealName(sendJson, new BaseNetCallBack<ResRealNameBean>() {
            @Override
            public void onSuccess(ResRealNameBean rechargeReturn) {
                if(rechargeReturn != null && rechargeReturn.getResponse().getData() != null)
                {
                    m_bRealName = true;
                    m_realNameBean = rechargeReturn;
                    if(bRequestRealName)
                        getMyBankCardList();
                }
                m_bRequestRealName = true;
            }


            @Override
            public void onFailure(String strMsg, NetBase.ErrorType errorType, int errorCode) {
                m_bRequestRealName = true;
            }
        });
    }

    private void getMyBankCardList()
    {
        JSONObject sendJson = new JSONObject();
        new UserAction(mContext).getMyBankCardList(sendJson, new BaseNetCallBack<ResBankCardListBean>() {
            @Override
            public void onSuccess(ResBankCardListBean rechargeReturn) {
                if (rechargeReturn != null) {
                    if (rechargeReturn.getResponse().getData() == null) {//跳去绑定银行卡
                        Bundle bundle = new Bundle();
                        MobclickAgent.onEvent(mContext, "UnionPay_Recharge_Submit_Add");
                        bundle.putBoolean("BindBank", false);
                        bundle.putBoolean("RealName", m_bRealName);
                        gotoActivity(mContext, AddBankCardActivity.class, bundle);
                    } else {//绑定银行卡
                        //选择充值方式
                        if (nType != 0) {
                            // Only the first card in the returned list is used, even if several
                            // are bound.
                            BankCardBean bankCardBean = rechargeReturn.getResponse().getData().list.get(0);
                            Bundle bundle = new Bundle();
                            // The server's message text is forwarded as "real_tip" alongside the
                            // card fields.
                            bundle.putString("real_tip", rechargeReturn.getResponse().getMessage() );
                            bundle.putString("amount", amount);
                            // Type travels as text, so type 8 arrives as "8".
                            bundle.putString("type", nType + "");
                            if(bankCardBean != null) {
                                bundle.putString("real_name", bankCardBean.getCard_user_name());
                                bundle.putString("id_card", bankCardBean.getCard_no());
                                bundle.putString("bank_mobile", bankCardBean.getPhone());
                                bundle.putString("bank_name", bankCardBean.getBank_name());
                                bundle.putString("parpers_card", bankCardBean.getPaperscode());
                            }
                            ((BaseActivity) mContext).gotoActivity(mContext, BindWithRechargeActivity.class, bundle);

                        } else {
                            ToastUtil.showToast(mContext, "请选中支付方式！");
                        }
                    }
                }
            }

            @Override
            public void onFailure(String strMsg, NetBase.ErrorType errorType, int errorCode) {

            }
        });
    }

    private void goPayChoose() {
        // The choice is read from the adapter's checked row rather than from nType.
        int nPosition = mAdapter.getCheckedPosition();
        // A negative position (nothing checked) or one beyond the current list stops here with a
        // toast.
        if (nPosition < 0 || nPosition >= mAdapter.getCount()) {
            ToastUtil.showToast(mContext, "请选中支付方式！");
            return;
        }
        int type = mAdapter.getItem(nPosition).getType();
        mAdapter.getItem(nPosition).getUser_auth();

        // Two analytics events are logged, the second tagged with the method type as text.
        MobclickAgent.onEvent(mContext, "Recharge_total");
        MobclickAgent.onEvent(mContext, "Recharge_total_type", type + "");
        // Dispatch is by type value alone. For example, type 8 goes to the bank-card flow and type
        // 2 goes to pay(2).
        if (type >= 7) {
            getMyBankCardList();
        } else {
            pay(type);
        }
    }

    private void pay(int type) {
        // Sends type, amount and app id to getRechargeUrl and opens the returned URL with
        // ACTION_VIEW. The URL is opened whatever data type the response reports. Request failures
        // are ignored, and JSON errors are only printed.
        try {
            JSONObject sendJson = new JSONObject();
            sendJson.put("type", type);
            sendJson.put("amount", amount);
            sendJson.put("app_id", mAppId);
            new UserAction(BeforeRechargeActivity.this).getRechargeUrl(sendJson, new BaseNetCallBack<ResRechargeBean>() {
                @Override
                public void onSuccess(ResRechargeBean resRechargeBean) {
                    String url = resRechargeBean.getResponse().getData().getUrl();
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }

                @Override
                public void onFailure(String strMsg, NetBase.ErrorType errorType, int errorCode) {

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void wechatRecharge() {
        try {
            JSONObject sendJson = new JSONObject();
            sendJson.put("type", 1);
            sendJson.put("amount", amount);
            sendJson.put("app_id", mAppId);
            new UserAction(BeforeRechargeActivity.this).getRechargeUrl(sendJson, new BaseNetCallBack<ResRechargeBean>() {
                @Override
                public void onSuccess(ResRechargeBean resRechargeBean) {
                    String mType = resRechargeBean.getResponse().getData().getType();
                    if ("open_url".equals(mType)) {
                        String url = resRechargeBean.getResponse().getData().getUrl();
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else if ("open_wx".equals(mType)) {
                        RequestMsg msg = new RequestMsg();
                        msg.setTokenId(resRechargeBean.getResponse().getData().getToken_id());//微信预支付会话标识
                        msg.setTradeType(MainApplication.k);
                        msg.setAppId("YOUR_WECHAT_APP_ID");
                        PayPlugin.a(BeforeRechargeActivity.this, msg);
                    }
                }

                @Override
                public void onFailure(String strMsg, NetBase.ErrorType errorType, int errorCode) {

                }

            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getPayDefault(List<RePaymentModel> value)
    {
        //默认选中支付方式
        nType = 0;
        if(value != null) {

            for (int i = 0; i < value.size(); i++) {
                if(value.get(i).getDefaultX() == 1)
                {
                    nType = value.get(i).getType();
                    break;
                }
            }

        }
    }
    //获取页面数据
    private void getRechargeData() {
        // One request delivers the amounts, methods, activities, the ali_money limit and the
        // banner image. On success it fills the grid, banner, ticker and list in that order; on
        // failure the screen stays empty.
        new TradeAction(this).getBeforeRecharge(new JSONObject(), new BaseNetCallBack<BeforeRechargeModel>() {
            @Override
            public void onSuccess(BeforeRechargeModel beforeRechargeModel) {
                ali_money = beforeRechargeModel.getResponse().getData().getAli_money();
                reAmountsList = beforeRechargeModel.getResponse().getData().getAmounts();
                rePaymentsList = beforeRechargeModel.getResponse().getData().getPayments();
                // nType is first taken from the server's defaults, before any amount-based
                // filtering.
                getPayDefault(rePaymentsList);
                reActivitysList = beforeRechargeModel.getResponse().getData().getActivities();
                setMoneyVP();
                setRechargeImg(beforeRechargeModel.getResponse().getData().getRecharge_img());
                // The ticker only receives data when there is at least one activity.
                if (!reActivitysList.isEmpty()) {
                    rv_rolling.setData(reActivitysList);
                }
                // The source copy is refreshed before filtering. A null payment list is replaced
                // by an empty one, so initPaymentList and the adapter always get a list.
                rePaymentsListSource.clear();
                if (rePaymentsList != null) {
                    rePaymentsListSource.addAll(rePaymentsList);
                } else {
                    rePaymentsList = new ArrayList<>();
                }
                // The list is filtered by the starting amount before the adapter first receives
                // it.
                initPaymentList();
                mAdapter.setDataSource(rePaymentsList);
            }

            @Override
            public void onFailure(String strMsg, NetBase.ErrorType errorType, int errorCode) {

            }
        });
    }

    private void setAmount() {
        for (int i = 0; i < reAmountsList.size(); i++) {
            ReAmountsModel item = reAmountsList.get(i);
            if ((item != null) && (item.getDefaultX() == 1)) {
                amount = "" + item.getAmount();
                tv_Recharge_Value.setText(amount);
                break;
            }
        }
    }

    private void setRechargeImg(String img) {
        // Skipped when either the banner view or the image URL is null.
        if (recharge_img != null && img != null) {
            mBitmapUtils.display(recharge_img, img);
        }
    }

    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    private MyReceiver myReceiver;

    /**
     * Applies the ali_money rule to the list. At or below the limit, rePaymentsList is shown with
     * its first item as default. Above it, a new list without type-3 methods is built, its first
     * item is made default, and that list goes to the adapter. Either way nType is then recomputed
     * from the list chosen here. For example, ali_money 500 and money 1000 with types [3,2,7]
     * shows [2,7] and sets nType to 2.
     */
    private void showPayment(int money) {
        List<RePaymentModel> map;
        // The limit is inclusive: money 500 with ali_money 500 keeps type 3.
        if (money <= ali_money) {
            if (rePaymentsList != null && rePaymentsList.size() > 0) {
                for (int i = 0; i < rePaymentsList.size(); i++) {
                    rePaymentsList.get(i).setDefaultX(0);
                }
                rePaymentsList.get(0).setDefaultX(1);
                mAdapter.setDataSource(rePaymentsList);
            }

            map = rePaymentsList;
        } else {
            ArrayList<RePaymentModel> data = new ArrayList<>();
            for (int i = 0; i < rePaymentsList.size(); i++) {
                    // Type-3 entries are left out of the new list but stay in rePaymentsList, so a
                    // later smaller amount can show them again.
                    if (rePaymentsList.get(i).getType() != 3) {
                        rePaymentsList.get(i).setDefaultX(0);
                        data.add(rePaymentsList.get(i));
                    }
            }
            if (data.size() > 0) {
                RePaymentModel model = data.get(0);
                model.setDefaultX(1);
                mAdapter.setDataSource(data);
            }
            map = data;

        }
        getPayDefault(map);
    }

    /**
     * Builds a three-column amount grid over reAmountsList. The tap handler runs in a fixed order:
     * mark the tapped amount, update amount and its label, refilter with initPaymentList, hand the
     * adapter the filtered list, apply showPayment's limit and default, and finally redraw the
     * grid so the new selection shows.
     */
    private void setMoneyVP() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));//每行3个的网格布局
        moneyAdapter = new RechangeMoneyAdapter(reAmountsList);
        mRecyclerView.setAdapter(moneyAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        //设置监听器
        moneyAdapter.setItemRbClick(position -> {
            for (int i = 0; i < reAmountsList.size(); i++) {
                reAmountsList.get(i).setDefaultX(0);
            }
            reAmountsList.get(position).setDefaultX(1);
            amount = "" + reAmountsList.get(position).getAmount();
            tv_Recharge_Value.setText(amount);
            // initPaymentList parses `amount`, so amount must be updated before this call or the
            // filter would use the previous value.
            initPaymentList();
            mAdapter.setDataSource(rePaymentsList);
            showPayment(reAmountsList.get(position).getAmount());  //切换充值方式
            moneyAdapter.notifyDataSetChanged();
        });
    }


    private class MyReceiver extends BroadcastReceiver {
        /**
         * Any broadcast matching the registered filter closes the screen; the intent's contents
         * are not read.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    /**
     * Rebuilds rePaymentsList from rePaymentsListSource. A method is kept when the amount is at
     * least its min_pay and its max_pay is 0 or at least the amount. If the checked method's
     * positive max_pay is below the new amount, every default flag is cleared and the first kept
     * method becomes default. For example, amount 5000 with max_pay 0, 3000 and 10000 (min 0)
     * keeps the first and third.
     */
    private synchronized void initPaymentList() {
        // Parsed on each call, so the filter follows the latest grid tap.
        int nMoney = Integer.valueOf(amount);
        int nPos = mAdapter.getCheckedPosition();
        try {
            boolean bReset = false;
            // The checked index refers to the list as it was before this rebuild, so it is tested
            // before clearing.
            if (nPos >= 0 && nPos < rePaymentsList.size() &&
                    (rePaymentsList.get(nPos).getMax_pay() > 0) &&
                    (rePaymentsList.get(nPos).getMax_pay() <  nMoney)) {
                bReset = true;
            }
            // An out-of-range checked position, such as after an empty filter pass, skips the
            // reset check and the list is still rebuilt.
            rePaymentsList.clear();
            for (RePaymentModel payList : rePaymentsListSource) {
                if (bReset) {
                    payList.setDefaultX(0);
                }
                int nMaxMoney = payList.getMax_pay();
                int nMinMoney = payList.getMin_pay();
                // A max_pay of 0 means no upper limit. Otherwise the method is dropped when the
                // amount exceeds it, e.g. max 3000 with amount 5000.
                if ((nMaxMoney != 0) && (nMaxMoney < nMoney)) {
                    continue;
                }
                // The minimum is inclusive: an amount equal to min_pay is kept.
                if (nMoney < nMinMoney) {
                    continue;
                }
                rePaymentsList.add(payList);
            }
            // A new default is set only when the selection was invalidated. Otherwise each method
            // keeps its existing defaultX flag.
            if (bReset && rePaymentsList.size() > 0) {
                rePaymentsList.get(0).setDefaultX(1);
            }
        } catch (IndexOutOfBoundsException e) {// 处理 当 选择的支付方式 不在重新过滤的 源中，不存在索引位置
        }

    }

}
