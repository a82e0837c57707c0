/*
 * Bottom popup that charts one product's price history and lets the user switch products from a
 * horizontal strip. initData marks the product whose code equals code as mGroupBean; the chart
 * view then asks for data through getKLineData, which maps the chart period to request values and
 * sends them to one of two GetKLineData endpoints depending on isFromFx. Responses for the current
 * period become line entries for MIN1 or candle entries otherwise and go back through the stored
 * MyChartCallBack. The open, close, high and low labels are redrawn from mGroupBean, which
 * refreshData updates from a price map passed in by the caller and a five-second timer updates for
 * isFromFx products.
 */
package com.cyneno.invest.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.util.XPopupUtils;

import com.lxj.xpopup.core.BottomPopupView;
import com.cyneno.invest.R;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.app.utils.KDataUtil;
import com.cyneno.invest.mvp.ui.adapter.MarketKProAdapter;
import com.elvilix.chart.chart.MyChartCallBack;
import com.elvilix.chart.chart.MyChartListener;
import com.elvilix.chart.chart.MyKView;
import com.elvilix.chart.model.KTimeType;
import com.elvilix.operate.model.KLineItemBean;
import com.elvilix.operate.model.KLineListBean;
import com.elvilix.operate.model.LatestProPriceBean;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.ProInfoItemBean;
import com.elvilix.operate.net.api.GetKLineData;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.TimeCount;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MarketKDialog extends BottomPopupView implements MyChartListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Product code selected on creation unless setProCode replaces it first; it is matched against
     * getPro_code in initData.
     */
    private String code = "5CU";
    private MyChartCallBack callBack;
    private KTimeType timeType;
    /**
     * Request values chosen in getKLineData: apiType for the ordinary endpoint, fxType for the
     * isFromFx endpoint.
     */
    private int apiType = 0;
    private String fxType = "";


    TextView tvOpen;
    TextView tvClose;
    TextView tvHigh;
    TextView tvLow;
    RecyclerView recycleView;
    MarketKProAdapter adapter;
    Context mContext;
    ProGroupBean mGroupBean;
    /**
     * The same list object backs the adapter, so selection flags set here show in the strip.
     */
    List<ProGroupBean> listPro = new ArrayList<>();

    private TimeCount mLatestPriceTimeCount;
    MyKView mKView;

    public MarketKDialog(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public void dismiss() {
        // The popup is closed first, then the chart is paused and any price timer is stopped so
        // polling does not continue after dismissal.
        super.dismiss();
        dismissDialog();
    }

    private void dismissDialog() {
        mKView.onPause();
        stopPriceTimeCount();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_market_k;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup height at 0.8 times the value XPopupUtils.getWindowHeight returns here.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }

    @Override
    protected void onCreate() {
        tvOpen = findViewById(R.id.tv_open);
        tvClose = findViewById(R.id.tv_close);
        tvHigh = findViewById(R.id.tv_high);
        tvLow = findViewById(R.id.tv_low);

        recycleView = findViewById(R.id.recycle_view);
        mKView = findViewById(R.id.mKView);
        initRv();
        initData();
    }

    private void initRv() {
        adapter = new MarketKProAdapter(listPro);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void initData() {
        mKView.init(this);
        mKView.onResume();

        // Loaded from MyApplication only while empty, so a reused dialog keeps its earlier list
        // and flags.
        if (listPro.isEmpty()) {
            listPro.addAll(((MyApplication) mContext.getApplicationContext()).getProGroupList());
        }
        for (int i = 0; i < listPro.size(); i++) {
            ProGroupBean groupBean = listPro.get(i);
            // Every product whose code matches is checked and the last match becomes mGroupBean;
            // with no match mGroupBean keeps its earlier value.
            if (code.equals(groupBean.getPro_code())) {
                groupBean.setChecked(true);
                mGroupBean = listPro.get(i);
                recycleView.scrollToPosition(i);

            } else {
                groupBean.setChecked(false);
            }
            adapter.setNewData(listPro);
        }

        // This check runs after the selection loop above, so it sees the chosen mGroupBean.
        if (mGroupBean != null&&mGroupBean.isFromFx()) {
            startPriceTimeCount();
        }

        // Reads mGroupBean directly, so a product must already be selected when this runs.
        showLatestPrice();
    }


    @Override
    public void getKLineData(KTimeType timeType, MyChartCallBack callBack) {

        // Example: HOUR sends type 5 to the ordinary endpoint and min60 to the isFromFx one. A
        // period not listed here keeps the apiType and fxType of the previous call.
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
        // The callback is kept for the response handlers and onFailed, which run after this method
        // returns.
        this.callBack = callBack;
        postData();
    }

    private void postData() {
        // Without a selected product nothing is requested and the callback is never told.
        if (mGroupBean != null) {
            if (mGroupBean.isFromFx()) {
                getDataFx(mContext, mGroupBean, fxType);
            } else {
                getDataAPI(mContext, mGroupBean, apiType);
            }
        }
    }

    public void getDataAPI(Context context, ProGroupBean groupBean, int type) {
        JSONObject paramsObject = new JSONObject();
        try {
            // goods_id comes from the first goods entry; an empty goods list throws here, and the
            // catch turns that into onFailed.
            if (groupBean.getGoods_list() != null)
                paramsObject.put("goods_id", ((ProInfoItemBean) groupBean.getGoods_list().get(0)).getGoods_id());
            paramsObject.put("pro_code", groupBean.getPro_code());
            paramsObject.put("type", type);

            // Captured at send time so the response can be matched against the period selected
            // when it arrives.
            final KTimeType requestType = timeType;
            new GetKLineData(context).getKLineData(paramsObject, false, new BaseNetCallBack<KLineListBean>() {
                @Override
                public void onSuccess(KLineListBean result) {
                    // A response for a period that is no longer selected is dropped.
                    if (requestType == MarketKDialog.this.timeType) {
                        onKpiSuccess(result);
                    }

                }

                @Override
                public void onFailure(String errorMsg, NetBase.ErrorType errorType, int statusCode) {
                    onFailed();
                }
            });
        } catch (Exception e) {
            onFailed();
            e.printStackTrace();
        }
    }

    public void onFailed() {
        // Reports the period current at failure time, which may differ from the one the request
        // was sent for.
        callBack.onfailed(timeType);
    }

    public void getDataFx(Context context, ProGroupBean groupBean, String type) {
        // Sent empty; app id, code and period are passed as separate arguments.
        JSONObject paramsObject = new JSONObject();
        try {

            final KTimeType requestType = timeType;
            new GetKLineData(context).getFxKLineData(groupBean.getApp_id(), groupBean.getPro_code(), type, paramsObject, false, new BaseNetCallBack<KLineListBean>() {
                @Override
                public void onSuccess(KLineListBean result) {
                    // A response for a period that is no longer selected is dropped.
                    if (requestType == MarketKDialog.this.timeType) {
                        onFxSuccess(result);
                    }

                }

                @Override
                public void onFailure(String errorMsg, NetBase.ErrorType errorType, int statusCode) {
                    onFailed();
                }
            });
        } catch (Exception e) {
            onFailed();
            e.printStackTrace();
        }
    }

    public void onFxSuccess(KLineListBean bean) {
        List<KLineItemBean> listBean = bean.getResponse().getData().getList();

        // Copies each item's close into now before the entries are built.
        for (KLineItemBean itemBean : bean.getResponse().getData().getList()) {
            itemBean.setNow(itemBean.getClose());
        }
        KTimeType type = timeType;

        // For MIN1 the chart also gets the selected product's last-day close, high and low, or
        // zeros when none is selected; other periods get candles tagged with the period.
        if (type == KTimeType.MIN1) {
            float beginPrice = 0;
            float high = 0;
            float low = 0;
            if (mGroupBean != null) {
                beginPrice = (float) mGroupBean.getPrice_end_lastday();
                high = (float) mGroupBean.getHigh_price();
                low = (float) mGroupBean.getLowwest_price();
            }

            // Only isFromFx minute data goes through formatMin1List; onKpiSuccess passes its list
            // straight to generateEntries.
            KDataUtil.formatMin1List(listBean);
            callBack.onSuccess(KDataUtil.generateEntries(listBean), beginPrice, high, low);

        } else {
            callBack.onSuccess(KDataUtil.generateCandleEntries(listBean, type), timeType);
        }
    }


    public void onKpiSuccess(KLineListBean bean) {

        List<KLineItemBean> listBean = bean.getResponse().getData().getList();

        KTimeType type = timeType;

        if (type == KTimeType.MIN1) {
            float beginPrice = 0;
            float high = 0;
            float low = 0;
            if (mGroupBean != null) {
                beginPrice = (float) mGroupBean.getPrice_end_lastday();
                high = (float) mGroupBean.getHigh_price();
                low = (float) mGroupBean.getLowwest_price();
            }

            callBack.onSuccess(KDataUtil.generateEntries(listBean), beginPrice, high, low);

        } else {
            callBack.onSuccess(KDataUtil.generateCandleEntries(listBean, type), timeType);
        }
    }

    public void refreshData(Map<String, LatestProPriceBean> beanMap) {
        // Runs when a product is selected and it is either not isFromFx or not isHomeWH. A code
        // missing from beanMap throws inside the try before any field is set, leaving mGroupBean's
        // values as they were, and the labels and strip are still redrawn.
        if (mGroupBean != null&&(!mGroupBean.isFromFx()||!mGroupBean.isHomeWH())) {
            try {
                LatestProPriceBean latestProPriceBean = beanMap.get(mGroupBean.getPro_code());
                mGroupBean.setLatest_price(latestProPriceBean.getLatest_price());
                mGroupBean.setDuring_type(latestProPriceBean.getDuring_type());
                mGroupBean.setPrice_beginning(latestProPriceBean.getPrice_beginning());
                mGroupBean.setPrice_end_lastday(latestProPriceBean.getPrice_end_lastday());
                mGroupBean.setHigh_price(latestProPriceBean.getHigh_price());
                mGroupBean.setLowwest_price(latestProPriceBean.getLowwest_price());
                mGroupBean.setUpdate_time(latestProPriceBean.getUpdate_time());
            } catch (Exception e) {
                e.printStackTrace();
            }
            showLatestPrice();
            refreshProPrice();
        }

    }

    private void refreshProPrice() {
        MyApplication application = (MyApplication) mContext.getApplicationContext();
        // The strip reads the application's map right after setPriceMap, not the beanMap passed to
        // refreshData.
        application.setPriceMap();
        Map<String, LatestProPriceBean> beanMap = application.getPriceMap();
        if (adapter.getData() == null) {
            return;
        }
        List<ProGroupBean> beans = adapter.getData();
        // Items that are null or have no entry in the map are skipped and keep their old prices.
        for (int i = 0; i < beans.size(); i++) {
            ProGroupBean groupBean = beans.get(i);
            if (groupBean == null) {
                continue;
            }
            try {
                LatestProPriceBean latestProPriceBean = beanMap.get(groupBean.getPro_code());
                if (latestProPriceBean != null) {
                    groupBean.setLatest_price(latestProPriceBean.getLatest_price());
                    groupBean.setPrice_beginning(latestProPriceBean.getPrice_beginning());
                    groupBean.setPrice_end_lastday(latestProPriceBean.getPrice_end_lastday());
                    groupBean.setHigh_price(latestProPriceBean.getHigh_price());
                    groupBean.setLowwest_price(latestProPriceBean.getLowwest_price());
                    groupBean.setDuring_type(latestProPriceBean.getDuring_type());
                    groupBean.setUpdate_time(latestProPriceBean.getUpdate_time());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // One full redraw after all items are updated.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears every flag and checks only the tapped item, which also becomes mGroupBean.
        mGroupBean = listPro.get(position);
        for (int i = 0; i < listPro.size(); i++) {
            listPro.get(i).setChecked(false);
        }
        listPro.get(position).setChecked(true);
        adapter.setNewData(listPro);
        mKView.onResume();
        showLatestPrice();
        // isFromFx products are polled by the timer; for the rest the timer stops and prices
        // arrive only through refreshData.
        if (mGroupBean.isFromFx()) {
            startPriceTimeCount();
        } else {
            stopPriceTimeCount();
        }
    }

    public void setProCode(String code) {
        this.code = code;
    }


    private void showLatestPrice() {
        // Each label uses htmlStr with a fixed color and the price cut by formatPrice to 6
        // characters.
        tvOpen.setText(htmlStr("今开 ", "#000000", formatPrice(mGroupBean.getPrice_beginning(), 6)));
        tvClose.setText(htmlStr("昨收 ", "#000000", (formatPrice(mGroupBean.getPrice_end_lastday(), 6))));
        tvHigh.setText(htmlStr("最高 ", "#F04C40", formatPrice(mGroupBean.getHigh_price(), 6)));
        tvLow.setText(htmlStr("最低 ", "#21B53B", (formatPrice(mGroupBean.getLowwest_price(), 6))));
    }

    // Cuts the price text to len characters, dropping a trailing decimal point
    private String formatPrice(double price, int len) {
        String stringPrice = price + "";
        // Example: 12345.6 gives "12345.6", seven characters, cut to "12345." and then to "12345";
        // 3.14159 becomes "3.1415".
        if (stringPrice.length() > len) {
            stringPrice = stringPrice.substring(0, len);
            if (stringPrice.endsWith(".")) {
                stringPrice = stringPrice.substring(0, stringPrice.length() - 1);
            }
        }

        return stringPrice;
    }

    private Spanned htmlStr(String str1, String color, String str2) {
        // The label stays plain and only the value is wrapped in a font tag, so a label, #F04C40
        // and 2.5 become the label followed by <font color='#F04C40'>2.5</font>.
        return Html.fromHtml(String.format("%s<font color='%s'>%s</font>", str1, color, str2));
    }

    // Polls the latest price of the selected product every 5 seconds
    private void startPriceTimeCount() {

        // Stopping first keeps at most one timer alive when the selection changes.
        stopPriceTimeCount();
        // The total is Long.MAX_VALUE milliseconds, so in practice stopPriceTimeCount is what ends
        // polling; each tick reads mGroupBean at that moment, so switching product changes what is
        // polled.
        mLatestPriceTimeCount = new TimeCount(Long.MAX_VALUE, 5 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getFxGroupBean(mContext, mGroupBean);
            }

        };

        mLatestPriceTimeCount.start();
    }


    private void stopPriceTimeCount() {
        if (mLatestPriceTimeCount != null) {
            // Does nothing before the first start.
            mLatestPriceTimeCount.finishTimeCount();
        }
    }

    public void getFxGroupBean(Context context, ProGroupBean groupBean) {
        try {
            JSONObject paramsObject = new JSONObject();
            new GetKLineData(context).getFxPriceData(groupBean.getApp_id(), groupBean.getPro_code(), paramsObject, false, new BaseNetCallBack<ProGroupBean>() {
                @Override
                public void onSuccess(ProGroupBean result) {
                    onFxGroupSuc(result);
                }

                @Override
                public void onFailure(String errorMsg, NetBase.ErrorType errorType, int statusCode) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFxGroupSuc(ProGroupBean bean) {
        try {

            // A latest price of 0 falls back to getLast, so latest 0 with last 1.25 stores 1.25.
            mGroupBean.setLatest_price(bean.getLatest_price() == 0 ? bean.getLast() : bean.getLatest_price());
            mGroupBean.setPrice_beginning(bean.getPrice_beginning());
            mGroupBean.setPrice_end_lastday(bean.getPrice_end_lastday());
            mGroupBean.setHigh_price(bean.getHigh_price());
            mGroupBean.setLowwest_price(bean.getLowwest_price());
            mGroupBean.setUpdate_time(bean.getUpdate_time());
            // Only the labels are redrawn; the product strip is not notified here.
            showLatestPrice();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
