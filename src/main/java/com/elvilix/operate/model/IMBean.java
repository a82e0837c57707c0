package com.elvilix.operate.model;

/**
 * Payload of ResIMBean. Nothing reads its fields, so none are declared.
 */
public class IMBean {
}
