/*
 * Defines a presenter that loads data for a type string and a view that receives a
 * ResUserTicketListBean on success or an argument-free failure call.
 */
package com.cyneno.invest.mvp.contract;

import android.content.Context;

import com.cyneno.invest.app.base.IPresenter;
import com.cyneno.invest.app.base.IView;
import com.elvilix.operate.model.ResUserTicketListBean;

public class CouponContract {
    public interface Presenter extends IPresenter<View> {
        void getData(Context context, String type);
    }

    public interface View extends IView {
        void onDataSuc(ResUserTicketListBean ticketListBean);
        void onDataFail();

    }


}
