/*
 * Shows the user's open orders for the current app id in a pull-to-refresh list, reprices them
 * from the application's price map, and handles closing, editing, inspecting and adding to orders.
 * Fetched lists are cached per app id in mOrderMap and copied into mOrderList, the list the
 * adapter reads. onResume restores the cached list and then fetches a fresh one, and onPriceChange
 * reprices the rows when the view is visible. Repricing clamps each order's profit or loss to its
 * stop-loss and take-profit limits, and the first limit crossed after a price update triggers a
 * refetch. Closing an order runs onClickSell, then onClick, then sell; adding to a position runs
 * getGoodsInfo, then getAccountInfo, then the host's create-order dialog, whose success callback
 * refetches.
 */
package com.cyneno.invest.mvp.ui.fragment.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyneno.invest.R;
import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.listener.OrderEditDialogListener;
import com.cyneno.invest.mvp.listener.OrderHoldingListener;
import com.elvilix.operate.adapter.OrderListAdapter;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.LatestProPriceBean;
import com.elvilix.operate.model.OrderInfoBean;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.ProInfoItemBean;
import com.elvilix.operate.model.ResAccountBean;
import com.elvilix.operate.model.ResNoManualOrderBean;
import com.elvilix.operate.model.ResProGroupBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.net.api.GoodsAction;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.ArithUtil;
import com.elvilix.operate.utils.ToastUtil;
import com.elvilix.operate.utils.UserUtil;
import com.elvilix.operate.view.CreateOrderDialog;
import com.elvilix.operate.view.MyTabView;
import com.elvilix.operate.view.PrompDialog;
import com.elvilix.operate.view.PublicDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderHoldingView extends MyTabView implements OrderHoldingListener, View.OnClickListener, CreateOrderDialog.CreateOrderDialogListener {

    private View mView;
    private Context mContext;
    private View rl_no_order;
    private PullToRefreshListView lv_order_list;
    private OrderListAdapter mAdapter;
    /**
     * Order lists keyed by app id; a null value records that the last fetch for that id returned
     * no data, which onResume treats as no cache.
     */
    private Map<String,List<OrderInfoBean>> mOrderMap = new HashMap<>();
    /**
     * The same instance is handed to the adapter in init, so it is only ever cleared and refilled
     * in place, never replaced.
     */
    private List<OrderInfoBean> mOrderList = new ArrayList<>();
    private Dialog mDialog;
    /**
     * Guard so that a price update triggers at most one refetch, even when several orders cross a
     * limit; onPriceChange re-arms it.
     */
    private boolean isOrderChange = true;
    /**
     * Blocks a second sell dialog; only the dialog's cancel listener sets it back, and both dialog
     * buttons end in cancel().
     */
    private boolean isSellClickAble = true;
    /**
     * Id of the order shown in the sell dialog, read by sell and by setProfitAndLoss to keep the
     * dialog's figure live.
     */
    private String mCurrentOrderSellId = "";
    private String mAppid = "1";
    private Handler mHandler = new Handler();
    /**
     * Sell-dialog views, bound by initDialog and null until the first onClickSell.
     */
    TextView tv_dialog_pro_name;
    TextView tv_dialog_pro_amount;
    TextView tv_dialog_pro_result;
    TextView bt_dialog_cancel;
    TextView bt_dialog_confirm;

    public OrderHoldingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // With attachToRoot true, inflate returns the root, so mView is this view and the layout's
        // children become its children.
        mView = LayoutInflater.from(context).inflate(R.layout.view_order_hold_ing, this,true);
        init();
    }

    private void init(){
        rl_no_order = mView.findViewById(R.id.rl_no_order);
        lv_order_list = mView.findViewById(R.id.lv_order_list);
        // The adapter reports row clicks back through this view's OrderHoldingListener methods.
        mAdapter = new OrderListAdapter(mContext,mOrderList,this);
        lv_order_list.setAdapter(mAdapter);
        lv_order_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getNoManualOrderList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    /**
     * Ends the refresh animation one second later, and only if one is running; onResume also calls
     * it so a refresh left running while paused is closed.
     */
    private void completeRefresh(){
        if(lv_order_list.isRefreshing()){
            mHandler.postDelayed(()-> lv_order_list.onRefreshComplete(),1000);
        }
    }

    /**
     * Builds the sell dialog lazily and only once; the cast needs mContext to be an Activity.
     */
    private void initDialog(){
        if(mDialog == null){
            mDialog = new Dialog(mContext,R.style.dialog);
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm_sell,null);
            mDialog.setContentView(dialogView);
            tv_dialog_pro_name = dialogView.findViewById(R.id.tv_dialog_pro_name);
            tv_dialog_pro_amount = dialogView.findViewById(R.id.tv_dialog_pro_amount);
            tv_dialog_pro_result = dialogView.findViewById(R.id.tv_dialog_pro_result);
            bt_dialog_cancel = dialogView.findViewById(R.id.bt_dialog_cancel);
            bt_dialog_confirm = dialogView.findViewById(R.id.bt_dialog_confirm);
            bt_dialog_cancel.setOnClickListener(this);
            bt_dialog_confirm.setOnClickListener(this);
            // Back press and both buttons reach cancel, so every way out of the dialog re-enables
            // selling.
            mDialog.setOnCancelListener(dialog -> isSellClickAble = true);
            PublicDialog.setWinLP(mDialog,(Activity)mContext);
        }
    }


    /**
     * Stores the available balance, then asks the host to open the create-order dialog unless
     * another dialog is already showing or there is no host listener; failures are ignored.
     */
    private void getAccountInfo(int tradeType,ProGroupBean proGroupBean){
        UserAction userAction = new UserAction(mContext);
        userAction.getAccountInfo(new JSONObject(), true, new BaseNetCallBack<ResAccountBean>() {
            @Override
            public void onSuccess(ResAccountBean resAccountBean) {
                UserUtil.setAvailableBalance(mContext,resAccountBean.getResponse().getData().getAvailable_balance());
                if(myTabViewListener!=null && !myTabViewListener.dialogIsShowing()){
                    myTabViewListener.showCreateOrderDialog(tradeType,proGroupBean,resAccountBean,OrderHoldingView.this);
                }
            }

            @Override
            public void onFailure(String errorMessage, NetBase.ErrorType errorType, int code) {

            }
        });
    }

    @Override
    public void onPriceChange() {
        // Re-armed even when hidden, so the next repricing may trigger a refetch again.
        isOrderChange = true;
        if(getVisibility()==VISIBLE && mOrderList.size()>0){
            refreshPrice();
        }
    }

    @Override
    public void onResume() {
        completeRefresh();
        // The app id is read before the visibility check, so it stays current while the view is
        // hidden.
        mAppid = ((MyApplication)mContext.getApplicationContext()).getAppId();
        if(getVisibility()==GONE){
            return;
        }
        // A logged-out user gets an empty list and the application's logout handling, and no fetch
        // is made.
        if(!UserUtil.getIsLogin(mContext)){
            clear();
            ((MyApplication)mContext.getApplicationContext()).logout(mContext);
            return;
        }
        rl_no_order.setVisibility(GONE);
        // A cached list is shown and repriced at once, so rows appear before the network reply
        // arrives.
        if(mOrderMap.get(mAppid)==null){
            clear();
        }else{
            mOrderList.clear();
            mOrderList.addAll(mOrderMap.get(mAppid));
            refreshPrice();
        }
        getNoManualOrderList();
    }

    private void clear() {
        mOrderList.clear();
        mAdapter.notifyDataSetChanged();
        rl_no_order.setVisibility(GONE);
    }

    /**
     * setPriceMap runs before getPriceMap; each order whose product has no price entry throws
     * inside the inner try and keeps its previous values, while the rest are still repriced.
     */
    private void refreshPrice() {
        try {
            MyApplication app = (MyApplication) mContext.getApplicationContext();
            app.setPriceMap();
            Map<String, LatestProPriceBean> priceMap = app.getPriceMap();
            // A missing price entry is caught per order, so the remaining orders are still
            // repriced, and the adapter is notified afterwards.
            for (OrderInfoBean order : mOrderList) {
                if (order!=null) {
                    try {
                        double price = priceMap.get(order.getPro_code()).getLatest_price();
                        setProfitAndLoss(price,order);
                        order.setNew_price(price);
                        order.setDuring_type(priceMap.get(order.getPro_code()).getDuring_type());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * pl = (price - build_price) * amount * k_amount, negated unless trade_type is 1; e.g. build
     * 100, price 103, amount 2, k_amount 10 gives 60, or -60 for trade type 2.
     */
    private void setProfitAndLoss(double price,OrderInfoBean order) {
        int plusOrMinus = order.getTrade_type()==1?1:-1;
        double pl = ArithUtil.mul(ArithUtil.mul(ArithUtil.mul(ArithUtil.sub(price, order.getBuild_price()), order.getAmount()), order.getK_amount()), plusOrMinus);//计算当前盈亏
        double loss;//止损比例
        // A stop_loss of 0 means the whole deposit may be lost (ratio 1); otherwise it is a
        // percentage, so "20" gives 0.2, and a deposit of 500 gives a floor of -100. A non-integer
        // stop_loss throws here, and refreshPrice catches it for that order.
        if(Integer.parseInt(order.getStop_loss()) == 0){
            loss = 1;
        }else{
            loss = ArithUtil.div(Double.parseDouble(order.getStop_loss()),100);
        }
        // A target_profit of 0 disables the profit cap below; "50" with a deposit of 500 caps pl
        // at 250.
        double profit = ArithUtil.div(Double.parseDouble(order.getTarget_profit()),100);//止盈比例
        // Orders with a nonzero use_ticket never show a loss: any negative pl is shown as 0,
        // although crossing the stop-loss still triggers a refetch.
        if (order.getUse_ticket()!=0) {//体验建仓
            if (pl < 0) {
                if (pl <= ArithUtil.mul((-1 * order.getTrade_deposit()), loss)) {
                    if (isOrderChange) {
                        isOrderChange = false;
                        getNoManualOrderList();
                    }
                }
                pl = 0;
            }else{
                if(profit != 0){
                    if (pl >= ArithUtil.mul( order.getTrade_deposit(), profit)) {
                        pl = ArithUtil.mul( order.getTrade_deposit(), profit);
                        if (isOrderChange) {
                            isOrderChange = false;
                            getNoManualOrderList();
                        }
                    }
                }
            }
        } else {
            // Ordinary orders clamp pl at the stop-loss floor and the take-profit cap, and the
            // first crossing triggers a refetch so the server's result replaces the row.
            if (pl < 0) {
                if (pl <= ArithUtil.mul( (-1 * order.getTrade_deposit()), loss)) {
                    pl = ArithUtil.mul( (-1 * order.getTrade_deposit()), loss);
                    if (isOrderChange) {
                        isOrderChange = false;
                        getNoManualOrderList();
                    }
                }
            }else{
                if(profit != 0){
                    if (pl >= ArithUtil.mul( order.getTrade_deposit(), profit)) {
                        pl = ArithUtil.mul( order.getTrade_deposit(), profit);
                        if (isOrderChange) {
                            isOrderChange = false;
                            getNoManualOrderList();
                        }
                    }
                }
            }
        }
        order.setProfitAndLoss(pl);
        // Keeps an open sell dialog in step with price updates for the order it shows, using the
        // same sign-based colour choice as onClickSell.
        if(mDialog!=null && mDialog.isShowing() && order.getOrder_id().equals(mCurrentOrderSellId)) {
            tv_dialog_pro_result.setTextColor(Color.parseColor(order.getProfitAndLoss()>=0?"#FFF34334":"#FF0FBC62"));
            tv_dialog_pro_result.setText(order.getProfitAndLoss()+"");
        }
    }

    private void getNoManualOrderList(){
        final TradeAction tradeAction = new TradeAction(mContext);
        // The app id is captured at request time so a reply for a previous app id can be dropped.
        final String requestAppid = mAppid;
        tradeAction.getNoManualOrderList(new JSONObject(),mOrderList.size()==0, new BaseNetCallBack<ResNoManualOrderBean>() {
            @Override
            public void onSuccess(ResNoManualOrderBean resNoManualOrderBean) {
                completeRefresh();
                // A stale reply is dropped after the refresh animation has been stopped, so the
                // spinner never hangs.
                if (!TextUtils.equals(requestAppid, mAppid)) {
                    return;
                }
                mOrderList.clear();
                if(resNoManualOrderBean.getResponse().getData()!=null) {
                    mOrderMap.put(mAppid,resNoManualOrderBean.getResponse().getData().getList());
                    mOrderList.addAll(mOrderMap.get(mAppid));
                }else{
                    // A null entry makes onResume clear the list rather than show an old cache for
                    // this app id.
                    mOrderMap.put(mAppid,null);
                }
                refreshPrice();
                // The empty placeholder appears only after a successful fetch with no orders;
                // clear and onResume hide it.
                rl_no_order.setVisibility(mOrderList.size()>0?GONE:VISIBLE);
            }

            @Override
            public void onFailure(String errorMessage, NetBase.ErrorType errorType, int code) {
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
     * The row is read by position at click time, so the position must still index mOrderList; the
     * goods id is captured before the async call.
     */
    private void getGoodsInfo(int tradeType,final int position){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pro_code",mOrderList.get(position).getPro_code());
            final String mChoosePriceItemId = mOrderList.get(position).getGoods_id();
            GoodsAction goodsAction = new GoodsAction(mContext);
            goodsAction.getGoodsInfo(jsonObject, new BaseNetCallBack<ResProGroupBean>() {
                @Override
                public void onSuccess(ResProGroupBean resProGroupBean) {
                    ProGroupBean data = resProGroupBean.getResponse().getData();
                    // A during_type of 0 stops the flow with a prompt dialog instead of opening
                    // the order dialog.
                    if(data.getDuring_type()==0){
                        showErrorDialog();
                        return;
                    }
                    if(!UserUtil.getIsLogin(mContext)){
                        ((MyApplication)mContext.getApplicationContext()).logout(mContext);
                        return;
                    }
                    List<ProInfoItemBean> goodsList = data.getGoods_list();
                    // Preselects the goods item the order was built with; if none matches, nothing
                    // is checked and the checked index is left as the server sent it.
                    for(int i =0;i<goodsList.size();i++){
                        if(mChoosePriceItemId.equals(goodsList.get(i).getGoods_id())){
                            goodsList.get(i).setChecked(true);
                            data.setCheckedIndex(i);
                            break;
                        }
                    }
                    getAccountInfo(tradeType, data);
                }

                @Override
                public void onFailure(String errorMessage, NetBase.ErrorType errorType, int code) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickBuyUp(int position) {
        // Trade type 1 is the direction whose profit grows as the price rises in setProfitAndLoss.
        getGoodsInfo(1,position);
    }

    @Override
    public void onClickBuyDown(int position) {
        getGoodsInfo(2,position);
    }

    /**
     * The edit dialog supplies the new profit and loss percentages; cancelling sends nothing.
     */
    @Override
    public void onClickEdit(int position) {
        final OrderInfoBean order = mOrderList.get(position);
        PublicDialog.editOrderDialog((Activity) mContext, order, new OrderEditDialogListener(){

            @Override
            public void onClickConfirm(CheckBox cb, int profit, int loss) {
                setOrderPrice(mContext,order,cb,profit,loss);
            }
            @Override
            public void onClickCancel(int position) {

            }
        });
    }

    /**
     * Static and given an explicit context, so it works without an instance. It does not update
     * the local list; new limits show after the next fetch, and failures are silent.
     */
    public static void setOrderPrice(Context context, final OrderInfoBean order, CheckBox cb, int profit, int loss){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id",order.getOrder_id());
            // Orders whose use_ticket is 2 always send 10 for both limits, whatever the user
            // chose.
            jsonObject.put("target_profit",order.getUse_ticket()==2?10:profit);
            jsonObject.put("stop_loss",order.getUse_ticket()==2?10:loss);
            // deferred is sent only when the checkbox is shown: 1 if checked, 2 if not.
            if(cb.getVisibility()==View.VISIBLE){
                jsonObject.put("deferred",cb.isChecked()?1:2);
            }
            TradeAction tradeAction = new TradeAction(context);
            tradeAction.setOrderPrice(jsonObject, new BaseNetCallBack<ResponseBean>() {
                @Override
                public void onSuccess(ResponseBean responseBean) {
                    ToastUtil.showToast(context,responseBean.getResponse().getMessage());
                }

                @Override
                public void onFailure(String errorMessage, NetBase.ErrorType errorType, int code) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickDetail(int position) {
        // The bundle carries the order, its product code and the latest repriced value; nothing
        // happens without a host listener.
        OrderInfoBean orderInfoBean = mOrderList.get(position);
        int type = orderInfoBean.getUse_ticket();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", orderInfoBean);
        bundle.putString("code", orderInfoBean.getPro_code());
        bundle.putDouble("price", orderInfoBean.getNew_price());
        if(myTabViewListener!=null){
            myTabViewListener.onClickOrderDetail(bundle);
        }
    }

    @Override
    public void onClickSell(int position) {
        if(isSellClickAble){
            isSellClickAble = false;
            initDialog();
            final OrderInfoBean order = mOrderList.get(position);
            // The dialog shows a snapshot of the row's profit or loss; setProfitAndLoss then keeps
            // it updated while it is open.
            tv_dialog_pro_amount.setText(order.getAmount()+"");
            tv_dialog_pro_name.setText(order.getPro_name()+order.getPro_amount()+order.getPro_unit());
            tv_dialog_pro_result.setTextColor(order.getProfitAndLoss()>=0? mContext.getResources().getColor(R.color.red_text):mContext.getResources().getColor(R.color.green_text));
            tv_dialog_pro_result.setText(order.getProfitAndLoss()+"");
            mCurrentOrderSellId = order.getOrder_id();
            mDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Confirm has no break, so it calls sell and falls through to cancel, closing the
            // dialog and re-enabling selling exactly as Cancel does.
            case R.id.bt_dialog_confirm:
                sell();
            case R.id.bt_dialog_cancel:
                mDialog.cancel();
                break;
        }
    }

    private void sell(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id",mCurrentOrderSellId);
            // The id is captured so that a later dialog changing mCurrentOrderSellId cannot change
            // which row this reply removes.
            final String sellOrderId = mCurrentOrderSellId;
            final TradeAction tradeAction = new TradeAction(mContext);
            tradeAction.manualLiqui(jsonObject, new BaseNetCallBack<ResponseBean>() {
                @Override
                public void onSuccess(ResponseBean responseBean) {
                    // Only the first row with a matching id is removed; if none matches, the list
                    // is unchanged.
                    for (int i = 0; i < mOrderList.size(); i++) {
                        if (mOrderList.get(i) != null && sellOrderId.equals(mOrderList.get(i).getOrder_id())) {
                            mOrderList.remove(i);
                            break;
                        }
                    }
                    // The cache gets its own copy, so later in-place edits of mOrderList do not
                    // change the cached list.
                    mOrderMap.put(mAppid,new ArrayList<>(mOrderList));
                    mAdapter.notifyDataSetChanged();
                    if(mOrderList.size()==0){
                        rl_no_order.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onFailure(String errorMessage, NetBase.ErrorType errorType, int code) {
                    // On failure the list is refetched so the rows again match the server.
                    getNoManualOrderList();
                }

                @Override
                public void onLogout() {
                    clear();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showErrorDialog(){
        // On confirm, opens the trading help page for the current app id in a web view and closes
        // the prompt; the cast needs mContext to be a BaseActivity.
        PrompDialog dialog = new PrompDialog(mContext,"已休市",null,"");
        dialog.setListener(new PrompDialog.PrompDialogListener() {
            @Override
            public void onConfirm() {
                Bundle bundle = new Bundle();
                bundle.putString("url", NetConstantValue.getTradeHelpUrl()+"type=2&app_id="+((MyApplication)mContext.getApplicationContext()).getAppId());
                bundle.putString("title", "建仓问题");
                ((BaseActivity)mContext).gotoActivity(mContext, WebViewActivity.class, bundle);
                dialog.cancel();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Called by the create-order dialog after a successful order, so the new order shows up in the
     * list.
     */
    @Override
    public void onCreateOrderSuccess() {
        getNoManualOrderList();
    }
}
