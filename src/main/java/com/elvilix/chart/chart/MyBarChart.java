/*
 * Combined chart for MACD, KDJ or RSI indicator panels computed from a candle list. init installs
 * MyCombinedChartRenderer. Callers call initView once for styling, then setBarData whenever data
 * changes. setBarData picks a draw order, builds bar and line sets from the indicator series, and
 * fixes the x axis to the candle count. It then either zooms to a default window at the right end
 * or restores the earlier left edge. The overridden setData rebuilds the sub-renderers before
 * handing data to the parent.
 */
package com.elvilix.chart.chart;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.elvilix.chart.R;
import com.elvilix.chart.model.KDJEntrys;
import com.elvilix.chart.model.LineType;
import com.elvilix.chart.model.MACDEntrys;
import com.elvilix.chart.model.RSIEntrys;

import java.util.List;

public class MyBarChart extends CombinedChart {
    /**
     * 最小显示范围
     */
    private final float MIN_VISIBLE_COUNT = 20f;
    /**
     * 默认初始数据范围
     */
    private final float X_VISIBLE_RANGE = 40f;
    /**
     * Used only to resolve colour resources. It is assigned after the super constructor returns,
     * so init must not read it.
     */
    private Context mContext;
    /**
     * 数据刷新时用于记录滑动位置
     */
    private float lowX = 0;

    public MyBarChart(Context context) {
        super(context);
        this.mContext = context;
    }

    public MyBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public MyBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    @Override
    protected void init() {
        super.init();
        // init runs during the parent constructor, so the custom renderer is in place before any
        // data is set.
        mRenderer = new MyCombinedChartRenderer(this, mAnimator, mViewPortHandler);
    }

