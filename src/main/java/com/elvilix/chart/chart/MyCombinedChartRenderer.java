/*
 * Combined-chart renderer that builds one sub-renderer per draw-order slot whose data exists. Line
 * data gets MyLineChartRender instead of the default line renderer. Highlights are drawn only by
 * the first such line renderer, which receives every highlight unfiltered.
 */
package com.elvilix.chart.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.BubbleChartRenderer;
import com.github.mikephil.charting.renderer.CandleStickChartRenderer;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.ScatterChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MyCombinedChartRenderer extends CombinedChartRenderer {
    public MyCombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void createRenderers() {
        // Clearing first keeps repeated calls from stacking duplicate renderers.
        mRenderers.clear();
        // mChart is a weak reference. If the chart is gone, the list stays empty.
        CombinedChart chart = (CombinedChart) mChart.get();
        if (chart == null) {
            return;
        }

        // List order follows the draw order, so later entries paint over earlier ones. A slot with
        // no matching data adds nothing.
        for (CombinedChart.DrawOrder order : chart.getDrawOrder()) {

            switch (order) {
                case BAR:
                    if (chart.getBarData() != null)
                        mRenderers.add(new BarChartRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                case BUBBLE:
                    if (chart.getBubbleData() != null)
                        mRenderers.add(new BubbleChartRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                case LINE:
                    if (chart.getLineData() != null)
                        mRenderers.add(new MyLineChartRender(chart, mAnimator, mViewPortHandler));
                    break;
                case CANDLE:
                    if (chart.getCandleData() != null)
                        mRenderers.add(new CandleStickChartRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                case SCATTER:
                    if (chart.getScatterData() != null)
                        mRenderers.add(new ScatterChartRenderer(chart, mAnimator, mViewPortHandler));
                    break;
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        Chart chart = mChart.get();

        if (chart == null) {
            return;
        }

        // 只需要最顶层的
        for (DataRenderer renderer : mRenderers) {

            // Only a MyLineChartRender draws highlights. Bar and other renderers are skipped.
            if (!(renderer instanceof MyLineChartRender))
                continue;

            // 这里重写 不传递 指定ChartIndex
            mHighlightBuffer.clear();

            for (Highlight h : indices) {
                mHighlightBuffer.add(h);
            }

            renderer.drawHighlighted(c, mHighlightBuffer.toArray(
                    new Highlight[mHighlightBuffer.size()]));
            // Stopping after the first line renderer draws highlights only once.
            break;
        }

    }

}
