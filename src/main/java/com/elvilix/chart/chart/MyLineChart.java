/*
 * Draws one price line on MPAndroidChart's LineChart and shows only the right Y axis. initView()
 * must run first. It styles the axes, creates the two marker views that drawMarkers() needs, and
 * installs an X label formatter that reads from mEntries. setLineData() then rebuilds the chart:
 * it can fix a Y range symmetric around an open value, splits the entries into a priced line, a
 * one-point circle at the last price and NaN gap points, and moves a dashed limit line to that
 * last price. The caller's list is changed in place, while mEntries keeps the full copy for
 * labels.
 */
package com.elvilix.chart.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.elvilix.chart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分时Line表
 */

public class MyLineChart extends LineChart {
  private Context      mContext;
  private MarkerViewX  markerViewX;
  private MarkerViewY  markerViewY;
  /**
   * Half-width of the Y range that setMinMax last applied, before the OFFSET margin is added;
   * setMinMax compares against it to skip unchanged ranges.
   */
  private float        mDiff;
  /**
   * Centre of that range: the open value that setMinMax last applied.
   */
  private float        mOpen;
  /**
   * Holds the list last given to setLineData, including its leading zero or NaN entries. The X-axis
   * formatter reads labels from it by index.
   */
  private List<Entry>  mEntries = new ArrayList<>();
  /**
   * Extra margin as a fraction of the spread, so the range reaches 1.2 times diff on each side of
   * open and the extreme prices stay off the chart edges.
   */
  private final float  OFFSET   = 0.2f;

  public MyLineChart(Context context) {
    super(context);
    mContext = context;
  }

  public MyLineChart(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
  }

