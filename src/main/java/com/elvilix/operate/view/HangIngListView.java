/*
 * Shows the signed-in user's pending hang orders for the current app id in a pull-to-refresh list,
 * and lets the user edit a row, cancel it or open its chart. onResume, pull-down and a successful
 * order creation all reload the list through getHangList. Its result replaces the contents of
 * mProList, the list instance the adapter draws, and is cached per app id in mProGroupMap so that
 * a revisit can show the last rows before the request returns. Editing fetches goods info and then
 * account info, filling the shared mBundle before the tab listener is asked to open the order
 * dialog.
 */
package com.elvilix.operate.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyneno.invest.R;
import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.app.base.MyApplication;
import com.elvilix.operate.adapter.HangIngListAdapter;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.listener.CustomBtnListener;
import com.elvilix.operate.model.HangProModel;
import com.elvilix.operate.model.LatestProPriceBean;
import com.elvilix.operate.model.OrderInfoBean;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.ResAccountBean;
import com.elvilix.operate.model.ResNoManualOrderBean;
import com.elvilix.operate.model.ResProGroupBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.net.api.GoodsAction;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.ToastUtil;
import com.elvilix.operate.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * @des : 挂单模块 未处理挂单列表
 */
public class HangIngListView extends MyTabView implements HangIngListAdapter.HangViewListener, View.OnClickListener ,CreateOrderDialog.CreateOrderDialogListener{

    private View mView;
    private PullToRefreshListView lv_order_list;
    private HangIngListAdapter mAdapter;
    private View rl_no_order;
    private Context mContext;
    private Dialog mDialog;
    private Button btnGoHang;

    /**
     * Last list loaded for each app id, which onResume shows at once before fetching. A null
     * value, stored when a response has no data, makes onResume empty the view instead.
     */
    private Map<String, List<OrderInfoBean>> mProGroupMap = new HashMap<>();//key为appid

    /**
     * The adapter holds this same instance, so it is only cleared and refilled, never reassigned,
     * and each change needs notifyDataSetChanged.
     */
    private List<OrderInfoBean> mProList = new ArrayList<>();//一个app下的挂单列表


    private boolean isOrderChange = true;//数据是否改变
    private boolean isDetailClickAble = true;
    private boolean isSellClickAble = true;
    /**
     * Order id sent by sell(), whose success handler compares it with each row's goods_id.
     */
    private String mCurrentOrderSellId = "";
    /**
     * Replaced from the application on every onResume; getHangList compares it with the app id
     * captured when the request was sent.
     */
    private String mAppid = "5";

    private Handler mHandler = new Handler();

    /**
     * Filled by hangProInfo and getAccountInfo(ProGroupBean) and handed to the dialog as one
     * object, so keys set by an earlier edit stay unless overwritten.
     */
    Bundle mBundle = new Bundle();

    public HangIngListView(Context context, AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
        mView =  LayoutInflater.from(context).inflate(R.layout.view_hang_list, this, true);
        init();
    }


    /**
     * Also hides the empty-state view, so callers that want it shown must set it afterwards.
     */
    private void clear(){
        mProList.clear();
        mAdapter.notifyDataSetChanged();
        rl_no_order.setVisibility(View.GONE);
    }


    /**
     * Ends any refresh left spinning and re-reads the app id, then loads only while visible; a
     * logged-out user gets an emptied list and the application's logout. Otherwise the cached rows
     * for the app id are drawn at once and a fresh request replaces them when it returns.
     */
    @Override
    public void onResume(){
        completeRefresh();

        isDetailClickAble = true;
        mAppid = ((MyApplication)mContext.getApplicationContext()).getAppId();
        if (this.getVisibility() == View.GONE) {
            return;
        } else if (!UserUtil.getIsLogin(mContext)) {
            clear();
            ((MyApplication) mContext.getApplicationContext()).logout(mContext);
            return;
        }


        rl_no_order.setVisibility(View.GONE);
        if(mProGroupMap.get(mAppid)==null){
            clear();
        }else{
            mProList.clear();
            mProList.addAll(mProGroupMap.get(mAppid));
            mAdapter.notifyDataSetChanged();
        }
        getHangList();
    }

