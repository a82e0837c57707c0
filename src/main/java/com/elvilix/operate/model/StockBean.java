package com.elvilix.operate.model;

/**
 * Element of StockListBean. Nothing reads its fields, so none are declared.
 */
public class StockBean {
}
