/*
 * Shows a K-line chart, live quote figures and a horizontal product list for one selected product,
 * and lets the user start buy or pending orders on it. The selected product is held in mGroupBean
 * and every display path reads it; it is set by the list click, by the first product of a loaded
 * list, or by a product code posted on the event bus. Chart requests start from the chart's
 * getKLineData, go through the presenter, and come back through onKpiSuccess, onFxSuccess or
 * onFailure, which answer the stored chart callback. Prices are refreshed either by a price-change
 * broadcast, which reads the application's price map, or by a 5-second poll for Fx products.
 * Account data is cached after each fetch and is what opens the create-order dialog.
 */
package com.cyneno.invest.mvp.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.activity.BeforeRechargeActivity;
import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.app.base.BaseFragment;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.app.utils.KDataUtil;
import com.cyneno.invest.custom.HoriItemDecoration;
import com.cyneno.invest.di.component.DaggerMarkerKComponent;
import com.cyneno.invest.di.module.LayoutManagerModule;
import com.cyneno.invest.mvp.contract.MarketKContract;
import com.cyneno.invest.mvp.presenter.MarketKPresenter;
import com.cyneno.invest.mvp.ui.adapter.MarketKProAdapter;
import com.elvilix.chart.chart.MyChartCallBack;
import com.elvilix.chart.chart.MyChartListener;
import com.elvilix.chart.chart.MyKView;
import com.elvilix.chart.model.KTimeType;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.KLineItemBean;
import com.elvilix.operate.model.KLineListBean;
import com.elvilix.operate.model.LatestProPriceBean;
import com.elvilix.operate.model.MarketRemindModel;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.ProInfoItemBean;
import com.elvilix.operate.model.RemindListModel;
import com.elvilix.operate.model.ResAccountBean;
import com.elvilix.operate.model.ResProGroupListBean;
import com.elvilix.operate.model.TicketBean;
import com.elvilix.operate.utils.ArithUtil;
import com.elvilix.operate.utils.FormatUtil;
import com.elvilix.operate.utils.LogUtil;
import com.elvilix.operate.utils.TimeCount;
import com.elvilix.operate.utils.ToastUtil;
import com.elvilix.operate.utils.UserUtil;
import com.elvilix.operate.view.BuyPercentView;
import com.elvilix.operate.view.CreateOrderDialog;
import com.elvilix.operate.view.CustomRemindPop;
import com.elvilix.operate.view.PrompDialog;
import com.elvilix.operate.view.PublicDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

/**
 * Acts as the MVP view for MarketKPresenter, the data source for MyKView, the click listener for
 * the product list and the listener the create-order dialog is initialised with.
 */
