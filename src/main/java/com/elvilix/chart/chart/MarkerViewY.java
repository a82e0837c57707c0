/*
 * Highlight marker that shows the entry's y value. It is pinned to the right edge of the chart and
 * centred vertically on the touched point. Its y offset is clamped so the marker stays within the
 * chart's top and bottom.
 */
package com.elvilix.chart.chart;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.elvilix.chart.R;

public class MarkerViewY extends MarkerView {
    private TextView tv_content;// 内容
    private MPPointF mOffset;

    public MarkerViewY(Context context, int layoutResource) {
        super(context, layoutResource);
        mOffset = new MPPointF();
        tv_content = (TextView) findViewById(R.id.tv_content);
    }

    /**
     * 设置偏移量
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        ViewGroup parent = getChartView();
        float width = getWidth();
        float height = getHeight();

        //marker定在右侧中立
        mOffset.x = parent.getWidth() - posX - width;
        mOffset.y = -height / 2f;

        //上边越界解决
        if (posY + mOffset.y < 0) {
            mOffset.y = -posY;
        } else if (parent != null && posY + height + mOffset.y > parent.getHeight()) {
            mOffset.y = parent.getHeight() - posY - height;
        }
        return mOffset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tv_content.setText(String.valueOf(e.getY()));
        super.refreshContent(e, highlight);
    }
}
