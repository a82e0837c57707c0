package com.cyneno.invest.mvp.listener;

/**
 * 新手引导 订单信息页面 点击监听
 */

public interface NoviceOrderListener {
    /**
     * Each callback matches one button on the novice order page.
     */
    void onCancel();//一键取消

    void onLogout();//立即注销

    void onSuccess();//交易成功
}
