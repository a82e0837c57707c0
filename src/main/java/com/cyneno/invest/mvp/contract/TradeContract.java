/*
 * Declares an empty trade view and presenter pair that adds nothing beyond IView and
 * IPresenter<View>.
 */
package com.cyneno.invest.mvp.contract;

import com.cyneno.invest.app.base.IPresenter;
import com.cyneno.invest.app.base.IView;

public interface TradeContract {
    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {
    }
}
