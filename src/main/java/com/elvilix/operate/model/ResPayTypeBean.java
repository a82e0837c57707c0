package com.elvilix.operate.model;

/**
 * Reply of TradeAction.getPayTypeList. Nothing reads its fields, so none are declared.
 */
public class ResPayTypeBean {
}
