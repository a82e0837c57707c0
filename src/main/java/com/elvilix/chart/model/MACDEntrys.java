/*
 * Computes MACD values for each candle. A fast and a slow exponential average of closes, both
 * seeded with the first close, give their difference DIF. DEA smooths DIF starting from 0, and
 * each bar is twice DIF minus DEA. All four lists hold one item per candle at matching positions.
 */
package com.elvilix.chart.model;

import android.graphics.Color;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class MACDEntrys {
  private List<Entry> DIFs      = new ArrayList();
  private List<Entry> DEAs      = new ArrayList();
  private List<BarEntry> MACDs     = new ArrayList();
  private List<Integer>  barColors = new ArrayList();

  public MACDEntrys(List<CandleEntry> allEntries) {
    if (allEntries != null) {
      float emaShort = 0;
      float emaLong = 0;
      float dea = 0;
      for (int moment = 0; moment < allEntries.size(); moment++) {
        float yijiaopei = allEntries.get(moment).getClose();
        if (moment == 0) {
          emaShort = yijiaopei;
          emaLong = yijiaopei;
        } else {
          emaShort = emaShort * 11f / 13f + yijiaopei * 2f / 13f;
          emaLong = emaLong * 25f / 27f + yijiaopei * 2f / 27f;
        }
        // On the first candle both averages equal the close, so DIF, DEA and the bar are all 0.
        float dif = emaShort - emaLong;
        dea = dea * 8f / 10f + dif * 2f / 10f;
        float macd = 2f * (dif - dea);

        float x = allEntries.get(moment).getX();

        DEAs.add(new Entry(x, dea));
        DIFs.add(new Entry(x, dif));
        MACDs.add(new BarEntry(x, macd));

        // Bars at or above zero take the first color and negative bars the second; barColors lines
        // up with MACDs by position.
        barColors.add(macd >= 0 ? Color.parseColor("#FFF54337") : Color.parseColor("#FF0FBC62"));
      }
    }
  }

  public List<Integer> getBarColors() {
    return barColors;
  }

  public List<Entry> getDEAs() {
    return DEAs;
  }

  public List<Entry> getDIFs() {
    return DIFs;
  }

  public List<BarEntry> getMACDs() {
    return MACDs;
  }
}