    /**
     * 初始化KBar图表
     */
    public void initView() {
        // A zero minimum offset lets the content area extend to the view's edges, with no padding
        // around it.
        setMinOffset(0f);

        // set a chart border
        setDrawBorders(true);
        setBorderColor(ContextCompat.getColor(mContext, R.color.mychart_k_line));
        setBorderWidth(1);
        // enable scaling and dragging
        setPinchZoom(true);
        // With Y scaling off and auto min/max on, the y range follows only the visible entries as
        // the user pans.
        setScaleYEnabled(false);
        setAutoScaleMinMaxEnabled(true);
        setNoDataText("暂无数据");
        // no description text
        getDescription().setEnabled(false);
        //background color
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.mychart_background));
        //设置拖动减速性
        setDragDecelerationFrictionCoef(0.95f);
        //设置双击放大的取消
        setDoubleTapToZoomEnabled(false);
        // x-axis
        mXAxis.setDrawAxisLine(false);
        mXAxis.setDrawGridLines(false);
        mXAxis.setDrawLabels(false);
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // right y-axis
        mAxisRight.setSpaceTop(0f);
        mAxisRight.setDrawAxisLine(false);
        mAxisRight.setDrawGridLines(false);
        mAxisRight.setTextColor(ContextCompat.getColor(mContext, R.color.mychart_text_gray));
        mAxisRight.setLabelCount(3);
        // Labels are drawn inside the content area, so the right axis takes no width of its own.
        mAxisRight.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        // left y-axis
        mAxisLeft.setEnabled(false);
        // legend
        mLegend.setEnabled(false);
    }

    /**
     * 计算视图显示范围
     */
    private void calculateScale() {
        // 控制 X 轴可视范围
        setVisibleXRangeMinimum(MIN_VISIBLE_COUNT);
        // A fresh matrix drops any earlier zoom or pan. The scale is total x range over the window
        // size. Example: 200 candles give axis bounds -0.5..199.5, a range of 200, and a scale of
        // 5, which shows 40 candles.
        Matrix matrix = new Matrix();
        matrix.setScale(getXRange() / X_VISIBLE_RANGE, 1f);
        // false defers the redraw. calculateOffsets then recomputes the content rectangle under
        // the new matrix.
        mViewPortHandler.refresh(matrix, this, false);
        calculateOffsets();
    }

    /**
     * 设置K线显示数据
     */
    public void setBarData(LineType lineType, List<CandleEntry> kLineDatas, boolean zoomOut) {
        // A null or empty list clears the chart. lowX keeps its earlier value.
        if (kLineDatas == null || kLineDatas.size() <= 0) {
            clear();
            return;
        }
        // Read before the data is replaced, so the non-zoomOut path can restore the same left
        // edge.
        lowX = getLowestVisibleX();
        resetTracking();
        CombinedData combinedData = new CombinedData();
        LineData allLineDatas = new LineData();
        List<BarEntry> barDatas;
        switch (lineType) {
            case MACD:
                // The draw order is set before setData, because createRenderers reads it. Bars are
                // drawn first, so the DEA and DIF lines appear on top of them.
                setDrawOrder(new DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});

                MACDEntrys macdEntrys = new MACDEntrys(kLineDatas);
                barDatas = macdEntrys.getMACDs();
                List<Integer> barColors = macdEntrys.getBarColors();
                BarData barData = generateBarData(barDatas, barColors, "MACD");

                List<Entry> valsDea = macdEntrys.getDEAs();
                LineDataSet lineDeaData = generateLineDataSet(valsDea, ContextCompat.getColor(mContext, R.color.mychart_k_line_macd_dea), "DEA");
                allLineDatas.addDataSet(lineDeaData);

                List<Entry> valsDif = macdEntrys.getDIFs();
                LineDataSet lineDifData = generateLineDataSet(valsDif, ContextCompat.getColor(mContext, R.color.mychart_k_line_macd_dif), "DIF");
                allLineDatas.addDataSet(lineDifData);

                combinedData.setData(barData);
                combinedData.setData(allLineDatas);
                break;
            // KDJ and RSI use only lines, so their renderer list holds a single MyLineChartRender.
            // LineType values other than the three cases leave combinedData empty and the draw
            // order unchanged.
            case KDJ:
                setDrawOrder(new DrawOrder[]{CombinedChart.DrawOrder.LINE});

                KDJEntrys kdjEntrys = new KDJEntrys(kLineDatas);
                //K
                List<Entry> valsK = kdjEntrys.getKs();
                LineDataSet lineKData = generateLineDataSet(valsK, ContextCompat.getColor(mContext, R.color.mychart_k_line_kdj_k), "K");
                allLineDatas.addDataSet(lineKData);

                List<Entry> valsD = kdjEntrys.getDs();
                LineDataSet lineDData = generateLineDataSet(valsD, ContextCompat.getColor(mContext, R.color.mychart_k_line_kdj_d), "D");
                allLineDatas.addDataSet(lineDData);

                List<Entry> valsJ = kdjEntrys.getJs();
                LineDataSet lineJData = generateLineDataSet(valsJ, ContextCompat.getColor(mContext, R.color.mychart_k_line_kdj_j), "J");
                allLineDatas.addDataSet(lineJData);

                combinedData.setData(allLineDatas);

                break;
            case RSI:
                setDrawOrder(new DrawOrder[]{CombinedChart.DrawOrder.LINE});

                RSIEntrys RSIEntrys = new RSIEntrys(kLineDatas);
                //rsi6
                List<Entry> valsRSI6 = RSIEntrys.getRSI6s();
                LineDataSet lineRSI6Data = generateLineDataSet(valsRSI6, ContextCompat.getColor(mContext, R.color.mychart_k_line_rsi6), "RSI6");
                allLineDatas.addDataSet(lineRSI6Data);
                //rsi12
                List<Entry> valsRSI12 = RSIEntrys.getRSI12s();
                LineDataSet lineRSI12Data = generateLineDataSet(valsRSI12, ContextCompat.getColor(mContext, R.color.mychart_k_line_rsi12), "RSI12");
                allLineDatas.addDataSet(lineRSI12Data);
                //rsi24
                List<Entry> valsRSI24 = RSIEntrys.getRSI24s();
                LineDataSet lineRSI24Data = generateLineDataSet(valsRSI24, ContextCompat.getColor(mContext, R.color.mychart_k_line_rsi24), "RSI24");
                allLineDatas.addDataSet(lineRSI24Data);

                combinedData.setData(allLineDatas);
                break;
        }
        setData(combinedData);

        XAxis xAxis = getXAxis();
        //这两行决定最初柱状图的宽度
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(kLineDatas.size() - 0.5f);

        float moveX;
        //是否放大
        if (zoomOut) {
            calculateScale();
            // moveViewToX moves the left edge to the given x. The viewport then clamps
            // translation, so asking for the maximum scrolls to the right end.
            moveX = getXChartMax();
        } else {
            // Without a zoom reset, the current scale is kept and the view returns to its earlier
            // left edge.
            moveX = lowX;
        }
        moveViewToX(moveX);
    }

    /**
     * 生成柱状图数据
     */
    private BarData generateBarData(List<BarEntry> barDatas, List<Integer> valColors, String label) {
        BarDataSet bardataset = new BarDataSet(barDatas, label);
        // Bar colours are applied by index, one per MACD bar. Highlighting is off because only
        // line renderers draw highlights in this chart.
        bardataset.setColors(valColors);
        bardataset.setDrawValues(false);
        bardataset.setHighlightEnabled(false);
        bardataset.setAxisDependency(YAxis.AxisDependency.RIGHT);

        BarData barData = new BarData();
        barData.addDataSet(bardataset);
        return barData;
    }

    /**
     * 生成线数据
     */
    private LineDataSet generateLineDataSet(List<Entry> valsK, int color, String label) {
        // All line sets share styling and the right axis, differing only in colour and label.
        // Highlight lines stay enabled, since the custom renderer draws highlights through the
        // line renderer.
        LineDataSet lineKDataSet = new LineDataSet(valsK, label);
        lineKDataSet.setColor(color);
        lineKDataSet.setLineWidth(0.5f);
        lineKDataSet.setDrawCircleHole(false);
        lineKDataSet.setDrawCircles(false);
        lineKDataSet.setDrawValues(false);
        lineKDataSet.setHighlightEnabled(true);
        lineKDataSet.setHighLightColor(ContextCompat.getColor(mContext, R.color.mychart_high_light_line));
        lineKDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        return lineKDataSet;
    }

    @Override
    public void setData(CombinedData data) {
        ((CombinedChartRenderer) mRenderer).createRenderers();
        super.setData(data);
    }
}
