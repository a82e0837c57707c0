/*
 * Binds the withdraw view to BasePresenter and defines no request methods of its own.
 */
package com.cyneno.invest.mvp.presenter;

import com.cyneno.invest.app.base.BasePresenter;
import com.cyneno.invest.mvp.contract.WithDrawContract;

public class WithDrawPresenter extends BasePresenter<WithDrawContract.View> implements WithDrawContract.Presenter {
}
