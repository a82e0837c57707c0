/*
 * Shows the user's account balance, coupon count and points together with a paged, pull-to-refresh
 * list of money log records. Pulling down reloads the account and page 1, and pulling up asks for
 * the page after mCurrentPage, which advances only on a successful response. The latest page
 * received is cached per app id in mMoneyMap, so onResume can show it at once before refetching.
 * Whenever the user is found logged out, clear empties the list and zeroes the figures.
 */
package com.elvilix.operate.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.activity.BeforeRechargeActivity;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.ui.activity.CouponActivity;
import com.cyneno.invest.mvp.ui.activity.WithDrawActivity;
import com.elvilix.operate.adapter.RechargeHistoryAdapter;
import com.elvilix.operate.model.MoneyLogBean;
import com.elvilix.operate.model.ResAccountBean;
import com.elvilix.operate.model.ResMoneyLogListBean;
import com.elvilix.operate.model.TicketBean;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FundRecordView extends MyTabView implements View.OnClickListener {
    private View mView;
    private TextView tv_account_balance;//资金账户和可用余额
    private TextView tv_ticket;//优惠券
    private TextView tv_recharge;//充值
    private TextView tv_withdrawal;//提现
    private TextView tv_account_ticket;
    private TextView tv_account_integraal;
    private PullToRefreshListView lv_fund_record;
    private Context mContext;
    private View rl_no_order;//无记录
    private List<MoneyLogBean> mList = new ArrayList();
    private RechargeHistoryAdapter mAdapter;
    /**
     * Keyed by app id. Each successful response overwrites the entry, so after pages 1 and 2 it
     * holds only page 2's records.
     */
    private Map<String, List<MoneyLogBean>> mMoneyMap = new HashMap<>();
    private Handler mHandler = new Handler();
    private String mAppid = "1";
    /**
     * Last page loaded successfully; pull-up requests this plus one.
     */
    private int mCurrentPage = 1;

    public FundRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.view_fund_record, this, true);
        tv_account_balance = mView.findViewById(R.id.tv_account_balance);
        tv_ticket = mView.findViewById(R.id.tv_ticket);
        tv_recharge = mView.findViewById(R.id.tv_recharge);
        tv_withdrawal = mView.findViewById(R.id.tv_withdrawal);
        tv_account_ticket = mView.findViewById(R.id.tv_account_ticket);
        tv_account_integraal = mView.findViewById(R.id.tv_account_integraal);
        lv_fund_record = mView.findViewById(R.id.lv_fund_record);


        // BOTH enables pull-down and pull-up, which the listener below maps to a reload and the
        // next page.
        lv_fund_record.setMode(PullToRefreshBase.Mode.BOTH);
        rl_no_order = mView.findViewById(R.id.rl_no_order);
        mAdapter = new RechargeHistoryAdapter(mContext, mList);
        lv_fund_record.setAdapter(mAdapter);
        tv_recharge.setOnClickListener(this);
        tv_withdrawal.setOnClickListener(this);
        tv_ticket.setOnClickListener(this);
        lv_fund_record.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getAccountInfo();
                getMoneyList(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // If the previous request failed, mCurrentPage is unchanged and the same page is
                // requested again.
                getMoneyList(mCurrentPage + 1);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The casts below assume the context is a BaseActivity and the application is a
        // MyApplication.
        switch (v.getId()) {
            case R.id.tv_ticket://我的优惠券
                ((BaseActivity) mContext).gotoActivity(mContext, CouponActivity.class, null);
                break;
            case R.id.tv_recharge://充值
                MobclickAgent.onEvent(mContext, "Order-funding-recharge");
                // Recharge and withdrawal require login. When logged out, the view is cleared and
                // the app logs out instead of opening the screen. The coupon entry has no such
                // check.
                if (!UserUtil.getIsLogin(mContext)) {
                    clear();
                    ((MyApplication) mContext.getApplicationContext()).logout(mContext);
                    return;
                }
                ((BaseActivity) mContext).gotoActivity(mContext, BeforeRechargeActivity.class, null);
                break;
            case R.id.tv_withdrawal://提现
                MobclickAgent.onEvent(mContext, "Order-funds-cash");
                if (!UserUtil.getIsLogin(mContext)) {
                    clear();
                    ((MyApplication) mContext.getApplicationContext()).logout(mContext);
                    return;
                }

                ((BaseActivity) mContext).gotoActivity(mContext, WithDrawActivity.class, null);
                break;
        }
    }

    public void getMoneyList(int page) {
        try {
            JSONObject object = new JSONObject();
            object.put("page",page);
            // The second argument is whether the list is currently empty.
            new UserAction(mContext).getUserMoneyLog(object, mList.size() == 0, new BaseNetCallBack<ResMoneyLogListBean>() {
                @Override
                public void onSuccess(ResMoneyLogListBean resModelDataObjectBaseNetModel) {
                    completeRefresh();
                    // Page 1 replaces the list, and later pages append to it.
                    if(page == 1){
                        mList.clear();
                    }
                    if (resModelDataObjectBaseNetModel.getResponse().getData() != null) {
                        mMoneyMap.put(mAppid,resModelDataObjectBaseNetModel.getResponse().getData().getList());
                        mList.addAll(resModelDataObjectBaseNetModel.getResponse().getData().getList());
                    } else {
                        // A response without data stores null, which onResume treats as having no
                        // cached records.
                        mMoneyMap.put(mAppid,null);
                    }
                    mAdapter.notifyDataSetChanged();
                    // The empty-state view shows only when no records are held from any loaded
                    // page.
                    rl_no_order.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
                    mCurrentPage = page;
                }

                @Override
                public void onFailure(String errorString, NetBase.ErrorType errorType, int code) {
                    completeRefresh();
                }

                @Override
                public void onLogout() {
                    completeRefresh();
                    clear();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void clear(){
        tv_account_balance.setText("0");
        tv_account_ticket.setText("0");
        tv_account_integraal.setText("0");
        mList.clear();
        mAdapter.notifyDataSetChanged();
        // Also hides the empty placeholder, so a cleared view shows neither records nor the
        // no-record message.
        rl_no_order.setVisibility(GONE);
    }
    /**
     * 完成刷新
     */
    private void completeRefresh() {
        //刷新出现后，延迟1秒再消失，否则会消失太快
        if (lv_fund_record.isRefreshing()) {
            // Runs only while a refresh indicator is active, so calls made without a pull in
            // progress do nothing.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lv_fund_record.onRefreshComplete();
                }
            }, 1000L);
        }
    }

    private void getAccountInfo() {
        new UserAction(mContext).getAccountInfo(new JSONObject(), false, new BaseNetCallBack<ResAccountBean>() {

            @Override
            public void onSuccess(ResAccountBean resAccountBean) {
                String total_balance = resAccountBean.getResponse().getData().getTotal_balance();
                tv_account_balance.setText(total_balance);
                List<TicketBean> tickets = resAccountBean.getResponse().getData().getTicket();
                if (tickets != null) {
                    int ticketCount = 0;
                    for (TicketBean ticket : tickets) {
                        // Sums counts over all ticket entries, e.g. counts 2 and 3 show 5; a null
                        // list shows 0.
                        ticketCount += ticket.getCount();
                    }
                    tv_account_ticket.setText(ticketCount + "");
                } else {
                    tv_account_ticket.setText("0");
                }
                String integral = resAccountBean.getResponse().getData().getIntegral();
                tv_account_integraal.setText(integral);
                UserUtil.setAvailableBalance(mContext,total_balance);
            }

            @Override
            public void onLogout() {
                clear();
            }

            // On failure, the previously shown figures stay unchanged.
            @Override
            public void onFailure(String errorString, NetBase.ErrorType errorType, int code) {

            }
        });
    }

    @Override
    public void onResume() {
        completeRefresh();
        // Read first, so the cache lookup below uses the current app id.
        mAppid = ((MyApplication) mContext.getApplicationContext()).getAppId();
        // A hidden tab skips loading entirely, though a pending refresh indicator is still
        // scheduled to close.
        if(getVisibility() == GONE){
            return;
        }
        if (!UserUtil.getIsLogin(mContext)) {
            clear();
            ((MyApplication) mContext.getApplicationContext()).logout(mContext);
            return;
        }
        rl_no_order.setVisibility(GONE);
        // Shows the cached records for this app id at once, or an empty list if there are none,
        // while the requests below fetch fresh data.
        if(mMoneyMap.get(mAppid) == null){
            mList.clear();
        }else{
            mList.clear();
            mList.addAll(mMoneyMap.get(mAppid));
        }
        mAdapter.notifyDataSetChanged();
        // Shows the stored total balance until getAccountInfo replaces it.
        tv_account_balance.setText(UserUtil.getTotalBalance(mContext));
        getAccountInfo();
        getMoneyList(1);
    }
}
