package com.elvilix.chart.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import b.d.a.a.c.d_2;
import b.d.a.a.d.b.e;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.h;
import com.github.mikephil.charting.data.i;
import com.github.mikephil.charting.data.k;
import com.github.mikephil.charting.data.m;
import com.elvilix.chart.R;
import com.elvilix.chart.model.BOLLEntrys;
import com.elvilix.chart.model.EMAEntrys;
import com.elvilix.chart.model.LineType;
import com.elvilix.chart.model.MAEntrys;

import java.util.ArrayList;
import java.util.List;

public class MyKChart extends CombinedChart{
    private List<CandleEntry> mCandleEntries = new ArrayList<>();
    /**
     * Zooming in is capped at 20 x units, which is 20 candles because each candle sits one unit
     * apart.
     */
    private final float MIN_VISIBLE_COUNT = 20f;
    /**
     * The first view shows about 40 candles; calculateScale turns this into a zoom factor.
     */
    private final float X_VISIBLE_RANGE = 40f;

    private Context mContext;
    private MarkerViewX markerViewX;
    private MarkerViewY markerViewY;

    public MyKChart(Context context) {
        super(context);
        this.mContext = context;
    }

    public MyKChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public MyKChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    /**
     * 计算缩放
     */
    private void calculateScale(){
        // This needs the candle data already set, because getXRange() comes from the x range of
        // the current data.
        setVisibleXRangeMinimum(MIN_VISIBLE_COUNT);

        Matrix matrix = new Matrix();
        float scaleXSub = X_VISIBLE_RANGE;
        // Example: 200 candles padded by 0.5 on each side give a range of 200, so scaleX = 200 /
        // 40 = 5 and about 40 candles fit on screen. Fewer than 40 candles give a factor below 1.
        float scaleX = getXRange() / scaleXSub;
        matrix.setScale(scaleX, 1f);
        mViewPortHandler.a(matrix, this, false);

        // Offsets are recalculated after the matrix changes so the viewport matches the new zoom.
        calculateOffsets();
    }

    /**
     * 设置蜡烛
     *
     * @param list
     * @return
     */
    private h generateCandleData(List<CandleEntry> list){
        i candleDataSet = new i(list, "");
        candleDataSet.a(YAxis.AxisDependency.RIGHT);
        candleDataSet.c(0.7f);//蜡烛图宽度
        candleDataSet.g(ContextCompat.getColor(mContext, R.color.mychart_fall_green));//下降颜色
        candleDataSet.a(Paint.Style.FILL);
        candleDataSet.h(ContextCompat.getColor(mContext, R.color.mychart_rose_red));//上升/不涨不跌颜色
        candleDataSet.b(Paint.Style.FILL);
        candleDataSet.i(ContextCompat.getColor(mContext, R.color.mychart_text_gray));//文字颜色
        candleDataSet.c(true);//是否上下阴影线是否使用蜡烛的颜色
        candleDataSet.b(0.5f);//上下阴影的宽度
        candleDataSet.f(ContextCompat.getColor(mContext, R.color.mychart_high_light_line));//点击十字线颜色
        candleDataSet.a(false);

        h candleData = new h();
        candleData.a(candleDataSet);

        // This keeps a copy of the candles for the x-axis label formatter. Labels look up entries
        // by list position, so each entry's x must equal its index.
        mCandleEntries.clear();
        mCandleEntries.addAll(list);


        return candleData;
    }

    /**
     * 设置折线
     *
     * @param list
     * @param colorId
     * @param label
     * @return
     */
    private LineDataSet generateLineDataSet(List<Entry> list, int colorId, String label){
        LineDataSet lineDataSet = new LineDataSet(list, label);
        lineDataSet.e(colorId);
        lineDataSet.c(0.5f);//设置线宽
        lineDataSet.e(false);//圆点实心
        lineDataSet.d(false);//显示圆点
        lineDataSet.a(false);
        lineDataSet.b(false);//是否画值
        // The line uses the right axis, like the candles, so the overlay shares their price scale.
        lineDataSet.a(YAxis.AxisDependency.RIGHT);
        return lineDataSet;
    }

