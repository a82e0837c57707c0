// Stand-in for MPAndroidChart 3.0.0 (no registry serves it): only the gesture kinds a gesture listener is told of;
// the stand-in charts handle no touches.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {
    public enum ChartGesture { NONE }
}
