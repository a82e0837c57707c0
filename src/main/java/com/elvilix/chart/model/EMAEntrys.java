/*
 * Builds one exponential average point per candle close, seeded with the first close; null input
 * gives an empty list.
 */
package com.elvilix.chart.model;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 指数移动平均线
 */
public class EMAEntrys {
  private List<Entry> EMAs = new ArrayList();
  private final int  N    = 20;

  public EMAEntrys(List<CandleEntry> allEntries) {
    if (allEntries != null) {
      float ema = 0;
      for (int index = 0; index < allEntries.size(); index++) {
        float yijiaopei = allEntries.get(index).getClose();
        if (index != 0) {
          // Keeps 19/21 of the old value and adds 2/21 of the close: ema 10 and close 21 give
          // 232/21, about 11.05.
          ema = (((N - 1) * ema) + (2 * yijiaopei)) / (N + 1);
        } else {
          ema = yijiaopei;
        }
        EMAs.add(new Entry(allEntries.get(index).getX(), ema));
      }
    }
  }

  public List<Entry> getEMAs() {
    return EMAs;
  }
}