    /**
     * 设置折线
     *
     * @param lineType
     * @param list
     */
    private void setLineData(LineType lineType, List<CandleEntry> list, boolean shouldMoveToEnd){
        // A null or empty list clears the whole chart, candles included.
        if (list != null && list.size() > 0) {
            m lineData = new m();
            switch (lineType){
                case SMA: //MA
                    MAEntrys maEntrys = new MAEntrys(list);
                    LineDataSet ma5LineDataSet = generateLineDataSet(maEntrys.getMA5s(), ContextCompat.getColor(mContext, R.color.mychart_k_line_ma5), "MA5");
                    LineDataSet ma10LineDataSet = generateLineDataSet(maEntrys.getMA10s(), ContextCompat.getColor(mContext, R.color.mychart_k_line_ma10), "MA10");
                    LineDataSet ma20LineDataSet = generateLineDataSet(maEntrys.getMA20s(), ContextCompat.getColor(mContext, R.color.mychart_k_line_ma20), "MA20");
                    lineData.a(ma5LineDataSet);
                    lineData.a(ma10LineDataSet);
                    lineData.a(ma20LineDataSet);
                    break;
                case EMA:
                    EMAEntrys emaEntrys = new EMAEntrys(list);
                    LineDataSet emaLineDataSet = generateLineDataSet(emaEntrys.getEMAs(), ContextCompat.getColor(mContext, R.color.mychart_k_line_ema), "EMA20");
                    lineData.a(emaLineDataSet);
                    break;
                case BOLL:
                    BOLLEntrys bollEntrys = new BOLLEntrys(list);
                    LineDataSet upLineDataSet = generateLineDataSet(bollEntrys.getUPs(), ContextCompat.getColor(mContext, R.color.mychart_k_line_boll_up), "UP");
                    LineDataSet mbLineDataSet = generateLineDataSet(bollEntrys.getMBs(), ContextCompat.getColor(mContext, R.color.mychart_k_line_boll_mid), "MB");
                    LineDataSet dnLineDataSet = generateLineDataSet(bollEntrys.getDNs(), ContextCompat.getColor(mContext, R.color.mychart_k_line_boll_down), "DN");
                    lineData.a(upLineDataSet);
                    lineData.a(mbLineDataSet);
                    lineData.a(dnLineDataSet);
                    break;
                default:
                    break;
            }

            // The lines are added to the existing combined data. If no candle data has been set
            // yet, nothing is drawn.
            k combinedData = getCombinedData();
            if (combinedData != null) {
                combinedData.a(lineData);
                setData(combinedData);
                // Only a fresh candle load scrolls to the latest candle. Switching indicators just
                // redraws and keeps the user's scroll position.
                if(shouldMoveToEnd){
                    moveViewToX(getXChartMax());
                }else {
                    invalidate();
                }
            }

        }else {
            clear();
        }
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        // The markers exist only after initView(). Before that, no marker is drawn.
        if(markerViewX == null || markerViewY == null || !isDrawMarkersEnabled() || !valuesToHighlight())
            return;

        // only the first highlight gets a marker
        d_2 highlight = mIndicesToHighlight[0];
        e set = ((k)mData).a(highlight.c());
        Entry entry = mData.a(mIndicesToHighlight[0]);
        int entryIndex = set.a(entry);
        if (entry == null || entryIndex > set.q() * mAnimator.a())
            return;

        float[] pos = getMarkerPosition(highlight);
        // check bounds
        if (!mViewPortHandler.a(pos[0], pos[1]))
            return;
        // callbacks to update the content
        markerViewX.refreshContent(entry, highlight);
        markerViewY.refreshContent(entry, highlight);

        // draw the markerView
        markerViewX.draw(canvas, pos[0], pos[1]);
        markerViewY.draw(canvas, pos[0], pos[1]);
    }

    @Override
    public void highlightValue(d_2 highlight, boolean callListener) {
        // A second highlight request while one is already showing clears it. Tapping therefore
        // toggles the crosshair rather than moving it.
        super.highlightValue(valuesToHighlight() ? null : highlight, callListener);
    }