  public MyLineChart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    mContext = context;
  }

  /**
   * Clears every limit line on the right axis and adds one dashed line at high2, so only the
   * latest value is marked. The label drops the decimal part when the value is whole: 12.0 gives
   * "12" and 12.5 gives "12.5".
   */
  private void addLimitLine(float high2) {
    YAxis rightAxis = mAxisRight;
    rightAxis.removeAllLimitLines();
    String html;
    if (high2 == (int) high2) {
      html = "" + (int) high2;
    } else {
      html = "" + high2;
    }

    LimitLine ll = new LimitLine(high2, html);
    ll.setLineWidth(1f);

    ll.setTextColor(ContextCompat.getColor(mContext, R.color.mychart_text_red));
    ll.setLineColor(ContextCompat.getColor(mContext, R.color.mychart_text_red));
    ll.enableDashedLine(10f, 10f, 0f);
    ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
    ll.setTextSize(10f);
    rightAxis.addLimitLine(ll);
  }

  /**
   * Styles the three sets from generateLineDataSets and adds them in order, so price is data set
   * 0, the last-price circle is 1 and the NaN gap set is 2. The circle set takes no highlights, so
   * a tap on it draws no highlight line.
   */
  private LineData generateLineData(List<Entry> kLineDatas) {
    LineData data = new LineData();
    LineDataSet[] lineDataSets = generateLineDataSets(kLineDatas);

    LineDataSet priceSet = lineDataSets[0];
    priceSet.setColor(ContextCompat.getColor(mContext, R.color.mychart_white_line));
    priceSet.setFillColor(Color.WHITE);
    priceSet.setLineWidth(1f);
    priceSet.setDrawFilled(true);
    priceSet.setDrawCircleHole(false);
    priceSet.setDrawCircles(false);
    priceSet.setDrawValues(false);
    priceSet.setHighlightEnabled(true);
    //高亮线颜色
    priceSet.setHighLightColor(ContextCompat.getColor(mContext, R.color.mychart_high_light_line));
    priceSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

    LineDataSet circleSet = lineDataSets[1];
    circleSet.setLineWidth(1f);
    circleSet.setDrawCircleHole(true);
    circleSet.setDrawCircles(true);
    circleSet.setCircleRadius(3f);
    circleSet.setCircleHoleRadius(2f);
    circleSet.setCircleColor(Color.WHITE);
    circleSet.setCircleColorHole(ContextCompat.getColor(mContext, R.color.mychart_background));
    circleSet.setDrawValues(false);
    circleSet.setHighlightEnabled(false);
    circleSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

    LineDataSet nanPriceSet = lineDataSets[2];
    nanPriceSet.setDrawValues(false);

    data.addDataSet(priceSet);
    data.addDataSet(circleSet);
    data.addDataSet(nanPriceSet);

    return data;
  }

  /**
   * Splits the input by price. Entries with a real Y go to the price set. A zero or NaN Y that
   * comes after a priced entry becomes a NaN point at the same x. Zero or NaN entries before the
   * first priced one are dropped, and null entries are skipped. Example: Y values [0, 5, 0, 6, 0]
   * give price [5, 6], NaN points at positions 2 and 4, and the first entry removed; the circle
   * and the limit line go to 6.
   */
  private LineDataSet[] generateLineDataSets(List<Entry> kLineDatas) {
    LineDataSet[] lineDataSets = new LineDataSet[3];
    List<Entry> priceEntries = new ArrayList<>();
    List<Entry> nanPriceEntries = new ArrayList<>();
    List<Entry> circleEntries = new ArrayList<>();

    List<Entry> removeEntries = new ArrayList<>();
    // endIndex holds the position of the latest priced entry. It starts at size, so no zero that
    // comes before the first price can pass the i > endIndex test.
    int endIndex = kLineDatas.size();
    for (int i = 0; i < kLineDatas.size(); i++) {
      Entry entry = kLineDatas.get(i);
      if (entry != null) {
        if (entry.getY() == 0 || Float.isNaN(entry.getY())) {
          if (i > endIndex) {
            nanPriceEntries.add(new Entry(entry.getX(), Float.NaN));
          } else {
            removeEntries.add(entry);
          }
        } else {
          priceEntries.add(entry);
          endIndex = i;
        }
      }
    }
    // When there is no priced entry, the circle set stays empty and addLimitLine is not called, so
    // any limit line from an earlier call stays on the axis.
    if (!priceEntries.isEmpty()) {
      Entry circleEntry = priceEntries.get(priceEntries.size() - 1);
      circleEntries.add(circleEntry);
      addLimitLine(circleEntry.getY());
    }

    lineDataSets[0] = new LineDataSet(priceEntries, "");

    lineDataSets[1] = new LineDataSet(circleEntries, "");
    lineDataSets[2] = new LineDataSet(nanPriceEntries, "");

    // mEntries is filled before the removal. The X labels therefore index the full list, including
    // the dropped leading entries, while the caller's list loses them.
    mEntries.clear();
    mEntries.addAll(kLineDatas);
    kLineDatas.removeAll(removeEntries);

    return lineDataSets;
  }

  /**
   * 设置最大值和最小值
   *
   * @param open 昨收
   * @param high 最高价
   * @param low  最低价
   */
  private void setMinMax(float open, float high, float low) {
    // Any zero argument leaves the current axis range untouched, so setLineData(entries), which
    // passes zeros, never sets a range.
    if (open == 0 || high == 0 || low == 0) {
      return;
    }
    // The larger distance from open to either extreme gives a range symmetric around open.
    // Example: open 10, high 11 and low 9.5 give diff 1, so the axis runs from 8.8 to 11.2.
    float diff = Math.max(Math.abs(high - open), Math.abs(low - open));
    // The range is rewritten only when diff or open differs from the stored one. mDiff starts at 0.
    if (diff != mDiff || open != mOpen) {
      mDiff = diff;
      mOpen = open;
      mAxisRight.setAxisMaximum(open + diff + OFFSET * diff);
      mAxisRight.setAxisMinimum(open - diff - OFFSET * diff);
    }
  }

  /**
   * Draws both marker views for the first highlight only. Nothing is drawn before initView() has
   * created the markers. Nothing is drawn either while the highlighted entry lies beyond the
   * animated part of the set: with 100 entries and phaseX 0.5, index 51 is skipped.
   */
  @Override
  protected void drawMarkers(Canvas canvas) {
    if (markerViewX == null || markerViewY == null) {
      return;
    }
    // if there is no marker view or drawing marker is disabled
    if (!isDrawMarkersEnabled() || !valuesToHighlight()) {
      return;
    }

    Highlight highlight = mIndicesToHighlight[0];
    IDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
    Entry e = mData.getEntryForHighlight(mIndicesToHighlight[0]);
    int index = set.getEntryIndex(e);
    if (e == null || index > set.getEntryCount() * mAnimator.getPhaseX()) {
      return;
    }
    // getMarkerPosition gives the pixel point for this highlight. Both markers are refreshed with
    // the entry before either is drawn at that same point.
    float[] pos = getMarkerPosition(highlight);

    // check bounds
    if (!mViewPortHandler.isInBounds(pos[0], pos[1])) {
      return;
    }

    // callbacks to update the content
    markerViewX.refreshContent(e, highlight);
    markerViewY.refreshContent(e, highlight);

    // draw the marker
    markerViewX.draw(canvas, pos[0], pos[1]);
    markerViewY.draw(canvas, pos[0], pos[1]);
  }

  /**
   * Lets the base class build its renderers first, then replaces the X axis renderer with
   * MyXAxisRender. MyXAxisRender maps through the right axis transformer, matching the only axis
   * shown.
   */
  @Override
  protected void init() {
    super.init();
    mXAxisRenderer = new MyXAxisRender(mViewPortHandler, mXAxis, mRightAxisTransformer);
  }

  /**
   * 图表初始配置
   */
  public void initView() {
    // drawMarkers returns early until markerViewX and markerViewY are created here, so this must
    // run before markers can appear. Calling it again replaces both markers and the X label
    // formatter.
    int axisLineColor = ContextCompat.getColor(mContext, R.color.mychart_k_line);
    int borderColor = ContextCompat.getColor(mContext, R.color.mychart_k_line_border);

    setMinOffset(0);
    setDrawBorders(true);
    setBorderColor(borderColor);
    setBorderWidth(0.5f);
    setNoDataText("暂无数据");

    getDescription().setEnabled(false);

    setDragEnabled(true);
    // setScaleEnabled turns scaling off on both axes, so the next call turns horizontal scaling
    // back on. Swapping the two calls would leave X scaling disabled as well.
    setScaleEnabled(false); // 是否可以缩放
    setScaleXEnabled(true);

    setBackgroundColor(ContextCompat.getColor(mContext, R.color.mychart_background));

    markerViewX = new MarkerViewX(mContext, R.layout.view_marker);
    markerViewY = new MarkerViewY(mContext, R.layout.view_marker);

    markerViewX.setChartView(this);
    markerViewY.setChartView(this);

    XAxis xAxis = mXAxis;
    xAxis.setDrawAxisLine(false);
    xAxis.setDrawGridLines(true);
    xAxis.setGridColor(axisLineColor);  //X轴线颜色
    xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.mychart_text_gray));
    xAxis.setLabelCount(5); //X轴刻度线个数
    xAxis.setYOffset(15f);
    xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM); //X轴显示位置
    xAxis.setAvoidFirstLastClipping(true);
    xAxis.enableGridDashedLine(5.0f, 5.0f, 0.0f);
    // X轴标签显示对应数据点携带的数据
    xAxis.setValueFormatter(
        new IAxisValueFormatter() {
          @Override
          public int getDecimalDigits() {
            return 0;
          }

          @Override
          public String getFormattedValue(float value, AxisBase axis) {
            // The axis value is truncated to a list position, so 3.7 reads entry 3. Labels match
            // only when each entry's x equals its index in mEntries. Out-of-range positions and
            // entries without data give an empty label.
            int index = (int) value;

            if (index > -1 && index < mEntries.size()) {
              try {
                Object obj = mEntries.get(index).getData();
                String temp = "";
                if (obj != null) {
                  temp = obj.toString();
                }
                return temp;
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
            return "";
          }
        });

    YAxis rightAxis = mAxisRight;

    rightAxis.setDrawAxisLine(false);  //隐藏Y轴分割线
    rightAxis.setDrawGridLines(true);
    rightAxis.setGridColor(axisLineColor);  //Y轴线颜色
    rightAxis.setTextColor(ContextCompat.getColor(mContext, R.color.mychart_text_gray));
    rightAxis.setLabelCount(5);  //Y轴刻度个数
    rightAxis.setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.INSIDE_CHART);   //Y轴LABEL显示位置
    rightAxis.enableGridDashedLine(5.0f, 5.0f, 0.0f);

    // Only the right axis is used: the data sets depend on it, and setMinMax and addLimitLine
    // write to it.
    mAxisLeft.setEnabled(false);

    mLegend.setEnabled(false);
  }

  /**
   * Shows the entries without a fixed Y range, because the zero arguments make setMinMax return at
   * once.
   */
  public void setLineData(List<Entry> entries) {
    setLineData(entries, 0, 0, 0);
  }

  /**
   * Null or empty input clears the chart and leaves mEntries as it was. Otherwise the passed list
   * is changed in place, because generateLineDataSets removes its leading zero or NaN entries.
   */
  public void setLineData(List<Entry> entries, float open, float high, float low) {
    resetTracking();
    if (entries == null || entries.size() <= 0) {
      clear();
      return;
    }
    setMinMax(open, high, low);
    LineData data = generateLineData(entries);
    setData(data);
    invalidate();
  }
}
