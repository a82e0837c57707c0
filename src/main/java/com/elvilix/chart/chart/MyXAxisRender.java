/*
 * Draws the chart's X axis labels through the library's XAxisRenderer and changes only their
 * vertical placement; MyLineChart installs it in init().
 */
package com.elvilix.chart.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 修改X轴Label位置
 */

public class MyXAxisRender extends XAxisRenderer {

  public MyXAxisRender(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
    super(viewPortHandler, xAxis, trans);
  }

  /**
   * Only y changes; the text, x, anchor and rotation pass through as the base renderer computed
   * them.
   */
  @Override
  protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
    // Every X label is drawn Utils.convertDpToPixel(12f) above the y the base renderer chose.
    super.drawLabel(c, formattedLabel, x, y - Utils.convertDpToPixel(12f), anchor, angleDegrees);
  }
}
