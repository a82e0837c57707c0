/*
 * Highlight marker that shows the entry's attached data object as text. It is centred horizontally
 * on the touched x and pinned vertically to the bottom of the chart, just above the x-axis offset.
 * Its x offset is clamped so the marker stays inside the chart's left and right edges.
 */
package com.elvilix.chart.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.elvilix.chart.R;

public class MarkerViewX extends MarkerView {
    private TextView tv_content;// 内容
    private MPPointF mOffset;

    public MarkerViewX(Context context, int layoutResource) {
        super(context, layoutResource);
        mOffset = new MPPointF();
        tv_content = (TextView) findViewById(R.id.tv_content);
    }

    /**
     * 设置偏移量
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        Chart chart = getChartView();
        float width = getWidth();
        float height = getHeight();

        //marker定在底部中间
        mOffset.x = -getWidth() / 2f;
        // This puts the marker's bottom at the chart height minus the x-axis offset. Example:
        // chart height 400, posY 150, marker height 30, y offset 5 gives an offset of 215. The top
        // is then at 365 and the bottom at 395.
        mOffset.y = chart.getHeight() - posY - height - chart.getXAxis().getYOffset();

        // 左边越界解决
        if (posX + mOffset.x < 0) {
            mOffset.x = -posX;
            //右边越界解决
        } else if (chart != null && posX + width + mOffset.x > chart.getWidth()) {
            mOffset.x = chart.getWidth() - posX - width;
        }
        return mOffset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // getData must be non-null, or toString throws. The text is set before
        // super.refreshContent so it is measured with the new content.
        tv_content.setText(e.getData().toString());
        super.refreshContent(e, highlight);
    }
}
