/*
 * Declares the method DaggerTradeComponent implements to fill a TradeFragment's presenter, list
 * and map.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.mvp.ui.fragment.TradeFragment;

/**
 * @ClassName: Trade
 */
public interface TradeComponent {
    void inject(TradeFragment tradeFragment);
}
