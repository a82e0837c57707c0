// Stand-in for MPAndroidChart 3.0.0 (no registry serves it): draws the x axis' labels (label-count values spread
// evenly over the axis range, formatted by the axis' formatter) below the content.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends Renderer {
    protected XAxis mXAxis;
    protected Transformer mTrans;
    protected Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler);
        mXAxis = xAxis;
        mTrans = trans;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        IAxisValueFormatter formatter = mXAxis.getValueFormatter();
        int count = mXAxis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = mXAxis.mAxisMinimum + (count > 1 ? mXAxis.mAxisRange * i / (count - 1) : 0f);
            String label = formatter == null ? String.valueOf(value) : formatter.getFormattedValue(value, mXAxis);
            float x = (float) mTrans.getPixelForValues(value, 0f).x;
            // Labels always go below the content; the library places them by the axis' position
            // setting.
            drawLabel(c, label, x, mViewPortHandler.contentBottom() + mXAxis.getYOffset(), new MPPointF(0.5f, 0f), 0f);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        // Anchor and angle are ignored, so text is left-aligned at x and unrotated, unlike the
        // library.
        c.drawText(formattedLabel, x, y, mAxisLabelPaint);
    }
}
