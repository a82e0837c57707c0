/*
 * Draws each chart highlight as a single vertical line across the content height, with no
 * horizontal line. drawHighlighted turns each highlight's entry into pixels and records them on
 * the highlight. drawHighlightLines then draws the line at that x, using the set's highlight
 * color, width and dash effect.
 */
package com.elvilix.chart.chart;

import android.graphics.Canvas;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 修改高亮线圆点处显示
 */

public class MyLineChartRender extends LineChartRenderer {
  /**
   * Reused for every line; reset() clears the previous segment before the new one is built.
   */
  private Path mHighlightLinePath = new Path();

  public MyLineChartRender(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
    super(chart, animator, viewPortHandler);
  }

  @Override
  protected void drawHighlightLines(Canvas c, float x, float y, ILineScatterCandleRadarDataSet set) {
    mHighlightPaint.setColor(set.getHighLightColor());
    mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
    mHighlightPaint.setPathEffect(set.getDashPathEffectHighlight());

    // draw vertical highlight lines
    if (set.isVerticalHighlightIndicatorEnabled()) {
      mHighlightLinePath.reset();
      mHighlightLinePath.moveTo(x, mViewPortHandler.contentTop());
      mHighlightLinePath.lineTo(x, mViewPortHandler.contentBottom());
      c.drawPath(mHighlightLinePath, mHighlightPaint);
    }
  }

  /**
   * Converts each highlighted entry to pixels with its set's axis transformer. The point goes to
   * highlight.setDraw() before the line is drawn at its x.
   */
  @Override
  public void drawHighlighted(Canvas canvas, Highlight[] indices) {
    ChartData lineData = mChart.getLineData();
    for (Highlight highlight : indices) {
      ILineDataSet set = (ILineDataSet) lineData.getDataSetByIndex(highlight.getDataSetIndex());
      // Missing sets, and sets with highlighting turned off such as MyLineChart's circle set, get
      // no line.
      if (set == null || !set.isHighlightEnabled()) {
        continue;
      }
      Entry e = set.getEntryForXValue(highlight.getX(), highlight.getY());
      if (!isInBoundsX(e, set)) {
        continue;
      }
      // Y is scaled by the animator's phase, so during a Y animation the line and the stored point
      // follow the partly drawn value. For example, y 20 at phase 0.5 maps as 10.
      MPPointD pix = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
      highlight.setDraw((float) pix.x, (float) pix.y);
      drawHighlightLines(canvas, (float) pix.x, (float) pix.y, set);
    }
  }
}
