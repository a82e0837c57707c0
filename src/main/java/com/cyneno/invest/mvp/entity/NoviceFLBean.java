package com.cyneno.invest.mvp.entity;

import com.elvilix.operate.model.ProfitListBean;

/**
 * The novice welfare list: rows of ProfitItemBean, in the same shape as the profit list.
 */
public class NoviceFLBean extends ProfitListBean {}
