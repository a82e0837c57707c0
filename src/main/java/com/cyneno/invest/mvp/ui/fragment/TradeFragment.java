/*
 * Runs a trading screen that shows four sub-views (order list, hang order, trade history, fund
 * record), switched by a radio group. It also offers a title drop-down for choosing the app id
 * that the data belongs to, and it drives an embedded CreateOrderDialog view. initVariable
 * registers a price broadcast receiver, puts an adapter over the injected mAppList, seeds mAppMap
 * and starts the app-list fetch. Once that fetch succeeds, isGetAppList lets refreshData tell each
 * sub-view to reload through onResume. Picking another app writes the choice to MyApplication and
 * UserUtil, rebuilds the drop-down, refreshes the views and restarts SocketService with the new
 * id.
 */
package com.cyneno.invest.mvp.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyneno.invest.R;
import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.app.base.BaseFragment;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.di.component.DaggerTradeComponent;
import com.cyneno.invest.mvp.presenter.TradePresenter;
import com.cyneno.invest.mvp.ui.activity.OrderDetailsActivity;
import com.cyneno.invest.mvp.ui.fragment.view.OrderHoldingView;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.listener.HangEditCloseListener;
import com.elvilix.operate.model.AppInfoBean;
import com.elvilix.operate.model.DialogListener;
import com.elvilix.operate.model.LatestProPriceBean;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.ResAccountBean;
import com.elvilix.operate.model.ResAppListBean;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.service.SocketService;
import com.elvilix.operate.utils.CustomerUtil;
import com.elvilix.operate.utils.UserUtil;
import com.elvilix.operate.view.CreateOrderDialog;
import com.elvilix.operate.view.FundRecordView;
import com.elvilix.operate.view.HangOrderView;
import com.elvilix.operate.view.MyTabView;
import com.elvilix.operate.view.TradeHistoryView;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The DialogListener and showCreateOrderDialog methods all forward to mCreateOrderDialog, which is
 * bound from the layout, so they only work while the view bindings are in place.
 */
