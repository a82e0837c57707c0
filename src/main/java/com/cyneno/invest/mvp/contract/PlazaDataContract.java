/*
 * Defines a presenter that loads plaza data for a type string and a view that receives a
 * ProfitPlazaBean or an argument-free failure call.
 */
package com.cyneno.invest.mvp.contract;

import android.content.Context;

import com.cyneno.invest.app.base.IPresenter;
import com.cyneno.invest.app.base.IView;
import com.cyneno.invest.mvp.model.ProfitPlazaBean;

public class PlazaDataContract {
    public interface Presenter extends IPresenter<View> {
        void getData(Context context, String type);
    }

    public interface View extends IView {
        void onDataSuc(ProfitPlazaBean data);
        void onDataFail();

    }


}
