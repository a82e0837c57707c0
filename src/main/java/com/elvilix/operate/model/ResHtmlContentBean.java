package com.elvilix.operate.model;

/**
 * Reply of UserAction.getAboutAsContent and getTradeHelpContent. Nothing reads its fields, so none
 * are declared.
 */
public class ResHtmlContentBean {
}
