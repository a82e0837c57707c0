/*
 * Binds the trade view to BasePresenter and adds no requests of its own.
 */
package com.cyneno.invest.mvp.presenter;

import com.cyneno.invest.app.base.BasePresenter;
import com.cyneno.invest.mvp.contract.TradeContract;

public class TradePresenter extends BasePresenter<TradeContract.View> implements TradeContract.Presenter{
}
