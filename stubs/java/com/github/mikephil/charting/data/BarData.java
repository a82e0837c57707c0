// Stand-in for MPAndroidChart 3.0.0 (no registry serves it): the bars of a chart.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
}
