/*
 * Draws a full-width bar split into a red buy share on the left and a green remainder on the
 * right, with both percentages printed in white on top. setUpPercent stores the integer for the
 * labels and a fraction for the split, then invalidates so onDraw repaints.
 */
package com.elvilix.operate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.elvilix.operate.utils.ArithUtil;

public class BuyPercentView extends View {
    private float upPercent = 0.5f;//买入的百分比
    private float density;
    private int mWidth;
    private int upPercentText = 50;
    private int mHeight = 14;
    private final String RED = "#FFED394D";
    private final String GREED = "#FF00B06B";
    private Paint paint = new Paint();
    private RectF redRectF = new RectF();
    private RectF greenRectF = new RectF();

    public BuyPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        density = getResources().getDisplayMetrics().density;
        mWidth = getResources().getDisplayMetrics().widthPixels;
        // Converts 14 dp to pixels with rounding, e.g. density 3 gives (int)(42 + 0.5) = 42.
        mHeight = (int) (mHeight * density + 0.5);
        paint.setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A negative share is drawn as an even split.
        if (upPercent < 0) {
            upPercent = 0.5f;
        }
        //红色
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(RED));
        // The split point is width times fraction: with a 1080 px width and 0.6, red spans 0 to
        // 648 and green spans 648 to 1080.
        redRectF.set(0, 0, mWidth * upPercent, mHeight);
        canvas.drawRect(redRectF, paint);
        //绿色
        paint.setColor(Color.parseColor(GREED));
        greenRectF.set(mWidth * upPercent, 0, mWidth, mHeight);
        canvas.drawRect(greenRectF, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(11 * density);
        // The left label starts 17 raw pixels in, while the right one sits 30 dp from the right
        // edge.
        canvas.drawText(upPercentText + "%", 17, 11 * density, paint);
        canvas.drawText((100 - upPercentText) + "%", mWidth - 30 * density, 11 * density, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs, so the bar is always screen width by 14 dp.
        setMeasuredDimension(mWidth, mHeight);
    }

    public void setUpPercent(int upPercent) {
        this.upPercentText = upPercent;
        this.upPercent = (float) ArithUtil.div(upPercent, 100.0, 2);
        invalidate();
    }
}
