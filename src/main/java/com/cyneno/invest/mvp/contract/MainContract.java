/*
 * Defines a presenter that checks isOpenTrade and a view that gets either OpenTradeSuc or
 * OpenTradeFail, neither carrying data.
 */
package com.cyneno.invest.mvp.contract;

import android.content.Context;

import com.cyneno.invest.app.base.IPresenter;
import com.cyneno.invest.app.base.IView;

public interface MainContract {
    interface View extends IView {
        void OpenTradeFail();
        void OpenTradeSuc();
    }

    interface Presenter extends IPresenter<View> {
        void isOpenTrade(Context context);
    }
}
