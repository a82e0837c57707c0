/*
 * Turns a combined candle-and-line chart into a K-line view. initView applies fixed styling, axes,
 * legend and the two marker views. setCandleData installs the candle set, pads and zooms the x
 * axis, then passes the same candles to setLineData, which builds the SMA, EMA or BOLL overlay and
 * merges it into the chart's existing combined data. mCandleEntries keeps a copy of the last
 * candle list so the x-axis formatter can turn an axis index into the label stored in each entry's
 * data object. drawMarkers draws nothing until initView has created both markers.
 */
package com.elvilix.chart.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.elvilix.chart.R;
import com.elvilix.chart.model.BOLLEntrys;
import com.elvilix.chart.model.EMAEntrys;
import com.elvilix.chart.model.LineType;
import com.elvilix.chart.model.MAEntrys;

import java.util.ArrayList;
import java.util.List;

public class MyKChart extends CombinedChart{
    /**
     * Copy of the candles last passed to generateCandleData. The x-axis formatter reads it and
     * treats each axis value as an index into this list.
     */
    private List<CandleEntry> mCandleEntries = new ArrayList<>();
    /**
     * Smallest x range the user can zoom in to, in x-axis units.
     */
    private final float MIN_VISIBLE_COUNT = 20f;
    /**
     * Number of x units that fit on screen after calculateScale sets the initial zoom.
     */
    private final float X_VISIBLE_RANGE = 40f;

    /**
     * Needed for color and layout lookups. It is assigned only after the superclass constructor,
     * and so after init(), has run.
     */
    private Context mContext;
    /**
     * Both markers are created in initView and drawn at the same highlight position. While either
     * is null, drawMarkers returns early.
     */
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
        // Limits how far the user can zoom in before the starting zoom is applied.
        setVisibleXRangeMinimum(MIN_VISIBLE_COUNT);

        Matrix matrix = new Matrix();
        float scaleXSub = X_VISIBLE_RANGE;
        // Example: axis bounds -0.5 to 199.5 give a range of 200, so scaleX = 200 / 40 = 5.
        // getXRange reads the axis range, so setData must already have run.
        float scaleX = getXRange() / scaleXSub;
        matrix.setScale(scaleX, 1f);
        // The new matrix replaces the viewport's touch matrix rather than being combined with it,
        // so any earlier zoom or pan is discarded. calculateOffsets then recomputes the content
        // insets.
        mViewPortHandler.refresh(matrix, this, false);

