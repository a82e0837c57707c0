/*
 * Hook asked for data of a KTimeType, which replies through the given callback.
 */
package com.elvilix.chart.chart;

import com.elvilix.chart.model.KTimeType;

public interface MyChartListener {
    public void getKLineData(KTimeType time, MyChartCallBack result);
}
