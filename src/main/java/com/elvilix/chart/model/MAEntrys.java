/*
 * Computes simple averages of closes over 5, 10 and 20 candles, placing each point at the x of the
 * window's last candle.
 */
package com.elvilix.chart.model;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单移动平均线
 */
public class MAEntrys {
  private List<Entry> MA5s;
  private List<Entry> MA10s;
  private List<Entry> MA20s;

  public MAEntrys(List<CandleEntry> allEntries) {
    MA5s = getMAEntries(allEntries, 5);
    MA10s = getMAEntries(allEntries, 10);
    MA20s = getMAEntries(allEntries, 20);
  }

  /**
   * The first point sits at position count - 1, so the list holds size - count + 1 points, or none
   * when size is below count or the input is null. Example: closes 1 to 5 with count 5 give one
   * point, 3.
   */
  private List<Entry> getMAEntries(List<CandleEntry> allEntries, int count) {
    List<Entry> maEntries = new ArrayList();
    if (allEntries != null) {
      for (int i = count - 1; i < allEntries.size(); i++) {
        float sum = 0;
        for (int j = 0; j < count; j++) {
          sum += allEntries.get(i - j).getClose();
        }
        float md5 = sum / count;
        maEntries.add(new Entry(allEntries.get(i).getX(), md5));
      }
    }
    return maEntries;
  }

  public List<Entry> getMA10s() {
    return MA10s;
  }

  public List<Entry> getMA20s() {
    return MA20s;
  }

  public List<Entry> getMA5s() {
    return MA5s;
  }
}
