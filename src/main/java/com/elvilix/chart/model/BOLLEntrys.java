/*
 * Computes Bollinger-style upper, middle and lower bands from candle closes over a 20-candle
 * window. There is one point per candle from the 20th on, so each list is 19 shorter than the
 * input and is empty with fewer than 20 candles.
 */
package com.elvilix.chart.model;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * 布林线数据保存类
 */
public class BOLLEntrys {
  private final int  N   = 20;
  private List<Entry> UPs = new ArrayList();
  private List<Entry> MBs = new ArrayList();
  private List<Entry> DNs = new ArrayList();

  public BOLLEntrys(List<CandleEntry> allEntries) {
    if (allEntries != null && allEntries.size() > 0) {
      // 从20开始
      for (int index = 19; index < allEntries.size(); index++) {
        //获取一定数量的收盘价总和
        float sum = getSumClose(index, allEntries);
        // md is the population deviation of the 20 closes ending at index (divided by N), while mb
        // averages only the 19 closes before index. Example: 20 closes that are all 10 give md 0,
        // and mb, up and dn are all 10.
        float md5 = sum / N;
        float sum2 = getSum(index, md5, allEntries);
        float md = (float) Math.sqrt((sum2 / N));
        //中轨线
        float mb = (sum - allEntries.get(index).getClose()) / (N - 1);
        //上轨线
        float up = mb + 2 * md;
        //下轨线
        float dn = mb - 2 * md;

        float x = allEntries.get(index).getX();

        UPs.add(new Entry(x, up));
        MBs.add(new Entry(x, mb));
        DNs.add(new Entry(x, dn));
      }
    }
  }

  //获取一定数量的收盘价与均值之差的平方和
  private float getSum(int index, float md5, List<CandleEntry> allEntries) {
    // Requires index to be at least 19, since it reads the 20 closes ending at index.
    float sum = 0;
    for (int i = 0; i < N; i++) {
      sum += (allEntries.get(index - i).getClose() - md5) * (allEntries.get(index - i).getClose() - md5);
    }
    return sum;
  }

  //获取一定数量的收盘价总和
  private float getSumClose(int index, List<CandleEntry> allEntries) {
    float sum = 0;
    for (int i = 0; i < N; i++) {
      sum += allEntries.get(index - i).getClose();
    }
    return sum;
  }

  public List<Entry> getDNs() {
    return DNs;
  }

  public List<Entry> getMBs() {
    return MBs;
  }

  public List<Entry> getUPs() {
    return UPs;
  }
}
