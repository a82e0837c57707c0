package com.cyneno.invest.mvp.listener;

import android.widget.CheckBox;

/**
 * 订单编辑
 */

public interface OrderEditDialogListener {

    /**
     * 订单编辑点击事件
     *
     * @param checkBox
     * @param sl 止损
     * @param tp 止盈
     */
    void onClickConfirm(CheckBox checkBox, int sl, int tp);

    /**
     * Cancel receives only the row position, not the dialog's values.
     */
    void onClickCancel(int mPosition);
}
