/*
 * Pairs a presenter that can request a code for a mobile number and reset a password from mobile,
 * password and code with a view that gets the reset's ResponseBean.
 */
package com.cyneno.invest.mvp.contract;

import android.content.Context;

import com.cyneno.invest.app.base.IPresenter;
import com.cyneno.invest.app.base.IView;
import com.elvilix.operate.model.ResponseBean;

public interface BackPwdContract {
    interface View extends IView {
        void onResetSuc(ResponseBean mBean);
    }

    interface Presenter extends IPresenter<View> {
        void getCode(Context mContext, String mobile);
        void resetPassword(Context context, String mobile, String password, String code);
    }
}
