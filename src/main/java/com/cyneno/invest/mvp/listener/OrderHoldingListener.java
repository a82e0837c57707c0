/*
 * Click callbacks for a holdings list; each method receives the position of the clicked item.
 */
package com.cyneno.invest.mvp.listener;

/**
 * 持仓事件
 */

public interface OrderHoldingListener {
    void onClickEdit(int mPosition);

    void onClickBuyUp(int mPosition);

    void onClickBuyDown(int mPosition);

    void onClickDetail(int mPosition);

    void onClickSell(int mPosition);
}
