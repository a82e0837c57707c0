package com.elvilix.operate.model;

/**
 * Reply of GoodsAction.getProSetting. Nothing reads its fields, so none are declared.
 */
public class ResProSettingBean {
}
