// Stand-in for MPAndroidChart 3.0.0 (no registry serves it): a renderer of a chart's data; the stand-in draws
// only highlights, and by default none.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer extends Renderer {
    protected ChartAnimator mAnimator;
    protected Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        mAnimator = animator;
        mHighlightPaint.setStyle(Paint.Style.STROKE);
    }

    public void drawHighlighted(Canvas c, Highlight[] indices) {
    }
}
