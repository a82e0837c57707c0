/*
 * Computes 6, 12 and 24 period RSI lines from close-to-close changes, with one point per candle
 * from position rsiCount - 1 on.
 */
package com.elvilix.chart.model;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 平均变动线
 */
public class RSIEntrys {
  private List<Entry> RSI6s;
  private List<Entry> RSI12s;
  private List<Entry> RSI24s;

  public RSIEntrys(List<CandleEntry> allEntries) {
    RSI6s = getRSIEntry(allEntries, 6);
    RSI12s = getRSIEntry(allEntries, 12);
    RSI24s = getRSIEntry(allEntries, 24);
  }

  private List<Entry> getRSIEntry(List<CandleEntry> allEntries, int rsiCount) {
    List<Entry> rsiEntries = new ArrayList();
    if (allEntries != null) {
      for (int i = rsiCount - 1; i < allEntries.size(); i++) {
        // 计算涨跌总和
        float upSum = 0;
        float downSum = 0;
        // The first window starts at candle 0, which has no prior close, so it sums rsiCount - 1
        // changes; later windows sum rsiCount. Unchanged closes add 0 to downSum.
        for (int j = i - rsiCount + 1; j <= i; j++) {
          if (j > 0) {
            float change = allEntries.get(j).getClose() - allEntries.get(j - 1).getClose();
            if (change > 0) {
              upSum += change;
            } else {
              downSum += change;
            }
          }
        }
        // 计算 RSI
        float rsi = 100.0f;
        if (Math.abs(downSum) != 0) {
          rsi = 100.0f * upSum / (upSum + Math.abs(downSum));
        }

        float x = allEntries.get(i).getX();
        rsiEntries.add(new Entry(x, rsi));
      }
    }
    return rsiEntries;
  }

  public List<Entry> getRSI12s() {
    return RSI12s;
  }

  public List<Entry> getRSI24s() {
    return RSI24s;
  }

  public List<Entry> getRSI6s() {
    return RSI6s;
  }
}
