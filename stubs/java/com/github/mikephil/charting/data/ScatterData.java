// Stand-in for MPAndroidChart 3.0.0 (no registry serves it): scatter data, which this project never sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class ScatterData extends ChartData<IDataSet<Entry>> {
}
