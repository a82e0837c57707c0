package com.elvilix.operate.model;

/**
 * Reply of TradeAction.getRechargeActivity. Nothing reads its fields, so none are declared.
 */
public class ResRechargeActivityListBean {
}