        calculateOffsets();
    }

    /**
     * 设置蜡烛
     *
     * @param list
     * @return
     */
    private CandleData generateCandleData(List<CandleEntry> list){
        // The candles use the right axis because the left axis is disabled in initView. The list
        // is also copied into mCandleEntries by clear-then-addAll, which keeps the same list
        // object for the formatter.
        CandleDataSet candleDataSet = new CandleDataSet(list, "");
        candleDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        candleDataSet.setBarSpace(0.7f);//蜡烛图宽度
        candleDataSet.setDecreasingColor(ContextCompat.getColor(mContext, R.color.mychart_fall_green));//下降颜色
        candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
        candleDataSet.setIncreasingColor(ContextCompat.getColor(mContext, R.color.mychart_rose_red));//上升/不涨不跌颜色
        candleDataSet.setIncreasingPaintStyle(Paint.Style.FILL);
        candleDataSet.setShadowColor(ContextCompat.getColor(mContext, R.color.mychart_text_gray));//文字颜色
        candleDataSet.setShadowColorSameAsCandle(true);//是否上下阴影线是否使用蜡烛的颜色
        candleDataSet.setShadowWidth(0.5f);//上下阴影的宽度
        candleDataSet.setHighLightColor(ContextCompat.getColor(mContext, R.color.mychart_high_light_line));//点击十字线颜色
        candleDataSet.setDrawValues(false);

        CandleData candleData = new CandleData();
        candleData.addDataSet(candleDataSet);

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
        // Each overlay line is thin, has no circles or value text, and cannot be highlighted. Taps
        // therefore select only candle entries.
        LineDataSet lineDataSet = new LineDataSet(list, label);
        lineDataSet.setColor(colorId);
        lineDataSet.setLineWidth(0.5f);//设置线宽
        lineDataSet.setDrawCircleHole(false);//圆点实心
        lineDataSet.setDrawCircles(false);//显示圆点
        lineDataSet.setDrawValues(false);
        lineDataSet.setHighlightEnabled(false);//是否画值
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        return lineDataSet;
    }

    /**
     * 设置折线
     *
     * @param lineType
     * @param list
     */
    private void setLineData(LineType lineType, List<CandleEntry> list, boolean shouldMoveToEnd){
        // A null or empty list clears the whole chart, candles included, not just the overlay.
        if (list != null && list.size() > 0) {
            // A fresh LineData replaces any earlier overlay. The default branch leaves it empty,
            // which removes the lines but keeps the candles.
            LineData lineData = new LineData();
            switch (lineType){
                case SMA: //MA
                    MAEntrys maEntrys = new MAEntrys(list);
                    LineDataSet ma5LineDataSet = generateLineDataSet(maEntrys.getMA5s(), ContextCompat.getColor(mContext, R.color.mychart_k_line_ma5), "MA5");
                    LineDataSet ma10LineDataSet = generateLineDataSet(maEntrys.getMA10s(), ContextCompat.getColor(mContext, R.color.mychart_k_line_ma10), "MA10");
                    LineDataSet ma20LineDataSet = generateLineDataSet(maEntrys.getMA20s(), ContextCompat.getColor(mContext, R.color.mychart_k_line_ma20), "MA20");
                    lineData.addDataSet(ma5LineDataSet);
                    lineData.addDataSet(ma10LineDataSet);
                    lineData.addDataSet(ma20LineDataSet);
                    break;
                case EMA:
                    EMAEntrys emaEntrys = new EMAEntrys(list);
                    LineDataSet emaLineDataSet = generateLineDataSet(emaEntrys.getEMAs(), ContextCompat.getColor(mContext, R.color.mychart_k_line_ema), "EMA20");
                    lineData.addDataSet(emaLineDataSet);
                    break;
                case BOLL:
                    BOLLEntrys bollEntrys = new BOLLEntrys(list);
                    LineDataSet upLineDataSet = generateLineDataSet(bollEntrys.getUPs(), ContextCompat.getColor(mContext, R.color.mychart_k_line_boll_up), "UP");
                    LineDataSet mbLineDataSet = generateLineDataSet(bollEntrys.getMBs(), ContextCompat.getColor(mContext, R.color.mychart_k_line_boll_mid), "MB");
                    LineDataSet dnLineDataSet = generateLineDataSet(bollEntrys.getDNs(), ContextCompat.getColor(mContext, R.color.mychart_k_line_boll_down), "DN");
                    lineData.addDataSet(upLineDataSet);
                    lineData.addDataSet(mbLineDataSet);
                    lineData.addDataSet(dnLineDataSet);
                    break;
                default:
                    break;
            }

            // The overlay is merged into the combined data already on the chart, so its candle
            // data stays. If no data is set yet, nothing happens. setData is called again so the
            // chart recomputes its value ranges with the new lines.
            CombinedData combinedData = getCombinedData();
            if (combinedData != null) {
                combinedData.setData(lineData);
                setData(combinedData);
                // After a full load the view scrolls to the last x value. A plain overlay switch
                // only redraws and keeps the current scroll position.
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
        // Markers are drawn only when both exist, marker drawing is enabled and at least one value
        // is highlighted.
        if(markerViewX == null || markerViewY == null || !isDrawMarkersEnabled() || !valuesToHighlight())
            return;

        // only the first highlight gets a marker
        Highlight highlight = mIndicesToHighlight[0];
        IDataSet set = ((CombinedData)mData).getDataSetByIndex(highlight.getDataSetIndex());
        Entry entry = mData.getEntryForHighlight(mIndicesToHighlight[0]);
        int entryIndex = set.getEntryIndex(entry);
        // Skips entries the x animation has not revealed yet. Example: with 100 entries at phase
        // 0.5, index 60 is beyond 50 and gets no marker.
        if (entry == null || entryIndex > set.getEntryCount() * mAnimator.getPhaseX())
            return;

        float[] pos = getMarkerPosition(highlight);
        // check bounds
        if (!mViewPortHandler.isInBounds(pos[0], pos[1]))
            return;
        // callbacks to update the content
        markerViewX.refreshContent(entry, highlight);
        // Both markers get the same entry and highlight, then draw at the same point.
        markerViewY.refreshContent(entry, highlight);

        // draw the markerView
        markerViewX.draw(canvas, pos[0], pos[1]);
        markerViewY.draw(canvas, pos[0], pos[1]);
    }

    @Override
    public void highlightValue(Highlight highlight, boolean callListener) {
        // Acts as a toggle. While any value is highlighted, a new request clears the highlight
        // instead, so one tap removes the crosshair and the next tap sets a new one.
        super.highlightValue(valuesToHighlight() ? null : highlight, callListener);
    }

    @Override
    protected void init() {
        // Runs from the superclass constructor, before this class's field initializers and the
        // mContext assignment, so it may only touch superclass state. The x-axis renderer is built
        // with the right-axis transformer, the axis every data set here depends on.
        super.init();
        mXAxisRenderer = new MyXAxisRender(mViewPortHandler, mXAxis, mRightAxisTransformer);
    }

    /**
     * 显示界面初始化
     */
    public void initView() {
        // Only horizontal zoom is allowed, and auto-scale refits the y range to the visible
        // entries. Candles are drawn before lines so the overlay sits on top.
        int mychart_k_line = ContextCompat.getColor(mContext, R.color.mychart_k_line);
        setMinOffset(0f);
        setDrawBorders(true);
        setBorderColor(mychart_k_line);//边框颜色
        setBorderWidth(1f);
        setPinchZoom(true);//支持缩放
        setScaleYEnabled(false);//禁止Y轴缩放
        setAutoScaleMinMaxEnabled(true);
        setNoDataText("暂无数据");
        getDescription().setEnabled(false);
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.mychart_background));//界面背景
        setDrawOrder(new DrawOrder[]{DrawOrder.CANDLE, DrawOrder.LINE});
        setDragDecelerationFrictionCoef(0.95F);
        setDoubleTapToZoomEnabled(false);
        markerViewX = new MarkerViewX(mContext, R.layout.view_marker);
        markerViewY = new MarkerViewY(mContext, R.layout.view_marker);
        markerViewX.setChartView(this);
        markerViewY.setChartView(this);

        XAxis xAxis = mXAxis;
        xAxis.setDrawAxisLine(false);//不画x轴
        xAxis.setDrawGridLines(true);//画网格
        xAxis.setGridColor(mychart_k_line);//网格颜色
        xAxis.setYOffset(20f);
        xAxis.setLabelCount(5);
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.mychart_text_gray));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public int getDecimalDigits() {
                return 0;
            }

            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // The axis value is truncated to a list index, so 3.7 shows the label from the
                // fourth candle's data object. Values outside the list, or entries with no data,
                // give an empty label.
                int intValue = (int) value;
                if(intValue > -1 && intValue < mCandleEntries.size()){
                    try {
                        Object data = mCandleEntries.get(intValue).getData();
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
        axisRight.setDrawGridLines(true);//画网格线
        axisRight.setGridColor(mychart_k_line);
        axisRight.setTextColor(ContextCompat.getColor(mContext, R.color.mychart_text_gray));
        axisRight.setLabelCount(5);
        axisRight.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);

        // Only the right axis is shown, matching the axis dependency set on every data set here.
        mAxisLeft.setEnabled(false);

        Legend legend = mLegend;
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(true);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextColor(ContextCompat.getColor(mContext, R.color.mychart_text_gray));
        legend.setXOffset(20f);
    }

    /**
     * 设置数据
     *
     * @param lineType
     * @param list
     */
    public void setCandleData(LineType lineType, List<CandleEntry> list){
        if (list != null && list.size() > 0) {
            // Order matters. The x axis is padded by half a unit on each side before setData, so
            // data from 0 to 99 gets bounds of -0.5 to 99.5 and the edge candles are not cut off.
            // calculateScale needs the data already set to read that range.
            resetTracking();
            CandleData candleData = generateCandleData(list);
            CombinedData combinedData = new CombinedData();
            combinedData.setData(candleData);
            mXAxis.setAxisMinimum(combinedData.getXMin() - 0.5f);
            mXAxis.setAxisMaximum(combinedData.getXMax() + 0.5f);
            setData(combinedData);
            calculateScale();
            // Adds the indicator overlay and scrolls to the newest candle.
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
        // Used when only the overlay type changes. It redraws in place and keeps the current
        // viewport.
        setLineData(lineType, list, false);
    }
}
