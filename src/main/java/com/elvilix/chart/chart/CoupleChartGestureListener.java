/*
 * Keeps several MPAndroidChart charts panned and zoomed in step with one source chart. Every
 * gesture callback from the source chart ignores its event data and calls syncCharts. syncCharts
 * reads the source's touch matrix and writes all nine of its values into each visible destination
 * chart, then refreshes that chart's viewport. The source chart is only read, and the destination
 * matrices are the only state that changes.
 */
package com.elvilix.chart.chart;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

public class CoupleChartGestureListener implements OnChartGestureListener {
    private static final String TAG = "CoupleChartGestureListener";

    /**
     * Only this chart's touch matrix is read. The listener must be registered on this chart for
     * the sync to follow its gestures.
     */
    private Chart srcChart;// 主动滑动的表
    /**
     * Must not be null, because syncCharts iterates it without a check. Each entry is overwritten
     * on every sync.
     */
    private Chart[] dstCharts;// 做出相应的表

    public CoupleChartGestureListener(Chart chartView, Chart[] viewList) {
        this.srcChart = chartView;
        this.dstCharts = viewList;
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        syncCharts();
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2,
                             float velocityX, float velocityY) {
        syncCharts();
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        syncCharts();
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        syncCharts();
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        syncCharts();
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        syncCharts();
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        syncCharts();
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        syncCharts();
    }

    /**
     * 同步分屏图表
     */
    public void syncCharts() {
        Matrix srcMatrix;
        // Matrix.getValues fills a 3x3 matrix in row-major order, so each buffer needs exactly
        // nine floats.
        float[] srcVals = new float[9];
        Matrix dstMatrix;
        float[] dstVals = new float[9];

        // get src chart translation matrix:
        srcMatrix = srcChart.getViewPortHandler().getMatrixTouch();
        srcMatrix.getValues(srcVals);

        // apply scaling and position to dst charts
        for (Chart dstChart : dstCharts) {
            // Hidden charts are skipped and keep their old matrix. They only catch up on the next
            // gesture after they become visible.
            if (dstChart.getVisibility() == View.VISIBLE) {
                dstMatrix = dstChart.getViewPortHandler().getMatrixTouch();
                dstMatrix.getValues(dstVals);
                // Copying every one of the nine entries makes the destination matrix equal to the
                // source, including translation and perspective.
                dstVals[Matrix.MSCALE_X] = srcVals[Matrix.MSCALE_X];
                dstVals[Matrix.MSKEW_X] = srcVals[Matrix.MSKEW_X];
                dstVals[Matrix.MTRANS_X] = srcVals[Matrix.MTRANS_X];
                dstVals[Matrix.MSKEW_Y] = srcVals[Matrix.MSKEW_Y];
                dstVals[Matrix.MSCALE_Y] = srcVals[Matrix.MSCALE_Y];
                dstVals[Matrix.MTRANS_Y] = srcVals[Matrix.MTRANS_Y];
                dstVals[Matrix.MPERSP_0] = srcVals[Matrix.MPERSP_0];
                dstVals[Matrix.MPERSP_1] = srcVals[Matrix.MPERSP_1];
                dstVals[Matrix.MPERSP_2] = srcVals[Matrix.MPERSP_2];
                dstMatrix.setValues(dstVals);
                // ViewPortHandler.refresh installs the matrix as the chart's touch matrix and
                // limits translation and scale to that chart's own content. Passing true also
                // invalidates the chart so it redraws.
                dstChart.getViewPortHandler().refresh(dstMatrix, dstChart, true);
            }
        }
    }
}
