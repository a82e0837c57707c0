package com.elvilix.chart.model;

/**
 * Declaration order fixes ordinal() and values() order.
 */
public enum LineType {
  /**
   * 移动平均线
   */
  SMA,
  /**
   * 指数移动线
   */
  EMA,
  /**
   * 布林线
   */
  BOLL,
  /**
   * 异动平滑平均线
   */
  MACD,
  /**
   * 随机摇摆线
   */
  KDJ,
  /**
   * 平均变动线
   */
  RSI
}
