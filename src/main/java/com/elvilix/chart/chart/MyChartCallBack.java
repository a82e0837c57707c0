/*
 * Result channel for a data request. It carries either a candle list for a KTimeType, a failure
 * for a KTimeType, or entries with preClose, high and low values.
 */
package com.elvilix.chart.chart;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.elvilix.chart.model.KTimeType;

import java.util.List;

public interface MyChartCallBack {
    public void onSuccess(List<CandleEntry> candles, KTimeType time);

    public void onfailed(KTimeType time);

    public void onSuccess(List<Entry> entries, float preClose, float high, float low);
}
