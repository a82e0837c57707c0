/*
 * Computes stochastic K, D and J lines from a 9-candle high and low window, with one point per
 * candle from the ninth on; fewer candles give empty lists.
 */
package com.elvilix.chart.model;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 随机摆动线
 */
public class KDJEntrys {
  private final int  N  = 9;
  private List<Entry> Ks = new ArrayList();
  private List<Entry> Ds = new ArrayList();
  private List<Entry> Js = new ArrayList();

  public KDJEntrys(List<CandleEntry> allEntries) {
    if (allEntries != null && allEntries.size() > 0) {
      // K and D start at 50 and carry across candles, so each value depends on all earlier ones.
      float K = 50;
      float D = 50;
      float J;
      for (int index = 8; index < allEntries.size(); index++) {
        Float[] HandL = getHighAndLowByK(index, allEntries);
        float high = HandL[0];
        float low = HandL[1];

        float RSV = 0;
        // A flat window would divide by zero, so RSV stays 0 there.
        if (high != low) {
          RSV = (allEntries.get(index).getClose() - low) / (high - low) * 100;
        }

        // Each step keeps two thirds of the old value. With RSV 80 on the first candle, K is 60, D
        // is about 53.33 and J is about 73.33. Only J is clamped to 0..100.
        K = K * 2f / 3f + (RSV / 3f);
        D = D * 2f / 3f + (K / 3f);
        J = 3 * K - 2 * D;
        J = J < 0 ? 0 : J;
        J = J > 100 ? 100 : J;

        float x = allEntries.get(index).getX();
        Ks.add(new Entry(x, K));
        Ds.add(new Entry(x, D));

        Js.add(new Entry(x, J));
      }
    }
  }

  /**
   * Returns the highest high and lowest low of the 9 candles ending at index, so index must be at
   * least 8.
   */
  private Float[] getHighAndLowByK(int index, List<CandleEntry> allEntries) {
    CandleEntry candleEntry = allEntries.get(index);
    float high = candleEntry.getHigh();
    float low = candleEntry.getLow();
    for (int i = 0; i < N; i++) {
      CandleEntry canTemp = allEntries.get(index - i);
      if (!(high > canTemp.getHigh())) {
        high = canTemp.getHigh();
      }
      if (!(low < canTemp.getLow())) {
        low = canTemp.getLow();
      }
    }
    return new Float[] { high, low };
  }

  public List<Entry> getDs() {
    return Ds;
  }

  public List<Entry> getJs() {
    return Js;
  }

  public List<Entry> getKs() {
    return Ks;
  }
}
