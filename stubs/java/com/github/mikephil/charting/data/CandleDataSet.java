// Stand-in for MPAndroidChart 3.0.0 (no registry serves it): a set of candles with their drawing settings; its
// y range runs from the lowest low to the highest high.
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {
    private float mBarSpace;
    private float mShadowWidth;
    private int mShadowColor;
    private boolean mShadowColorSameAsCandle;
    private int mIncreasingColor;
    private int mDecreasingColor;
    private Paint.Style mIncreasingPaintStyle;
    private Paint.Style mDecreasingPaintStyle;

    public CandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (CandleEntry e : mValues) if (e.getLow() < min) min = e.getLow();
        return min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (CandleEntry e : mValues) if (e.getHigh() > max) max = e.getHigh();
        return max;
    }

    /**
     * Stored as given in this stub, unlike MPAndroidChart, which clamps the space to 0–0.45.
     */
    public void setBarSpace(float space) {
        mBarSpace = space;
    }

    /**
     * Kept in dp in this stub, unlike MPAndroidChart, which converts the width to pixels.
     */
    public void setShadowWidth(float width) {
        mShadowWidth = width;
    }

    public void setShadowColor(int shadowColor) {
        mShadowColor = shadowColor;
    }

    public void setShadowColorSameAsCandle(boolean shadowColorSameAsCandle) {
        mShadowColorSameAsCandle = shadowColorSameAsCandle;
    }

    public void setIncreasingColor(int color) {
        mIncreasingColor = color;
    }

    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    public void setIncreasingPaintStyle(Paint.Style paintStyle) {
        mIncreasingPaintStyle = paintStyle;
    }

    public void setDecreasingPaintStyle(Paint.Style decreasingPaintStyle) {
        mDecreasingPaintStyle = decreasingPaintStyle;
    }
}