public class MarketKFragment extends BaseFragment<MarketKPresenter> implements MarketKContract.View, MyChartListener, BaseQuickAdapter.OnItemClickListener, CreateOrderDialog.CreateOrderDialogListener {
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.tv_change_range)
    TextView tvChangeRange;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_high)
    TextView tvHigh;
    @BindView(R.id.tv_low)
    TextView tvLow;
    @BindView(R.id.tv_buy_up)
    TextView tvBuy_up;
    @BindView(R.id.tv_buy_down)
    TextView tvBuy_down;
    @BindView(R.id.tv_show_order)
    TextView tvShow_order;
    @BindView(R.id.im_desc)
    ImageView imDesc;
    @BindView(R.id.im_to_full)
    ImageView imToFull;
    @BindView(R.id.iv_to_vertical)
    ImageView ivToVertical;
    @BindView(R.id.tv_ticket)
    TextView tvTicket;
    @BindView(R.id.tv_aviMoney)
    TextView tvAviMoney;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_full_screeen_name)
    TextView tvFullScreenName;
    @BindView(R.id.tv_profit_desc)
    TextView tvProfitDesc;
    @BindView(R.id.k_view)
    MyKView mKView;
    @BindView(R.id.recycle_market)
    RecyclerView recycleView;
    @BindView(R.id.bt_buy_up)
    LinearLayout btBuyUp;
    @BindView(R.id.bt_buy_down)
    LinearLayout btBuyDown;
    @BindView(R.id.bt_show_order)
    LinearLayout btShowOrder;
    @Inject
    MarketKProAdapter marketKProAdapter;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.rl_pro_desc)
    LinearLayout rlProDesc;
    @BindView(R.id.rl_pro_main)
    RelativeLayout rlProMain;
    @BindView(R.id.buy_percent)
    BuyPercentView buyPercent;
    /**
     * Reminder list from the last successful reminder query, which is handed to the reminder
     * dialog.
     */
    List<RemindListModel> remindLists;
    /**
     * Registered in initVariable and unregistered in onDestroyView; the two calls must stay
     * paired.
     */
    private MyReceiver myReceiver;
    /**
     * True in portrait; switched only by onConfigurationChanged and read by the orientation
     * buttons and by setAllData.
     */
    private boolean isScreenVertical = true;
    @BindView(R.id.ll_pro)
    LinearLayout llPro;
    @BindView(R.id.ll_pro_desc)
    LinearLayout llProDesc;
    /**
     * Callback stored by getKLineData; the response handlers answer through it, so no response may
     * arrive before the chart has asked for data.
     */
    private MyChartCallBack callBack;
    /**
     * The same list instance is passed to the adapter through setNewData, so adapter positions
     * index straight into it and its contents are replaced with clear plus addAll rather than a
     * new list.
     */
    List<ProGroupBean> listPro = new ArrayList<>();
    @Inject
    HoriItemDecoration horiItemDecoration;
    @Inject
    LinearLayoutManager linearLayoutManager;
    /**
     * Period of the latest chart request, read back when the response arrives to choose line or
     * candle entries.
     */
    private KTimeType timeType;

    /**
     * Request parameters for the two data sources, set together in getKLineData; if a period
     * matches no case, the previous values are kept.
     */
    private int apiType = 0;
    private String fxType = "";
    /**
     * The selected product; null until a product list is available, and every display method
     * returns early or does nothing while it is null.
     */
    ProGroupBean mGroupBean;
    /**
     * Poller for Fx products, started on becoming visible and stopped on hiding or before a new
     * one is created.
     */
    private TimeCount mLatestPriceTimeCount;

    /**
     * 创建订单dialog
     */
    CreateOrderDialog mCreateOrderDialog;

    /**
     * Last account response; when set, a buy click opens the order dialog at once instead of
     * fetching first.
     */
    ResAccountBean accountBean ;

    Unbinder unbinder;


    /**
     * Maps the chart period to both request forms and then requests data for the selected product.
     * For example HOUR gives apiType 5 for the API source and "min60" for the Fx source, and MIN1
     * gives 99 and "min1". timeType and callBack are saved before postData because the
     * asynchronous reply uses them.
     */
    @Override
    public void getKLineData(KTimeType timeType, MyChartCallBack callBack) {
        switch (timeType) {
            case MIN1:
                apiType = 99;
                fxType = "min1";
                break;
            case MIN5:
                apiType = 2;
                fxType = "min5";
                break;
            case MIN15:
                apiType = 3;
                fxType = "min15";
                break;
            case MIN30:
                apiType = 4;
                fxType = "min30";
                break;
            case HOUR:
                apiType = 5;
                fxType = "min60";
                break;
            case DAY:
                apiType = 8;
                fxType = "day";
                break;
        }
        this.timeType = timeType;
        this.callBack = callBack;
        postData();
    }

    @Override
    protected void initInject() {
        DaggerMarkerKComponent
                .builder()
                .layoutManagerModule(new LayoutManagerModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    protected void initVariable() {
        // The chart is initialised with this fragment as its listener, so it calls getKLineData
        // from here on.
        mKView.init(this);
        IntentFilter intentFilter = new IntentFilter("tcp_price_change_action");
        myReceiver = new MyReceiver();
        mContext.registerReceiver(myReceiver, intentFilter);
        // A value of 1 shows the three order labels and 2 hides them; any other value leaves their
        // layout visibility unchanged.
        int buy_ident = UserUtil.getBuy_ident(mContext);
        if (buy_ident == 1) {
            //买涨买跌开
            tvBuy_up.setVisibility(View.VISIBLE);
            tvBuy_down.setVisibility(View.VISIBLE);
            tvShow_order.setVisibility(View.VISIBLE);
        } else if (buy_ident == 2) {
            //买涨买跌关

            tvBuy_up.setVisibility(View.GONE);
            tvBuy_down.setVisibility(View.GONE);
            tvShow_order.setVisibility(View.GONE);

        }
    }

    /**
     * Handles the price-change broadcast by copying the selected product's quote fields from the
     * application's price map and redrawing both the header and the product list.
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "tcp_price_change_action":
                    // Broadcasts are ignored while hidden; a hidden fragment catches up on the
                    // next broadcast after it becomes visible again.
                    if (isFragmentVisible()) {

                        // Products that are both Fx and home WH skip this path; other Fx products
                        // still take broadcast prices here as well as polled prices.
                        if (mGroupBean != null && !(mGroupBean.isFromFx() && mGroupBean.isHomeWH())) {

                            // A missing map entry or an unavailable order dialog throws inside the
                            // try; the exception is printed and the header and list are still
                            // redrawn with whatever values the product already holds.
                            try {
                                MyApplication myApplication = (MyApplication) mContext.getApplicationContext();

                                myApplication.setPriceMap();
                                Map<String, LatestProPriceBean> priceMap = myApplication.getPriceMap();
                                LatestProPriceBean latestProPriceBean = priceMap.get(mGroupBean.getPro_code());

                                //最新价
                                mGroupBean.setLatest_price(latestProPriceBean.getLatest_price());
                                mGroupBean.setDuring_type(latestProPriceBean.getDuring_type());
                                //开盘价
                                mGroupBean.setPrice_beginning(latestProPriceBean.getPrice_beginning());
                                //收盘价
                                mGroupBean.setPrice_end_lastday(latestProPriceBean.getPrice_end_lastday());
                                //最高价
                                mGroupBean.setHigh_price(latestProPriceBean.getHigh_price());
                                //最低价
                                mGroupBean.setLowwest_price(latestProPriceBean.getLowwest_price());
                                //更新时间
                                mGroupBean.setUpdate_time(latestProPriceBean.getUpdate_time());

                                // An open order dialog gets the new latest price so the order is
                                // priced on the current quote.
                                if (mCreateOrderDialog.getVisibility() == View.VISIBLE){
                                    mCreateOrderDialog.setNewPrice(latestProPriceBean.getLatest_price());
                                }


                            } catch (Exception e) {

                                e.printStackTrace();
                            }

                            showLatestPrice();
                            refreshProPrice();
                        }
                    }

                    break;

            }
        }
    }

    /**
     * 刷新产品价格
     */
    private void refreshProPrice() {

        // Copies each list product's quote fields from the application's price map in place and
        // redraws the list once at the end. Products with no map entry keep their old values, and
        // a failure on one product does not stop the others.
        if (isFragmentVisible()) {

            MyApplication myApplication = (MyApplication) mContext.getApplicationContext();
            // setPriceMap is called before getPriceMap, in the same order as in the broadcast
            // handler.
            myApplication.setPriceMap();
            Map<String, LatestProPriceBean> priceMap = myApplication.getPriceMap();
            if (marketKProAdapter.getData() == null) {
                return;
            }

            List<ProGroupBean> data = marketKProAdapter.getData();

            for (int i = 0; i < data.size(); i++) {
                ProGroupBean proGroupBean = data.get(i);
                if (proGroupBean != null) {
                    try {
                        LatestProPriceBean latestProPriceBean = priceMap.get(proGroupBean.getPro_code());
                        if (latestProPriceBean != null) {
                            proGroupBean.setLatest_price(latestProPriceBean.getLatest_price());
                            //开盘价
                            proGroupBean.setPrice_beginning(latestProPriceBean.getPrice_beginning());
                            //收盘价
                            proGroupBean.setPrice_end_lastday(latestProPriceBean.getPrice_end_lastday());
                            //最高价
                            proGroupBean.setHigh_price(latestProPriceBean.getHigh_price());
                            //最低价
                            proGroupBean.setLowwest_price(latestProPriceBean.getLowwest_price());
                            //交易时间标识
                            proGroupBean.setDuring_type(latestProPriceBean.getDuring_type());
                            //更新时间
                            proGroupBean.setUpdate_time(latestProPriceBean.getUpdate_time());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            marketKProAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Stores both balances, caches the whole response for later buy clicks, and shows the sum of
     * all ticket counts. For example tickets with counts 2 and 3 show as 5. The funds label shows
     * the total balance just stored.
     */
    @Override
    public void onAccountInfoSuc(ResAccountBean baseData) {

        UserUtil.setAvailableBalance(mContext, baseData.getResponse().getData().getAvailable_balance());
        UserUtil.setTotalBalance(mContext, baseData.getResponse().getData().getTotal_balance());
        accountBean = baseData;

        // An empty ticket list gives a count of 0.
        int count = 0;
        for (TicketBean bean : baseData.getResponse().getData().getTicket()) {
            count += bean.getCount();
        }
        UserUtil.setTicket(mContext, count+"");
        tvTicket.setText("代金券 " + count);
        tvAviMoney.setText("可用资金 " + UserUtil.getTotalBalance(mContext));

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LogUtil.d("ret", "当前屏幕为横屏");
            isScreenVertical = false;
            ivToVertical.setImageResource(R.mipmap.ic_full_screen);
            recycleView.setVisibility(View.GONE);
            llPro.setVisibility(View.GONE);
            llBuy.setVisibility(View.GONE);
            viewBottom.setVisibility(View.GONE);
            rlProMain.setVisibility(View.VISIBLE);
            imToFull.setVisibility(View.GONE);
        } else {
            LogUtil.d("ret", "当前屏幕为竖屏");
            isScreenVertical = true;
            ivToVertical.setImageResource(R.mipmap.more_deal);
            recycleView.setVisibility(View.VISIBLE);
            // Same rule as setAllData: the product and buy bars come back in portrait only when no
            // product is selected, or when the selected one is neither Fx nor home WH.
            boolean tradable = mGroupBean == null || !(mGroupBean.isFromFx() || mGroupBean.isHomeWH());
            llPro.setVisibility(tradable ? View.VISIBLE : View.GONE);
            llBuy.setVisibility(tradable ? View.VISIBLE : View.GONE);
            viewBottom.setVisibility(View.VISIBLE);
            rlProMain.setVisibility(View.GONE);
            imToFull.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refetching the account after an order replaces the cached balances and tickets used by the
     * next order dialog.
     */
    @Override
    public void onCreateOrderSuccess() {
        getAccountInfoInit();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver so broadcasts stop reaching a fragment whose views are gone.
        super.onDestroyView();
        if (myReceiver != null) {
            mContext.unregisterReceiver(myReceiver);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Reports failure for the period of the latest request, so the chart can end its loading state
     * for that period.
     */
    @Override
    public void onFailure() {
        callBack.onfailed(timeType);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        LogUtil.d(TAG, "_______FragmentFirstVisible______");
        initProData();
        recycleView.addItemDecoration(horiItemDecoration);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(marketKProAdapter);
        marketKProAdapter.setOnItemClickListener(this);

        // The guide is shown only once, because the guide2 flag is set right after it is
        // displayed.
        if (!UserUtil.isNoTrade(mContext)) {
            if (!UserUtil.getGuide2(mContext)) {
                NewbieGuide.with(this)
                        .setLabel("guide1")
                        .alwaysShow(true)
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLight(llBuy)
                                .addHighLight(recycleView)
                                .setLayoutRes(R.layout.view_guide_simple))
                        .show();
                UserUtil.setGuide2(mContext, true);
            }
        }
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        LogUtil.d(TAG, "______FragmentVisibleChange___" + isVisible);
        if (isVisible) {
            mKView.onResume();
            if (mGroupBean != null && mGroupBean.isFromFx()){
                startPriceTimeCount();
            }
            setAccountInfo();
        } else {
            mKView.onPause();
            stopPriceTimeCount();
            if (mCreateOrderDialog != null && mCreateOrderDialog.getVisibility() == View.VISIBLE){
                mCreateOrderDialog.dismiss();
            }
        }
        if (!UserUtil.isNoTrade(mContext)) {
            tvTicket.setVisibility(View.VISIBLE);
            tvAviMoney.setVisibility(View.VISIBLE);
            tvRecharge.setVisibility(View.VISIBLE);
            tvProfitDesc.setVisibility(View.VISIBLE);
            btBuyUp.setVisibility(View.VISIBLE);
            btBuyDown.setVisibility(View.VISIBLE);
            btShowOrder.setVisibility(View.VISIBLE);
            imDesc.setVisibility(View.VISIBLE);
        } else {
            tvTicket.setVisibility(View.GONE);
            tvAviMoney.setVisibility(View.GONE);
            tvRecharge.setVisibility(View.GONE);
            tvProfitDesc.setVisibility(View.GONE);
            btBuyUp.setVisibility(View.GONE);
            btBuyDown.setVisibility(View.GONE);
            btShowOrder.setVisibility(View.GONE);
            imDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFxGroupSuc(ProGroupBean ticketBean) {
        try {
            mGroupBean.setLatest_price(ticketBean.getLatest_price() == 0 ? ticketBean.getLast() : ticketBean.getLatest_price());
            //开盘价
            mGroupBean.setPrice_beginning(ticketBean.getPrice_beginning());
            //收盘价
            mGroupBean.setPrice_end_lastday(ticketBean.getPrice_end_lastday());
            //最高价
            mGroupBean.setHigh_price(ticketBean.getHigh_price());
            //最低价
            mGroupBean.setLowwest_price(ticketBean.getLowwest_price());
            //更新时间
            mGroupBean.setUpdate_time(ticketBean.getUpdate_time());


            showLatestPrice();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onFxSuccess(KLineListBean mKLineItemBeans) {

        List<KLineItemBean> list = mKLineItemBeans.getResponse().getData().getList();

        for (KLineItemBean klb : mKLineItemBeans.getResponse().getData().getList()) {
            klb.setNow(klb.getClose());
        }

        KTimeType type = timeType;
        if (type == KTimeType.MIN1) {
            float lastPrice = 0;
            float highPrice = 0;
            float lowPrice = 0;
            if (mGroupBean != null) {
                lastPrice = (float) mGroupBean.getPrice_end_lastday();
                highPrice = (float) mGroupBean.getHigh_price();
                lowPrice = (float) mGroupBean.getLowwest_price();

            }

            KDataUtil.formatMin1List(list);
            callBack.onSuccess(KDataUtil.generateEntries(list), lastPrice,highPrice,lowPrice);
        } else {
            callBack.onSuccess(KDataUtil.generateCandleEntries(list, type), timeType);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mGroupBean = listPro.get(position);
        for (int i = 0; i < listPro.size(); i++) {
            listPro.get(i).setChecked(false);
        }
        listPro.get(position).setChecked(true);
        MobclickAgent.onEvent(mContext,"Quotes_product",listPro.get(position).getPro_code());
        marketKProAdapter.notifyDataSetChanged();
        // Resuming the chart after the selection changes lets it fetch data for the new product.
        mKView.onResume();
        setAllData();
    }

    @Override
    public void onKpiSuccess(KLineListBean mKLineItemBeans) {

        List<KLineItemBean> list = mKLineItemBeans.getResponse().getData().getList();

        KTimeType type = timeType;
        if (type == KTimeType.MIN1) {
            float lastPrice = 0;
            float highPrice = 0;
            float lowPrice = 0;
            if (mGroupBean != null) {
                lastPrice = (float) mGroupBean.getPrice_end_lastday();
                highPrice = (float) mGroupBean.getHigh_price();
                lowPrice = (float) mGroupBean.getLowwest_price();
                // The scan keeps the largest now value as high and the smallest positive one as
                // low. For example, now values 10.2, 0 and 9.8 with a stored low of 0 give low
                // 10.2, then the 0 is skipped, then low becomes 9.8.
                if (highPrice == 0 || lowPrice == 0) {
                    for (int i = 0; i < list.size(); i++) {
                        float now = Float.parseFloat(list.get(i).getNow());
                        highPrice = now > highPrice ? now : highPrice;
                        lowPrice = (lowPrice == 0 || now< lowPrice) && now> 0 ? now : lowPrice;
                    }
                }

            }
            callBack.onSuccess(KDataUtil.generateEntries(list), lastPrice,highPrice,lowPrice);
        } else {
            // A failure while building candles is swallowed, so the callback is not called for
            // that response.
            try {
                callBack.onSuccess(KDataUtil.generateCandleEntries(list, type), timeType);

            }catch (Exception e){

            }
        }




    }

    @Override
    public void onProFailure() {
        ToastUtil.showToast(mContext, getResources().getString(R.string.servicefaile));
    }

    @Override
    public void onProSuccess(ResProGroupListBean baseData) {
        listPro.clear();
        List<ProGroupBean> list = baseData.getResponse().getData().getList();
        mGroupBean = list.get(0);
        mGroupBean.setChecked(true);
        listPro.addAll(list);
        marketKProAdapter.setNewData(listPro);
        mKView.onResume();
        setAllData();
    }

    @Override
    public void onRemindDataSuc(MarketRemindModel baseData) {
        if (baseData == null || !"success".equals(baseData.getResponse().getMessage())){
            ToastUtil.showToast(mContext, getResources().getString(R.string.servicefaile));
            return;
        }
        remindLists = new ArrayList<>();
        // With no data the dialog gets an empty list instead of null.
        if (baseData.getResponse().getData() != null) remindLists = baseData.getResponse().getData().getList();

        PublicDialog.marketRemindDialog(getActivity(),mGroupBean,remindLists);

    }

    @OnClick({R.id.bt_buy_up, R.id.bt_buy_down, R.id.bt_show_order, R.id.tv_recharge, R.id.im_desc, R.id.im_to_full, R.id.iv_to_vertical})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_buy_up:

                MobclickAgent.onEvent(mContext,"Quotes_Chasing");
                //买涨
                if (isLogin() && mGroupBean != null){
                    mGroupBean.setIsHang(0);
                    getAccountInfo(1);
                }
                break;
            case R.id.bt_buy_down:

                MobclickAgent.onEvent(mContext,"Quotes_Insured");

                if (isLogin() && mGroupBean != null){
                    mGroupBean.setIsHang(0);
                    getAccountInfo(2);
                }
                break;
            case R.id.bt_show_order:

                MobclickAgent.onEvent(mContext,"Quotes_Purchase");

                if (isLogin() && mGroupBean != null){
                    mGroupBean.setIsHang(1);
                    getAccountInfo(1);
                }
                break;

            case R.id.tv_recharge:
                if (isLogin()) {
                    MobclickAgent.onEvent(mContext, "K_line_recharge");
                    gotoActivity(mContext, BeforeRechargeActivity.class, null);
                }
                break;
            case R.id.im_desc:
                // The result is ignored; the call is made only for its side effects, the
                // closed-market prompt or the logout.
                isLogin();
                break;
            case R.id.im_to_full:
                MobclickAgent.onEvent(mContext,"Quotes_Screen");

                // Requests the opposite orientation; onConfigurationChanged then rebuilds the
                // layout and flips isScreenVertical.
                if (!isScreenVertical) {
                    ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.iv_to_vertical:
                // In landscape this button returns to portrait; in portrait it opens the reminder
                // menu.
                if (!isScreenVertical) {
                    ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    remindSelectPop(0);
                }
                break;
        }
    }

    /**
     * 判断用户是否登录
     */


    private boolean isLogin() {

        if (mGroupBean != null && mGroupBean.getDuring_type() == 0) {
            showErrorDialog();
            return false;
        }

        if (!UserUtil.getIsLogin(mContext)) {
            myApplication.logout(mContext);
            return false;
        }
        return true;
    }

    private void loadUrl(String url, String title) {
        // Appends a time parameter with "&", so the url passed in must already contain a query
        // string.
        Bundle bundle = new Bundle();
        bundle.putString("url", url +"&time="+ FormatUtil.getDataFromTimestamp(System.currentTimeMillis()));
        bundle.putString("title", title);
        gotoActivity(mContext, WebViewActivity.class, bundle);
    }

    /**
     * Does nothing until a product is selected. Fx products are requested with the period string
     * and all others with the numeric API type.
     */
    private void postData() {
        if (mGroupBean != null) {
            if (mGroupBean.isFromFx()) {
                mPresenter.getDataFx(getActivity(), mGroupBean, fxType);
            } else {
                mPresenter.getDataAPI(getActivity(), mGroupBean, apiType);
            }
        }
    }

    /**
     * Selects the first product from the application's cached list when one is available.
     * setAllData runs either way and returns early if nothing is selected.
     */
    private void initProData() {
        MyApplication myApplication = this.myApplication;
        if (myApplication != null && myApplication.getProGroupList() != null) {
            listPro.clear();
            listPro.addAll(myApplication.getProGroupList());
            mGroupBean = listPro.get(0);
            mGroupBean.setChecked(true);
            marketKProAdapter.setNewData(listPro);
            mKView.onResume();
        }
        setAllData();
    }

    /**
     * Cuts the price's decimal text to at most length characters and drops a trailing dot, without
     * rounding. For example 1234.5678 with length 6 gives "1234.5", and 12345.67 gives "12345."
     * and then "12345".
     */
    private String formatPrice(double price,int length ){
        String priceS = price +"";
        if (priceS.length() > length){
            priceS = priceS.substring(0,length);
        }
        if (priceS.endsWith(".")){
            priceS = priceS.substring(0,priceS.length() - 1);
        }
        return priceS;
    }

    /**
     * Logged-in users get an account fetch whose reply fills both labels; otherwise both labels
     * show "--".
     */
    public void setAccountInfo() {
        if (UserUtil.getIsLogin(getActivity())) {
            getAccountInfoInit();
        } else {
            tvTicket.setText("代金券 --");
            tvAviMoney.setText("可用资金 --");
        }

    }

    private void getAccountInfoInit() {
        mPresenter.getAccountInf(getActivity());
    }

    /**
     * Refreshes the full-screen name, the buy-ratio bar, bar visibility and the quote header for
     * the selected product.
     */
    private void setAllData() {
        if (mGroupBean == null) return;
        tvFullScreenName.setText(mGroupBean.getPro_name());
        if (mGroupBean.getTread() != null){
            // The up ratio is parsed from the product's tread data; without it a value from 40 to
            // 59 is used, since Math.random is below 1.
            buyPercent.setUpPercent(Integer.parseInt(mGroupBean.getTread().getZ_l()));
        }else {
            buyPercent.setUpPercent((int) (40 + (Math.random() * 20)));
        }
        // Fx and home WH products hide the buy bar and product list. Other products show them
        // again in portrait.
        if (mGroupBean.isFromFx() || mGroupBean.isHomeWH()) {
            llBuy.setVisibility(View.GONE);
            llPro.setVisibility(View.GONE);
        } else if (isScreenVertical) {
            llBuy.setVisibility(View.VISIBLE);
            llPro.setVisibility(View.VISIBLE);
        }
        showLatestPrice();

    }

    /**
     * With cached account data the order dialog opens at once. Otherwise only a fetch is started,
     * and its reply fills the cache without opening the dialog, so the next click opens it.
     */
    private void getAccountInfo(int type) {

        if (accountBean != null){
            readyBuy(accountBean,type);
        }else {

            getAccountInfoInit();
        }
    }

    /**
     * The dialog gets this fragment, the trade type, the selected product and the account data
     * before it is shown.
     */
    private void readyBuy(ResAccountBean resAccountBean, int type) {
        if (mGroupBean == null){
            return;
        }
            mCreateOrderDialog.setFragment(this);
            mCreateOrderDialog.setmTradeType(type);
            mCreateOrderDialog.setmGroup(mGroupBean);
            mCreateOrderDialog.init(resAccountBean, this);
            mCreateOrderDialog.show();




    }

    /**
     * Shows today's range times the amount of the third goods entry. For example high 105, low 100
     * and an amount of 10 give a range of 5 points and 50 per lot. The text is left unchanged when
     * the goods list is null.
     */
    private void setProfitDesc() {
        double highPrice = mGroupBean.getHigh_price();
        double lowPrice = mGroupBean.getLowwest_price();
        double concussion = ArithUtil.sub(highPrice, lowPrice);
        if (mGroupBean.getGoods_list() != null) {
            double amount = ((ProInfoItemBean) mGroupBean.getGoods_list().get(2)).getK_amount();
            double profitDesc = ArithUtil.mul(concussion, amount);
            tvProfitDesc.setText(Html.fromHtml("今日震荡<font color='#FF0000'>" + concussion + "</font>点，每手最高赚<font color='#FF0000'>" + profitDesc + "</font>元！"));
        }
    }

    /**
     * Colours only the value. For example prefix "a ", colour "#000000" and value "1.5" give "a
     * <font color='#000000'>1.5</font>" parsed as HTML.
     */
    private Spanned htmlStr(String prefix, String colorString, String priceString) {
        String htmlString = "<font color='%s'>%s</font>";
        return Html.fromHtml(prefix + String.format(htmlString, colorString, priceString));
    }

    /**
     * Change is latest minus last close and percent is change times 100 over last close, at scale
     * 2. For example latest 105 and close 100 give "+5.0    +5.0%" in red. A last close of 0 keeps
     * the percent at 0 to avoid dividing by zero.
     */
    private void showLatestPrice() {
        if (mGroupBean == null) return;
        tvNewPrice.setText(formatPrice(mGroupBean.getLatest_price(),8));
        double changePrice = ArithUtil.sub(mGroupBean.getLatest_price(), mGroupBean.getPrice_end_lastday());
        double changePercent = 0;
        if (mGroupBean.getPrice_end_lastday() != 0) {
            changePercent = ArithUtil.div(ArithUtil.mul(changePrice, 100), mGroupBean.getPrice_end_lastday(), 2);
        }
        if (changePrice >= 0) {
            tvChangeRange.setTextColor(ContextCompat.getColor(mContext, R.color.mychart_text_red));
            tvNewPrice.setTextColor(ContextCompat.getColor(mContext, R.color.mychart_text_red));
            tvChangeRange.setText("+" + changePrice + "    +" + changePercent + "%");
        } else {
            tvChangeRange.setTextColor(ContextCompat.getColor(mContext, R.color.mychart_text_green));
            tvNewPrice.setTextColor(ContextCompat.getColor(mContext, R.color.mychart_text_green));
            tvChangeRange.setText(changePrice + "     " + changePercent + "%");
        }
        // During type 0 disables all three order buttons, matching the check in isLogin.
        btBuyDown.setEnabled(mGroupBean.getDuring_type() != 0);
        btBuyUp.setEnabled(mGroupBean.getDuring_type() != 0);
        btShowOrder.setEnabled(mGroupBean.getDuring_type() != 0);

        tvOpen.setText(htmlStr("今开 ", "#000000", formatPrice(mGroupBean.getPrice_beginning(),6)));
        tvClose.setText(htmlStr("昨收 ", "#000000", formatPrice(mGroupBean.getPrice_end_lastday(),6)));
        tvHigh.setText(htmlStr("最高 ", "#F04C40", formatPrice(mGroupBean.getHigh_price(),6)));
        tvLow.setText(htmlStr("最低 ", "#21B53B", formatPrice(mGroupBean.getLowwest_price(),6)));
        setProfitDesc();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_market_k;
    }


    /**
     * Prompt for a closed market; confirm opens the trade help page with type 2 and this app's id,
     * and cancel only closes it.
     */
    private void showErrorDialog(){


        final PrompDialog dialog = new PrompDialog(mContext, "已休市", null,"");
        dialog.setListener(new PrompDialog.PrompDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                Bundle bundle = new Bundle();
                bundle.putString("url", NetConstantValue.getTradeHelpUrl() + "type=2&app_id=" + myApplication.getAppId());
                bundle.putString("title", "建仓问题");
                gotoActivity(mContext, WebViewActivity.class, bundle);
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 提醒选择
     */

    private void remindSelectPop(int type) {

        // Item 0 requests the product's reminders, with login required, and the reply arrives in
        // onRemindDataSuc; item 1 opens the feature help page.
        CustomRemindPop customRemindPop = new CustomRemindPop(mContext, type);
        customRemindPop.setListener(position -> {
            switch (position) {
                case 0: {
                    if (!UserUtil.getIsLogin(getActivity())) {
                        myApplication.logout(mContext);
                    } else {
                        mPresenter.getRemindData(mContext, mGroupBean);
                    }
                    break;
                }
                case 1: {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", NetConstantValue.geHangRemindWebViewUrl());
                    bundle.putString("title", "功能说明");
                    gotoActivity(mContext, WebViewActivity.class, bundle);
                }
                break;
            }

        });

        // The builder anchors the popup to the orientation button, 30 pixels lower, before show is
        // called.
        com.lxj.xpopup.XPopup.Builder popupBuilder = new com.lxj.xpopup.XPopup.Builder(mContext);
        popupBuilder.atView(ivToVertical);
        popupBuilder.offsetY(30);
        popupBuilder.asCustom(customRemindPop);

        customRemindPop.show();
    }

    private void startPriceTimeCount(){
        // Stopping first keeps only one poller running even when visibility changes repeatedly.
        stopPriceTimeCount();
        // The Long.MAX_VALUE length makes the timer keep ticking, once every 5000 ms, until it is
        // stopped.
        mLatestPriceTimeCount = new TimeCount(Long.MAX_VALUE,1000 * 5) {
            @Override
            public void onTick(long millisUntilFinished) {

                // mGroupBean is read on each tick, so selecting another product changes what is
                // polled without restarting the timer.
                mPresenter.getFxGroupBean(mContext,mGroupBean);
            }
        };
        mLatestPriceTimeCount.start();
    }

    private void stopPriceTimeCount(){
        if (mLatestPriceTimeCount != null){
            mLatestPriceTimeCount.finishTimeCount();
        }
    }

    @Subscriber(tag = "POST_BUS_K_VIEW")
    private void getKViewData(String proCode) {
        LogUtil.d(TAG, "============="+proCode);

        // An empty list is first filled from the application's cached products so a code can be
        // matched before any list has loaded.
        if (listPro.isEmpty()) {
            listPro.addAll(myApplication.getProGroupList());
        }
        for (int i = 0; i < listPro.size(); i++) {
            ProGroupBean bean = listPro.get(i);
            if (proCode.equals(bean.getPro_code())) {
                bean.setChecked(true);
                mGroupBean = listPro.get(i);
                recycleView.scrollToPosition( i);
            } else {
                bean.setChecked(false);
            }
            // The adapter is notified on every iteration, not once after the loop.
            marketKProAdapter.notifyDataSetChanged();
        }
        mKView.onResume();
        setAllData();
    }
}
