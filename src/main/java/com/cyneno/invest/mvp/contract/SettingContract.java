/*
 * Defines a presenter with only logOut and a view with log-out and version-check callbacks. No
 * presenter method here leads to the version-check callbacks.
 */
package com.cyneno.invest.mvp.contract;

import android.content.Context;

import com.cyneno.invest.app.base.IPresenter;
import com.cyneno.invest.app.base.IView;
import com.elvilix.operate.model.ResAccessTokenBean;

public class SettingContract {
    public interface Presenter extends IPresenter<View> {
        void logOut(Context mContext);
    }

    public interface View extends IView {

        void logOutSuccess(ResAccessTokenBean data);
        void logOutError();
        void checkVersionSuccess();
        void checkVersionError();

    }
}
