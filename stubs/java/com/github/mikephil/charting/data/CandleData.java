// Stand-in for MPAndroidChart 3.0.0 (no registry serves it): the candles of a chart.
package com.github.mikephil.charting.data;

public class CandleData extends ChartData<CandleDataSet> {
}