public class TradeFragment extends BaseFragment<TradePresenter>
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, MyTabView.MyTabViewListener, AdapterView.OnItemClickListener, DialogListener {
    RadioButton rb_order_list;
    RadioButton rb_hang_order;
    RadioButton rb_trade_history;
    RadioButton rb_fund_record;
    RadioGroup rg_group;
    OrderHoldingView view_order_list;
    HangOrderView view_hang_order;
    TradeHistoryView view_trade_history;
    FundRecordView view_fund_record;
    LinearLayout ll_content;
    TextView tv_app_name;
    ImageView iv_custom_service;
    ImageView iv_question;
    RelativeLayout rl_title;
    ListView lv_app_list;
    View view_bottom;
    LinearLayout ll_down;
    RelativeLayout rl_panel;
    CreateOrderDialog mCreateOrderDialog;
    /**
     * Holds the apps offered in the drop-down: every mAppMap entry except the current mAppid. The
     * adapter is built on this same list object, so it is cleared and refilled in place and then
     * followed by notifyDataSetChanged, never replaced.
     */
    List<AppInfoBean> mAppList;
    /**
     * Holds all known apps keyed by app id: the seed entry plus every fetched list. Entries are
     * added here but never removed.
     */
    Map<String, AppInfoBean> mAppMap;
    private ArrayAdapter<AppInfoBean> mAdapter;
    private MyReceiver myReceiver;
    /**
     * Starts as the default id "5" and is replaced by the application's stored bean, the saved or
     * first fetched app, or a drop-down pick.
     */
    private String mAppid = "5";
    /**
     * Becomes true after the first applied app-list response. While it is false, refreshData
     * fetches instead of refreshing. Once it is true, later fetch responses are ignored.
     */
    private boolean isGetAppList = false;

    @Override
    protected void initInject() {
        DaggerTradeComponent.builder().build().inject(this);
    }

    @Override
    protected void findViews(View view) {

    }

    @Override
    protected void initVariable() {
        // This receiver must be removed in onDestroy, which unregisters it whenever it was
        // created.
        IntentFilter intentFilter = new IntentFilter("tcp_price_change_action");
        myReceiver = new MyReceiver();
        mContext.registerReceiver(myReceiver, intentFilter);
        view_order_list.setTabViewListener(this);
        view_hang_order.setTabViewListener(this);
        view_trade_history.setTabViewListener(this);
        view_fund_record.setTabViewListener(this);
        // The injected mAppList has to be present here, because the adapter reads from it
        // directly.
        mAdapter = new ArrayAdapter<>(mContext, R.layout.item_app_name, mAppList);
        lv_app_list.setAdapter(mAdapter);
        // Seeds mAppMap with the app the application object already holds, so that the app stays
        // known before any fetch returns.
        AppInfoBean appInfoBean = ((MyApplication) mContext.getApplicationContext()).getAppInfoBean();
        if (appInfoBean != null) {
            mAppid = appInfoBean.getApp_id();
            tv_app_name.setText(appInfoBean.getName());
            mAppMap.put(appInfoBean.getApp_id(), appInfoBean);
        } else {
            // With no stored bean, mAppid keeps "5" and the map gets a matching default entry with
            // a fixed display name. tv_app_name is left unset until the fetch succeeds.
            AppInfoBean appInfo = new AppInfoBean();
            appInfo.setApp_id("5");
            appInfo.setName("示例平台");
            mAppMap.put("5", appInfo);
        }
        getAppList();
        // Runs the rl_panel branch of onClick, which hides ll_down and re-enables the two icons,
        // so the screen starts with the drop-down closed.
        rl_panel.performClick();
    }

    /**
     * Fetches the app list with an empty request body. onFailure does nothing, so isGetAppList
     * stays false and the next refreshData call tries again.
     */
    private void getAppList() {
        new TradeAction(mContext).getAppList(new JSONObject(), new BaseNetCallBack<ResAppListBean>() {
            @Override
            public void onSuccess(ResAppListBean en) {
                // A response that arrives after one has already been applied is dropped, so
                // duplicate fetches cannot reset the selection.
                if (isGetAppList) return;
                List<AppInfoBean> list = en.getResponse().getData().getList();
                String name = "";
                AppInfoBean appInfoBean = null;
                // A saved choice in UserUtil wins over the list. For example, with saved id "7"
                // and a fetched list [A, B], mAppid becomes "7" and its bean is built from the
                // saved id and name only.
                if (!TextUtils.isEmpty(UserUtil.getAppId(getActivity()))) {
                    mAppid = UserUtil.getAppId(getActivity());
                    name = UserUtil.getAppName(getActivity());
                    appInfoBean = new AppInfoBean();
                    appInfoBean.setApp_id(mAppid);
                    appInfoBean.setName(name);
                } else if (list.isEmpty()) {
                    return;
                } else {
                    appInfoBean = list.get(0);
                    mAppid = list.get(0).getApp_id();
                    name = list.get(0).getName();
                }

                // Publishes the chosen id and name to MyApplication, where changeServer and the
                // help URL later read them.
                tv_app_name.setText(name);
                ((MyApplication) mContext.getApplicationContext()).setAppId(mAppid);
                ((MyApplication) mContext.getApplicationContext()).setAppName(name);
                ((MyApplication) mContext.getApplicationContext()).setAppInfoBean(appInfoBean);
                isGetAppList = true;
                for (AppInfoBean appInfo : list) {
                    mAppMap.put(appInfo.getApp_id(), appInfo);
                }
                // When the fragment is hidden, the sub-views are not reloaded now.
                // onFragmentFirstVisible or a later refreshData call does it instead.
                if (isFragmentVisible()) {
                    refreshData();
                }
                // Tests the fetched list's size, not the map's. For example, if the map holds {5,
                // 7, 9} and mAppid is 7, mAppList is refilled as [5, 9] in the map's iteration
                // order.
                if (list.size() > 1) {
                    // show the drop-down arrow when more than one app can be chosen
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_trade_more_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_app_name.setCompoundDrawables(null, null, drawable, null);
                    mAppList.clear();
                    for (String key : mAppMap.keySet()) {
                        if (!mAppid.equals(key)) {
                            mAppList.add(mAppMap.get(key));
                        }
                    }
                } else {
                    // With at most one fetched app, the arrow is removed and mAppList is emptied,
                    // so the tv_app_name click refuses to open the drop-down.
                    tv_app_name.setCompoundDrawables(null, null, null, null);
                    mAppList.clear();
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error, NetBase.ErrorType errorType, int code) {
            }
        });
    }

    @Override
    protected void setListensers() {
        rg_group.setOnCheckedChangeListener(this);
        lv_app_list.setOnItemClickListener(this);
    }

    @Override
    protected void onFragmentFirstVisible() {
        refreshData();
    }

    /**
     * Only the order list and the fund record are reloaded when visibility returns. The other two
     * tabs reload when they are selected.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            view_order_list.onResume();
            view_fund_record.onResume();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All four sub-views are hidden first, so only the view for checkedId ends up visible. An
        // unmatched id leaves all four hidden.
        view_order_list.setVisibility(View.GONE);
        view_hang_order.setVisibility(View.GONE);
        view_trade_history.setVisibility(View.GONE);
        view_fund_record.setVisibility(View.GONE);
        // Every child of rg_group is cast to RadioButton, so the group must hold nothing else. The
        // checked button gets text size 17 and the others get 15.
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton child = (RadioButton) group.getChildAt(i);
            child.setTextSize(child.isChecked() ? 17 : 15);
        }
        switch (checkedId) {
            case R.id.rb_order_list:
                view_order_list.setVisibility(View.VISIBLE);
                view_order_list.onResume();
                break;
            case R.id.rb_hang_order:
                view_hang_order.setVisibility(View.VISIBLE);
                view_hang_order.onResume();
                break;
            case R.id.rb_trade_history:
                view_trade_history.setVisibility(View.VISIBLE);
                view_trade_history.onResume();
                break;
            case R.id.rb_fund_record:
                view_fund_record.setVisibility(View.VISIBLE);
                view_fund_record.onResume();
                break;
        }
    }

    @Override
    public void onClickOrderDetail(Bundle bundle) {
        gotoActivity(mContext, OrderDetailsActivity.class, bundle);
    }

    @Override
    public void onClickKline(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_app_name:
                // The drop-down will not open when there is nothing to switch to.
                if (mAppMap.size() == 0 || mAppList.size() == 0) {
                    return;
                }
                // While the drop-down is open, rl_panel becomes clickable so a tap outside closes
                // it, and the two icons are disabled so they cannot fire underneath it.
                if (ll_down.getVisibility() == View.GONE) {
                    ll_down.setVisibility(View.VISIBLE);
                    rl_panel.setClickable(true);
                    iv_custom_service.setClickable(false);
                    iv_question.setClickable(false);
                } else {
                    rl_panel.setClickable(false);
                    iv_custom_service.setClickable(true);
                    iv_question.setClickable(true);
                    ll_down.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_panel:
                ll_down.setVisibility(View.GONE);
                rl_panel.setClickable(false);
                iv_custom_service.setClickable(true);
                iv_question.setClickable(true);
                break;
            case R.id.iv_custom_service:
                CustomerUtil.customerService(mContext);
                break;
            case R.id.iv_question:
                Bundle bundle = new Bundle();
                // Appends the query to the help base URL. For example, with app id "7" the URL
                // ends in "type=1&app_id=7".
                bundle.putString("url", NetConstantValue.getTradeHelpUrl() + "type=1&app_id=" + ((MyApplication) mContext.getApplicationContext()).getAppId());
                bundle.putString("title", "交易所规则");
                gotoActivity(mContext, WebViewActivity.class, bundle);
        }

    }

    /**
     * Refreshes only when the drop-down list is empty, which is the case before the list has been
     * built or when a single app exists.
     */
    public void refreshNotify() {
        if (mAppList != null && mAppList.isEmpty()) {
            refreshData();
        }
    }

    /**
     * Before the first successful fetch, this starts the fetch instead. getAppList's onSuccess
     * calls back here when the fragment is visible, which finishes the refresh.
     */
    private void refreshData() {
        if (!isGetAppList) {
            getAppList();
            return;
        }
        view_order_list.onResume();
        view_hang_order.onResume();
        // When UserUtil reports no trade, the trade-history tab and the help icon are hidden and
        // that view is not reloaded.
        if (!UserUtil.isNoTrade(getActivity())) {
            rb_trade_history.setVisibility(View.VISIBLE);
            iv_question.setVisibility(View.VISIBLE);
            view_trade_history.onResume();
        } else {
            rb_trade_history.setVisibility(View.GONE);
            iv_question.setVisibility(View.GONE);
        }
        view_fund_record.onResume();
    }

    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Price ticks are forwarded to the order list only while the fragment is visible.
            if ("tcp_price_change_action".equals(intent.getAction()) && isFragmentVisible()) {
                view_order_list.onPriceChange();
            }
        }
    }

    /**
     * Checking the radio button triggers onCheckedChanged, which shows and reloads the view. If
     * the view is already shown, it is reloaded directly, so either path reloads it once.
     */
    public void toMyOrderList() {
        if (view_order_list != null) {
            if (view_order_list.getVisibility() == View.GONE) {
                rb_order_list.setChecked(true);
            } else {
                view_order_list.onResume();
            }
        }
    }

    public void toReserveOrderList() {
        if (view_hang_order.getVisibility() == View.GONE) {
            rb_hang_order.setChecked(true);
        } else {
            view_hang_order.onResume();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void dialogSetPrice(Map<String, LatestProPriceBean> map) {
        // The map must hold an entry for the dialog's current code, because its latest price is
        // read without a check.
        mCreateOrderDialog.setNewPrice(map.get(mCreateOrderDialog.getCode()).getLatest_price());
    }

    @Override
    public boolean dialogIsShowing() {
        // "Showing" means the dialog view is VISIBLE in the layout. It is false when the binding
        // has not set the field.
        return mCreateOrderDialog != null && mCreateOrderDialog.getVisibility() == View.VISIBLE;
    }

    @Override
    public void dialogAccountInfo() {
        mCreateOrderDialog.getAccountInfo();
    }

    public void dismiss() {
        mCreateOrderDialog.dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mAppList, which leaves out the current app, so a pick always names a
        // different app from the one currently shown.
        mAppid = mAppList.get(position).getApp_id();
        String name = mAppList.get(position).getName();
        tv_app_name.setText(name);
        ((MyApplication) mContext.getApplicationContext()).setAppId(mAppid);
        ((MyApplication) mContext.getApplicationContext()).setAppName(name);
        // Saving the choice to UserUtil makes the next getAppList select it ahead of the list's
        // first entry.
        UserUtil.setAppId(mContext,mAppid);
        UserUtil.setAppName(mContext,name);
        rl_panel.setClickable(false);
        iv_custom_service.setClickable(true);
        iv_question.setClickable(true);
        ll_down.setVisibility(View.GONE);
        refreshData();
        // The list is rebuilt after the switch so the old app reappears and the new one drops out.
        // For example, with map {5, 7} and current app 5, the list goes from [7] to [5].
        mAppList.clear();
        for (String key : mAppMap.keySet()) {
            if (!mAppid.equals(key)) {
                mAppList.add(mAppMap.get(key));
            }
        }
        mAdapter.notifyDataSetChanged();
        if(UserUtil.getUid(mContext)==null){
            ((MyApplication)mContext.getApplicationContext()).logout(mContext);
        }
        // This runs after the MyApplication app id has been updated, because changeServer reads
        // the id from there.
        changeServer();
    }

    private void changeServer(){
        Intent mIntent = new Intent(getActivity(),SocketService.class);
        Bundle bundle = new Bundle();
        // SocketService receives the current app id in the "id" extra. Starting a service that is
        // already running delivers the new intent to it again.
        bundle.putString("id",((MyApplication)getActivity().getApplicationContext()).getAppId());
        mIntent.putExtras(bundle);
        getActivity().startService(mIntent);
    }

    /**
     * Setting false makes the next refreshData fetch the app list again, and lets a later response
     * be applied.
     */
    public void setIsGetAppList(boolean bl) {
        isGetAppList = bl;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (myReceiver != null) {
            mContext.unregisterReceiver(myReceiver);
        }
    }

    /**
     * 下单
     */
    @Override
    public void showCreateOrderDialog(int tradeType, ProGroupBean currentProGroupBean, ResAccountBean mCurrentAccount) {
        // Trade type and group are set before init with the account, then the dialog is shown. All
        // three overloads follow this order.
        mCreateOrderDialog.setmTradeType(tradeType);
        mCreateOrderDialog.setmGroup(currentProGroupBean);
        mCreateOrderDialog.init(mCurrentAccount);
        mCreateOrderDialog.show();
    }

    @Override
    public void showCreateOrderDialog(int tradeType, ProGroupBean group, ResAccountBean account, CreateOrderDialog.CreateOrderDialogListener mListener) {
        mCreateOrderDialog.setmTradeType(tradeType);
        mCreateOrderDialog.setmGroup(group);
        // Same as the overload above, except that the caller's listener is passed to init.
        mCreateOrderDialog.init(account, mListener);
        mCreateOrderDialog.show();
    }

    @Override
    public void showCreateOrderDialog(Bundle bundle, HangEditCloseListener hangEditCloseListener) {
        // A null bundle shows nothing. A missing "tradetype" reads as 0, and a missing float_point
        // or price reads as an empty string.
        if (bundle != null) {
            ProGroupBean groupBean = (ProGroupBean) bundle.getSerializable("mGroupBean");
            ResAccountBean account = (ResAccountBean) bundle.getSerializable("account");
            int tradetype = bundle.getInt("tradetype");
            String id = bundle.getString("id");
            String float_point = bundle.getString("float_point", "");
            String price = bundle.getString("price", "");

            mCreateOrderDialog.setFloat_point(float_point);
            mCreateOrderDialog.setTempPrice(price);
            mCreateOrderDialog.setmTradeType(tradetype);
            mCreateOrderDialog.setId(id);
            mCreateOrderDialog.setmGroup(groupBean);
            mCreateOrderDialog.init(account);
            mCreateOrderDialog.show();
            // The close listener is attached only when the bundle carried an id.
            if (id != null) {
                mCreateOrderDialog.setHangEditCloseListener(hangEditCloseListener);
            }

        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_transaction;
    }
}
