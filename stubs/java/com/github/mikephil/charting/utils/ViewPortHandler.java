// Stand-in for MPAndroidChart 3.0.0 (no registry serves it): the chart's size, its content rectangle and the
// touch matrix (zoom and scroll), kept within the content.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
    protected final Matrix mMatrixTouch = new Matrix();
    protected RectF mContentRect = new RectF();
    protected float mChartWidth = 0f;
    protected float mChartHeight = 0f;
    private float mMaxScaleX = Float.MAX_VALUE;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public boolean hasChartDimens() {
        return mChartWidth > 0 && mChartHeight > 0;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public void setMaximumScaleX(float xScale) {
        mMaxScaleX = xScale < 1f ? 1f : xScale;
    }

    /**
     * Takes the given matrix as the touch matrix, with its scale kept between 1 and the maximum and its
     * translation kept within the content; invalidates the chart if asked.
     */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        float[] v = new float[9];
        newMatrix.getValues(v);
        float sx = Math.min(Math.max(v[Matrix.MSCALE_X], 1f), mMaxScaleX);
        float sy = Math.max(v[Matrix.MSCALE_Y], 1f);
        v[Matrix.MSCALE_X] = sx;
        v[Matrix.MSCALE_Y] = sy;
        v[Matrix.MTRANS_X] = Math.min(Math.max(v[Matrix.MTRANS_X], mContentRect.right * (1f - sx)), mContentRect.left * (1f - sx));
        v[Matrix.MTRANS_Y] = Math.min(Math.max(v[Matrix.MTRANS_Y], mContentRect.bottom * (1f - sy)), mContentRect.top * (1f - sy));
        mMatrixTouch.setValues(v);
        if (invalidate) {
            chart.invalidate();
        }
        return mMatrixTouch;
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    public boolean isInBounds(float x, float y) {
        return x >= mContentRect.left && x <= mContentRect.right && y >= mContentRect.top && y <= mContentRect.bottom;
    }

    public float offsetLeft() {
        return mContentRect.left;
    }

    public float offsetRight() {
        return mChartWidth - mContentRect.right;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }
}
