/*
 * The presenter requests a code for a phone number, registers with number, password and code, and
 * logs in. Register and login results both arrive as ResLoginBean, the code result as
 * ResponseBean.
 */
package com.cyneno.invest.mvp.contract;

import android.content.Context;

import com.cyneno.invest.app.base.IPresenter;
import com.cyneno.invest.app.base.IView;
import com.elvilix.operate.model.ResLoginBean;
import com.elvilix.operate.model.ResponseBean;

public interface RegisterLoginContract {
    interface View extends IView {
        void onRegisterSuc(ResLoginBean data);
        void onLoginSuc(ResLoginBean data);
        void onCodeSuc(ResponseBean data);
        void onFailure();

    }

    interface Presenter extends IPresenter<View> {
        void getCode(Context context, String phongNum);
        void regist(Context context, String phongNum, String pwd, String code);
        /**
         * isLogin is passed alongside the credentials, so one method serves more than one call
         * path; its effect lives in the presenter.
         */
        void login(Context context, boolean isLogin, String phoneNum, String pwd);
    }
}
