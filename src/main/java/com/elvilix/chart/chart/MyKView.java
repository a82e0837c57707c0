/*
 * Hosts a K chart, an indicator bar chart and a one-minute line chart, plus radio groups for
 * period, overlay and indicator, and drives them with timed data requests. Choosing a period sets
 * mTimeType and a polling interval, shows the loading view and restarts a timer whose ticks ask
 * the MyChartListener for data through one shared callback. Line entries are applied only while
 * the period is MIN1, and candle lists only while their period still matches mTimeType, so late
 * replies for an earlier period are dropped. kMap keeps the last list per period so overlay and
 * indicator switches redraw without a new request.
 */
package com.elvilix.chart.chart;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.elvilix.chart.R;
import com.elvilix.chart.model.KTimeType;
import com.elvilix.chart.model.LineType;
import com.elvilix.chart.utils.MyTimer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyKView extends RelativeLayout {
    /**
     * Last list received for each period. A failed request for the current period stores null.
     */
    private Map<KTimeType, List<CandleEntry>> kMap = new HashMap<>();
    private MyChartListener myChartListener;
    private KTimeType mTimeType = KTimeType.MIN1;
    private LineType mKlineType = LineType.SMA;
    private LineType mBarLineType = LineType.MACD;
    /**
     * Polling interval in milliseconds. The default matches the one-minute choice in the radio
     * listener.
     */
    private long mCountDownInterval = 30 * 1000L;

    private View mRootView;
    private MyTimer myTimer;

    private TextView tv_open_marker;
    private TextView tv_close_marker;
    private TextView tv_high_marker;
    private TextView tv_low_marker;
    private View ll_marker;
    private View rl_loading;

    private RadioGroup rg_time_type;
    private RadioGroup rg_k_type;
    private RadioGroup rg_bar_type;

    private MyKChart mKChart;
    private MyBarChart mBarChart;
    private MyLineChart mLineChart;

    /**
     * Created lazily and shared by all three radio groups, which it tells apart only by the
     * checked button id.
     */
    private RadioGroup.OnCheckedChangeListener changeListener;
    /**
     * Created once and reused for every request, so replies are told apart only by the period they
     * carry.
     */
    private MyChartCallBack myChartCallBack;


    public MyKView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates k_view into this layout. Child views are looked up later, in findViews, which
        // init calls.
        mRootView = LayoutInflater.from(context).inflate(R.layout.k_view, this, true);
    }

    /**
     * 取消加载
     */
    private void cancelLoading(){
        if(rl_loading.getVisibility() == View.VISIBLE){
            rl_loading.setVisibility(View.GONE);
        }
    }

    /**
     * 选择指标改变
     *
     * @param lineType
     */
    private void checkBarRadio(LineType lineType){
        // Uses the cached list for the current period. Before any data has arrived, that is null
        // and the bar chart receives null.
        mBarLineType = lineType;
        mBarChart.setBarData(mBarLineType, kMap.get(mTimeType), false);
    }

    /**
     * 选择K线改变
     *
     * @param lineType
     */
    private void checkKRadio(LineType lineType){
        mKlineType = lineType;
        // Before the period's data loads, the cached list is null and MyKChart.setLineData clears
        // the K chart.
        mKChart.setLineData(mKlineType, kMap.get(mTimeType));
    }

    private void findViews(){
        ll_marker = mRootView.findViewById(R.id.ll_marker);
        rl_loading = mRootView.findViewById(R.id.rl_loading);
        tv_open_marker = (TextView) mRootView.findViewById(R.id.tv_open_marker);
        tv_close_marker = (TextView) mRootView.findViewById(R.id.tv_close_marker);
        tv_high_marker = (TextView) mRootView.findViewById(R.id.tv_high_marker);
        tv_low_marker = (TextView) mRootView.findViewById(R.id.tv_low_marker);

        rg_time_type = (RadioGroup) mRootView.findViewById(R.id.rg_time_type);
        rg_k_type = (RadioGroup) mRootView.findViewById(R.id.rg_k_type);
        rg_bar_type = (RadioGroup) mRootView.findViewById(R.id.rg_bar_type);
        mKChart = (MyKChart) mRootView.findViewById(R.id.mKChart);
        mBarChart = (MyBarChart) mRootView.findViewById(R.id.mBarChart);
        mLineChart = (MyLineChart) mRootView.findViewById(R.id.mLineChart);
    }

    private MyChartCallBack getCallBack(){
        if(myChartCallBack == null){
            myChartCallBack = new MyChartCallBack() {
                @Override
                public void onSuccess(List<Entry> list, float preClose, float high, float low) {
                    setLineData(list, preClose, high, low);
                }

                @Override
                public void onSuccess(List<CandleEntry> list, KTimeType timeType) {
                    setKData(list, timeType);
                }

                @Override
                public void onfailed(KTimeType timeType) {
                    // A failure clears the chart for its period. MIN1 empties the line chart;
                    // other periods pass null to setKData, which acts only if that period is still
                    // current.
                    if(timeType == KTimeType.MIN1) {
                        setLineData(null, 0, 0 ,0);
                    } else {
                        setKData(null, timeType);
                    }
                }
            };
        }
        return myChartCallBack;
    }

    private RadioGroup.OnCheckedChangeListener getCheckedChangeListener(){
        if(changeListener == null){
            changeListener = new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Period buttons restart polling, with longer intervals for longer periods: 30
                    // seconds for one minute up to an hour for daily candles. Overlay and
                    // indicator buttons only redraw from cached data.
                    if(checkedId == R.id.rb_1_min){
                        showChart(KTimeType.MIN1, 30 * 1000L);
                    }else if(checkedId == R.id.rb_5_min){
                        showChart(KTimeType.MIN5, 60 * 1000L);
                    }else if(checkedId == R.id.rb_15_min){
                        showChart(KTimeType.MIN15, 60 * 1000L);
                    }else if(checkedId == R.id.rb_30_min){
                        showChart(KTimeType.MIN30, 5 * 60 * 1000L);
                    }else if(checkedId == R.id.rb_60_min){
                        showChart(KTimeType.HOUR, 10 * 60 * 1000L);
                    }else if(checkedId == R.id.rb_day){
                        showChart(KTimeType.DAY, 60 * 60 * 1000L);
                    }else if(checkedId == R.id.rb_sma){
                        checkKRadio(LineType.SMA);
                    }else if(checkedId == R.id.rb_ema){
                        checkKRadio(LineType.EMA);
                    }else if(checkedId == R.id.rb_boll){
                        checkKRadio(LineType.BOLL);
                    }else if(checkedId == R.id.rb_macd){
                        checkBarRadio(LineType.MACD);
                    }else if(checkedId == R.id.rb_kdj){
                        checkBarRadio(LineType.KDJ);
                    }else if(checkedId == R.id.rb_rsi){
                        checkBarRadio(LineType.RSI);
                    }
                }
            };
        }
        return changeListener;
    }

    private SpannableString getSpanText(String str){
        SpannableString spannableString = new SpannableString(str);
        // Colors the first two characters, the label before the space, in a fixed color. The
        // string must have at least two characters, or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF798799")), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 隐藏分时图
     */
    private void hideLineChart(){
        if(mLineChart.getVisibility() == View.VISIBLE){
            mLineChart.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏MarkerView
     */
    private void hideMarkerView(){
        ll_marker.setVisibility(View.GONE);
    }

    private void initView(){
        mKChart.initView();
        mBarChart.initView();
        mLineChart.initView();

        // The K chart's gesture listener is given the bar chart as its partner. Every touch on the
        // bar chart is redirected to the K chart and consumed, so the bar chart never handles
        // touches itself.
        mKChart.setOnChartGestureListener(new CoupleChartGestureListener(mKChart, new Chart[]{mBarChart}));
        mBarChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mKChart.dispatchTouchEvent(event);
                return true;
            }
        });
    }

    private void loading(){
        if(rl_loading.getVisibility() == View.GONE){
            rl_loading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 数据获取成功
     *
     * @param list
     * @param timeType
     */
    private void setKData(List<CandleEntry> list, KTimeType timeType){
        // Replies for any period other than the current one are ignored. A matching reply hides
        // the line chart, caches the list, reloads the candles with their overlay and updates the
        // indicator chart.
        if(timeType == mTimeType){
            cancelLoading();
            hideLineChart();
            kMap.put(mTimeType, list);
            mKChart.setCandleData(mKlineType, list);
            mBarChart.setBarData(mBarLineType, list, true);
        }
    }

    /**
     * 设置分时线
     *
     * @param list
     */
    private void setLineData(List<Entry> list, float preClosePx, float priceHigh, float priceLow){
        // Applies only while the one-minute period is selected, and makes the line chart visible
        // before filling it.
        if(mTimeType == KTimeType.MIN1){
            cancelLoading();
            showLineChart();
            mLineChart.setLineData(list, preClosePx, priceHigh, priceLow);
        }
    }

    private void setListeners() {
        rg_time_type.setOnCheckedChangeListener(getCheckedChangeListener());
        rg_k_type.setOnCheckedChangeListener(getCheckedChangeListener());
        rg_bar_type.setOnCheckedChangeListener(getCheckedChangeListener());

        mKChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                showMarkerView(e);
                // The same highlight is mirrored on the bar chart so both charts mark the same
                // candle.
                mBarChart.highlightValues(new Highlight[]{h});
            }

            @Override
            public void onNothingSelected() {
                hideMarkerView();
                mBarChart.highlightValues(new Highlight[]{null});
            }
        });
    }

    private void setOffset(){
        // Lines up the plot areas of the two charts. On each side, the chart with the smaller
        // inset gets extra offset equal to the difference, converted from pixels to dp. Example:
        // left insets of 10 px and 30 px give the K chart an extra 20 px. Equal insets set the K
        // chart's extra offset to zero.
        float yChartLeft = mKChart.getViewPortHandler().offsetLeft();
        float yBarLeft = mBarChart.getViewPortHandler().offsetLeft();
        float yChartRight = mKChart.getViewPortHandler().offsetRight();
        float yBarRight = mBarChart.getViewPortHandler().offsetRight();

        if(yBarLeft < yChartLeft){
            mBarChart.setExtraLeftOffset(Utils.convertPixelsToDp(yChartLeft - yBarLeft));
        }else{
            mKChart.setExtraLeftOffset(Utils.convertPixelsToDp(yBarLeft - yChartLeft));
        }
        if(yBarRight < yChartRight){
            mBarChart.setExtraRightOffset(Utils.convertPixelsToDp(yChartRight - yBarRight));
        }else{
            mKChart.setExtraRightOffset(Utils.convertPixelsToDp(yBarRight - yChartRight));
        }
    }

    private void showChart(KTimeType timeType, long countDownInterval){
        // Only records the period and interval and restarts polling. The charts change when the
        // first reply arrives.
        mTimeType = timeType;
        mCountDownInterval = countDownInterval;
        loading();
        startTimer();
    }

    private void showLineChart(){
        if(mLineChart.getVisibility() == View.GONE){
            mLineChart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示MarkerView
     *
     * @param entry
     */
    private void showMarkerView(Entry entry){
        // The cast holds because the K chart's overlay lines have highlighting disabled, so
        // selections come from the candle set.
        CandleEntry candleEntry = (CandleEntry) entry;
        tv_open_marker.setText(getSpanText("开盘 " + candleEntry.getOpen()));
        tv_close_marker.setText(getSpanText("收盘 " + candleEntry.getClose()));
        tv_high_marker.setText(getSpanText("最高 " + candleEntry.getHigh()));
        tv_low_marker.setText(getSpanText("最低 " + candleEntry.getLow()));
        if(ll_marker.getVisibility() == View.GONE){
            ll_marker.setVisibility(View.VISIBLE);
        }
    }

    private void startTimer(){
        stopTimer();
        // Any running timer is finished first so only one poll loop exists. The timer is built
        // with Long.MAX_VALUE as its total and mCountDownInterval as its step. Each tick reads
        // mTimeType at that moment.
        myTimer = new MyTimer(Long.MAX_VALUE, mCountDownInterval) {
            @Override
            public void onTick(long m) {
                if(myChartListener != null){
                    myChartListener.getKLineData(mTimeType, getCallBack());
                }
            }
        };
        myTimer.start();
    }

    private void stopTimer(){
        if(myTimer != null){
            myTimer.finishTimer();
            myTimer = null;
        }
    }

    public void init(MyChartListener listener){
        // Views must be found before listeners and chart setup, and offsets are aligned after
        // initView has styled both charts. The loading view is shown, but no request starts until
        // a period is chosen or onResume runs.
        myChartListener = listener;
        findViews();
        setListeners();
        initView();
        setOffset();
        loading();
    }

    public void onPause(){
        // Stops polling while paused. onResume starts a new timer for the current period and
        // interval.
        stopTimer();
    }

    public void onResume(){
        startTimer();
    }
}