    @Override
    protected void init() {
        super.init();
        // This must run after super.init(), which builds the default renderers, or the custom
        // x-axis renderer would be replaced. It uses the right-axis transformer because all data
        // depends on the right axis.
        mXAxisRenderer = new MyXAxisRender(mViewPortHandler, mXAxis, mRightAxisTransformer);
    }

    /**
     * 显示界面初始化
     */
    public void initView() {
        int mychart_k_line = ContextCompat.getColor(mContext, R.color.mychart_k_line);
        setMinOffset(0f);
        setDrawBorders(true);
        setBorderColor(mychart_k_line);//边框颜色
        setBorderWidth(1f);
        setPinchZoom(true);//支持缩放
        setScaleYEnabled(false);//禁止Y轴缩放
        setAutoScaleMinMaxEnabled(true);
        setNoDataText("暂无数据");
        getDescription().a(false);
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.mychart_background));//界面背景
        // Lines are drawn after candles so the MA/EMA/BOLL lines stay visible on top.
        setDrawOrder(new DrawOrder[]{DrawOrder.CANDLE, DrawOrder.LINE});
        setDragDecelerationFrictionCoef(0.95F);
        setDoubleTapToZoomEnabled(false);
        markerViewX = new MarkerViewX(mContext, R.layout.view_marker);
        markerViewY = new MarkerViewY(mContext, R.layout.view_marker);
        markerViewX.setChartView(this);
        markerViewY.setChartView(this);

        XAxis xAxis = mXAxis;
        xAxis.b(false);//不画x轴
        xAxis.c(true);//画网格
        xAxis.c(mychart_k_line);//网格颜色
        xAxis.c(20f);
        xAxis.d(5);
        xAxis.a(ContextCompat.getColor(mContext, R.color.mychart_text_gray));
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.a(new b.d.a.a.b.d_2() {
            @Override
            public int getDecimalDigits() {
                return 0;
            }

            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.a_2 axis) {
                // A cast to int truncates toward zero. -0.7 becomes 0 and shows the first candle's
                // label, while -1.2 becomes -1 and shows nothing.
                int intValue = (int) value;
                if(intValue > -1 && intValue < mCandleEntries.size()){
                    try {
                        Object data = mCandleEntries.get(intValue).a();
                        if(data != null){
                            return data.toString();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                return "";
            }
        });

        YAxis axisRight = mAxisRight;
        axisRight.c(true);//画网格线
        axisRight.c(mychart_k_line);
        axisRight.a(ContextCompat.getColor(mContext, R.color.mychart_text_gray));
        axisRight.d(5);
        axisRight.a(YAxis.YAxisLabelPosition.INSIDE_CHART);

        mAxisLeft.a(false);

        Legend legend = mLegend;
        legend.a(Legend.LegendVerticalAlignment.TOP);
        legend.a(Legend.LegendHorizontalAlignment.RIGHT);
        legend.a(Legend.LegendOrientation.HORIZONTAL);
        legend.b(true);
        legend.a(Legend.LegendForm.SQUARE);
        legend.a(ContextCompat.getColor(mContext, R.color.mychart_text_gray));
        legend.b(20f);
    }

    /**
     * 设置数据
     *
     * @param lineType
     * @param list
     */
    public void setCandleData(LineType lineType, List<CandleEntry> list){
        if (list != null && list.size() > 0) {
            resetTracking();
            h candleData = generateCandleData(list);
            k combinedData = new k();
            combinedData.a(candleData);
            // The -0.5/+0.5 shifts leave half a unit beyond the data on each side. This is more
            // than the 0.35 half-width of a 0.7-wide candle, so the end candles are not clipped.
            mXAxis.e(combinedData.h() - 0.5f);
            mXAxis.d(combinedData.g() + 0.5f);
            setData(combinedData);
            // The scale is computed after setData, since it reads the data's x range. The line
            // overlay comes last because it needs the combined data and then scrolls to the newest
            // candle.
            calculateScale();
            setLineData(lineType, list, true);
        }else{
            clear();
        }
    }

    /**
     * 设置折线
     *
     * @param lineType
     * @param list
     */
    public void setLineData(LineType lineType, List<CandleEntry> list){
        // A public overlay change never scrolls, so an indicator switch keeps the current view.
        setLineData(lineType, list, false);
    }
}
