/*
 * Defines a presenter that loads data with only a Context and a view that receives an
 * IntegralMallModel or an argument-free failure call.
 */
package com.cyneno.invest.mvp.contract;

import android.content.Context;

import com.cyneno.invest.app.base.IPresenter;
import com.cyneno.invest.app.base.IView;
import com.elvilix.operate.model.IntegralMallModel;

public interface IntegralMallContract {
    interface View extends IView {
        void onSuccess(IntegralMallModel integralMallModel);
        void onFailure();
    }

    interface Presenter extends IPresenter<View> {
        void getData(Context context);
    }
}
