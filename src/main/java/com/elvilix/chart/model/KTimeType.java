package com.elvilix.chart.model;

/**
 * Declaration order fixes ordinal() and values() order.
 */
public enum KTimeType {
  /**
   * 1分钟
   */
  MIN1,

  /**
   * 5分钟
   */
  MIN5,

  /**
   * 15分钟
   */
  MIN15,

  /**
   * 30分钟
   */
  MIN30,

  /**
   * 小时
   */
  HOUR,

  /**
   * 日
   */
  DAY

}
