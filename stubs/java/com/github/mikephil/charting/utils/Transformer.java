// Stand-in for MPAndroidChart 3.0.0 (no registry serves it): maps values to pixels linearly, the axis ranges onto
// the view port's content, then through its touch matrix (zoom and scroll); and pixels back to values.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private float mXMin, mDeltaX = 1f, mYMin, mDeltaY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        mDeltaX = deltaX;
        mDeltaY = deltaY;
        mYMin = yChartMin;
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] t = new float[9];
        mViewPortHandler.getMatrixTouch().getValues(t);
        double px = mViewPortHandler.contentLeft() + (x - mXMin) / mDeltaX * mViewPortHandler.contentWidth();
        double py = mViewPortHandler.contentBottom() - (y - mYMin) / mDeltaY * mViewPortHandler.contentHeight();
        return new MPPointD(px * t[Matrix.MSCALE_X] + t[Matrix.MTRANS_X], py * t[Matrix.MSCALE_Y] + t[Matrix.MTRANS_Y]);
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        float[] t = new float[9];
        mViewPortHandler.getMatrixTouch().getValues(t);
        double px = (x - t[Matrix.MTRANS_X]) / t[Matrix.MSCALE_X];
        double py = (y - t[Matrix.MTRANS_Y]) / t[Matrix.MSCALE_Y];
        return new MPPointD(mXMin + (px - mViewPortHandler.contentLeft()) * mDeltaX / mViewPortHandler.contentWidth(),
                mYMin + (mViewPortHandler.contentBottom() - py) * mDeltaY / mViewPortHandler.contentHeight());
    }
}
