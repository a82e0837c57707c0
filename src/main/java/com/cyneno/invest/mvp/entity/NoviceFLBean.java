package com.cyneno.invest.mvp.entity;

/**
 * Declares no fields or methods, so instances carry no data.
 */
public class NoviceFLBean {}
