package com.elvilix.operate.view;

import android.view.View;

/**
 * Describes the guide arrow for one view. Either a numeric position or a Direction is set, and the
 * other keeps its default.
 */
public class CustomGuideView {
    public View view;
    /**
     * Offsets stay 0 unless a four-argument constructor is used.
     */
    public int offsetX;//偏移量
    public int offsetY;
    public GuideView.Direction direction;//引导箭头方向
    public int position;//引导箭头位置
    public boolean isAbsolute;//引导箭头是否绝对位置

    /**
     * 默认绝对位置构造函数
     *
     * @param view 需要引导的布局
     * @param position 箭头位置
     */
    public CustomGuideView(View view, int position) {
        this.view = view;
        this.position = position;
        // Only this constructor sets isAbsolute to true. All the others leave it false, including
        // the one that takes a position and offsets.
        this.isAbsolute = true;
    }

    /**
     * 箭头位置和偏移量
     *
     * @param view 需要引导的布局
     * @param position 箭头位置
     * @param offsetX 自带偏移量
     * @param offsetY 自带偏移量
     */
    public CustomGuideView(View view, int position, int offsetX, int offsetY) {
        this.view = view;
        this.position = position;
        this.isAbsolute = false;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * 相对位置构造函数
     *
     * @param view 需要引导的布局
     * @param direction 箭头位置
     */
    public CustomGuideView(View view, GuideView.Direction direction) {
        this.view = view;
        this.direction = direction;
        this.isAbsolute = false;
    }

    /**
     * 相对位置和偏移量
     *
     * @param view 需要引导的布局
     * @param direction 箭头位置
     * @param offsetX 自带偏移量
     * @param offsetY 自带偏移量
     */
    public CustomGuideView(View view, GuideView.Direction direction, int offsetX, int offsetY) {
        this.view = view;
        this.direction = direction;
        this.isAbsolute = false;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