    /**
     * Stops the pull-to-refresh indicator one second later, and only when a refresh is in
     * progress; otherwise this does nothing.
     */
    private void completeRefresh(){
        //若上一次刷新数据还没返回，手动结束刷新
        if (lv_order_list.isRefreshing()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lv_order_list.onRefreshComplete();
                }
            }, 1000);

        }
    }


    private void init(){
        rl_no_order = mView.findViewById(R.id.rl_no_order);

        btnGoHang = (Button)mView.findViewById(R.id.btn_no_order);
        btnGoHang.setOnClickListener(this);

        lv_order_list = (PullToRefreshListView) mView.findViewById(R.id.lv_order_list);
        mAdapter = new HangIngListAdapter(mContext, mProList,this);
        lv_order_list.setAdapter(mAdapter);
        // Only pull-down reloads; the pull-up handler is empty.
        lv_order_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getHangList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    private void getHangList(){
        JSONObject json = new JSONObject();
        final String requestAppid = mAppid;
        // The second argument is true only while no rows are shown. requestAppid fixes the app id
        // at send time, so a response arriving after the user switched apps is dropped instead of
        // being stored under the new id.
        new TradeAction(mContext).getHangIngList(json, mProList.size() == 0, new BaseNetCallBack<ResNoManualOrderBean>() {
            @Override
            public void onSuccess(ResNoManualOrderBean bean) {
                // Runs before the app id check so the indicator also stops for a discarded
                // response.
                completeRefresh();
                if (!TextUtils.equals(requestAppid, mAppid)) {
                    return;
                }
                // Clearing first makes the response replace the rows: 3 cached rows and 4 returned
                // ones give 4, not 7.
                clear();
                if (bean.getResponse().getData() != null) {
                    mProGroupMap.put(mAppid, bean.getResponse().getData().getList());
                    mProList.addAll(mProGroupMap.get(mAppid));
                }else{
                    mProGroupMap.put(mAppid,null);
                }
                if (mProList.size() > 0) {
                    rl_no_order.setVisibility(View.GONE);
                } else {
                    rl_no_order.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg, NetBase.ErrorType errorType, int errorCode) {
                completeRefresh();
            }

            @Override
            public void onLogout() {
                completeRefresh();
                clear();
            }
        });
    }

    /**
     * Saves the available balance from the account response, then asks the tab listener to open
     * the create-order dialog for this trade type and product unless one is already showing.
     * Failures are ignored.
     */
    private void getAccountInfo(final int tradetype, final ProGroupBean groupBean) {
        new UserAction(mContext).getAccountInfo(new JSONObject(), true, new BaseNetCallBack<ResAccountBean>() {
            @Override
            public void onSuccess(ResAccountBean bean) {
                UserUtil.setAvailableBalance(mContext, bean.getResponse().getData().getAvailable_balance());
                if (myTabViewListener != null && !myTabViewListener.dialogIsShowing()) {
                    myTabViewListener.showCreateOrderDialog(tradetype, groupBean, bean, HangIngListView.this);
                }
            }

            @Override
            public void onFailure(String msg, NetBase.ErrorType errorType, int errorCode) {

            }
        });
    }

    /**
     * Market-closed prompt; confirming opens a web page at the trade help URL with type=2 and the
     * current app id appended, then dismisses the prompt.
     */
    private void showErrorDialog() {
        final PrompDialog prompDialog = new PrompDialog(mContext, "已休市", null, "");
        prompDialog.setListener(new PrompDialog.PrompDialogListener() {
            @Override
            public void onConfirm() {
                Bundle bundle = new Bundle();
                bundle.putString("url", NetConstantValue.getTradeHelpUrl()
                        + "type=" + 2 + "&app_id=" + ((MyApplication) mContext.getApplicationContext()).getAppId());
                bundle.putString("title", "建仓问题");
                ((BaseActivity) mContext).gotoActivity(mContext, WebViewActivity.class, bundle);
                prompDialog.cancel();
            }

            @Override
            public void onCancel() {
            }
        });
        prompDialog.show();
    }


    /**
     * On success the first row whose goods_id equals mCurrentOrderSellId is removed, and the empty
     * view appears once none remain. On failure the whole list is reloaded; on logout it is
     * emptied.
     */
    private void sell() {
        try {
            JSONObject json = new JSONObject();
            json.put("order_id", "" + mCurrentOrderSellId);
            new TradeAction(mContext).manualLiqui(json, new BaseNetCallBack<ResponseBean>() {
                @Override
                public void onSuccess(ResponseBean bean) {
                    for (OrderInfoBean info : mProList) {
                        if (info.getGoods_id().equals(mCurrentOrderSellId)) {
                            mProList.remove(info);
                            mAdapter.notifyDataSetChanged();
                            // Leaving the for-each loop right after remove keeps its iterator from
                            // throwing ConcurrentModificationException.
                            break;
                        }
                    }

                    if (mProList.size() == 0) {
                        rl_no_order.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onLogout() {
                    clear();
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType errorType, int errorCode) {
                    getHangList();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickHangEdit(int mPosition) {
        hangProInfo(mPosition);

    }

    /**
     * First edit step: fetches product info by the row's pro_code, marks it with setIsHang(2) and
     * copies the row's float point, price, id and trade type into mBundle.
     * getAccountInfo(ProGroupBean) then adds the account and opens the dialog. Null product data,
     * request failures and exceptions all end the flow silently.
     */
    private void hangProInfo(final  int mPosition){
        try {
        JSONObject json = new JSONObject();
            json.put("pro_code",mProList.get(mPosition).getPro_code());
        new GoodsAction(mContext).getGoodsInfo(json, new BaseNetCallBack<ResProGroupBean>() {
            @Override
            public void onSuccess(ResProGroupBean bean) {
                ProGroupBean groupBean = bean.getResponse().getData();
                if(groupBean!=null){
                    groupBean.setIsHang(2);
                    mBundle.putSerializable("mGroupBean", groupBean);

                    mBundle.putString("float_point",mProList.get(mPosition).getFloat_point());
                    mBundle.putString("price",mProList.get(mPosition).getPrice()+"");
                    mBundle.putString("id"   ,mProList.get(mPosition).getId()+"");
                    mBundle.putInt("tradetype",mProList.get(mPosition).getTrade_type());
                    getAccountInfo(groupBean);
                }
            }

            @Override
            public void onFailure(String message, NetBase.ErrorType type, int code) {

            }

            @Override
            public void onLogout() {

            }
        });
        } catch (Exception e) {

        }
    }


    @Override
    public void onClickHangDetails(int mPosition) {
        // Posts the row's pro_code under the POST_BUS_K_VIEW event tag for whichever subscriber
        // shows the chart.
        EventBus.getDefault().post(mProList.get(mPosition).getPro_code(), "POST_BUS_K_VIEW");
    }

    @Override
    public void onClickHangCancle(final int mPosition) {
        CustomBtnListener customBtnListener = new CustomBtnListener() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightClick() {
                hangCancle(mPosition);
            }
        };
        // Only the right-hand button cancels the order; the left handler runs nothing.
        PublicDialog.customCenterDialog((Activity) mContext,"取消","确定","撤销挂单",customBtnListener);
    }

    private  void   hangCancle(final  int mPosition){
        try {
            JSONObject json = new JSONObject();
            // Captured as a string before the request so that the success handler removes the row
            // by id rather than by position.
            final String orderId = mProList.get(mPosition).getId() + "";
            json.put("id",mProList.get(mPosition).getId());
            new TradeAction(mContext).getHangCancle(json, true, new BaseNetCallBack<HangProModel>() {
                @Override
                public void onSuccess(HangProModel bean) {
                    ToastUtil.showToast(mContext,"撤单成功");
                    // Removes the order whose id was captured when the row was clicked.
                    for (int i = 0; i < mProList.size(); i++) {
                        if (orderId.equals(mProList.get(i).getId() + "")) {
                            mProList.remove(i);
                            break;
                        }
                    }
                    // Runs whether or not a matching row was found.
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(String message, NetBase.ErrorType type, int code) {

                }

                @Override
                public void onLogout() {

                }
            });

        } catch (Exception e) {

        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_dialog_cancel:
                mDialog.cancel();
            case R.id.btn_no_order:
                // Posts a fixed string under the same event tag that row detail clicks use.
                EventBus.getDefault().post("XYZ", "POST_BUS_K_VIEW");
                break;
            case R.id.bt_dialog_confirm:
                // sell() only starts the request, so the dialog closes before its result arrives.
                sell();
                mDialog.cancel();
                break;

        }
    }

    /**
     * 价格改变，处理挂单池
     */
    @Override
    public void onPriceChange() {
        // Rebuilds the application's price map, copies the latest price and the previous day's
        // close into each matching row, and passes the map to an open order dialog so its prices
        // update too.
        try {
            // Skipped when hidden or empty. Rows whose pro_code is missing from the price map are
            // skipped.
            if (getVisibility() == View.VISIBLE && mProList.size() > 0) {
                MyApplication mApplication = (MyApplication) mContext.getApplicationContext();
                mApplication.setPriceMap();
                Map<String, LatestProPriceBean> priceMap = mApplication.getPriceMap();
                for (OrderInfoBean bean : mProList) {
                    LatestProPriceBean price = priceMap.get(bean.getPro_code());
                    if (price == null) {
                        continue;
                    }
                    bean.setLatest_price(price.getLatest_price());
                    bean.setPrice_end_lastday(price.getPrice_end_lastday());
                }
                if (myTabViewListener != null && myTabViewListener.dialogIsShowing()) {
                    myTabViewListener.dialogSetPrice(priceMap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Outside the try, so the list redraws even when the view is hidden or the update threw.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOrderSuccess() {
        // Reloads everything so the newly created order appears.
        getHangList();
    }

    /**
     * Second edit step: fetches the account for the product's app_id, stores it under "account" in
     * mBundle and hands the bundle to the tab listener, with no close listener, unless a dialog is
     * already open. A JSONException only prints its trace, and the request is still sent.
     */
    public void getAccountInfo(final ProGroupBean groupBean) {
        JSONObject json = new JSONObject();
        try {
            json.put("app_id", groupBean.getApp_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new UserAction(mContext).getAccountInfo(json, true, new BaseNetCallBack<ResAccountBean>() {
            @Override
            public void onSuccess(final ResAccountBean bean) {
                mBundle.putSerializable("account", bean);
                if (myTabViewListener != null) {
                    if (!myTabViewListener.dialogIsShowing()) {
                        myTabViewListener.showCreateOrderDialog(mBundle, null);
                    }
                }
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onFailure(String failure, NetBase.ErrorType errorType, int errorCode) {
            }
        });
    }
}
