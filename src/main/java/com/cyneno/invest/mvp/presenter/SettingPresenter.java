/*
 * Presenter for the settings screen that logs the user out and then fetches a fresh access token.
 */
package com.cyneno.invest.mvp.presenter;

import android.content.Context;

import com.cyneno.invest.app.base.BasePresenter;
import com.cyneno.invest.mvp.contract.SettingContract;
import com.elvilix.operate.model.ResAccessTokenBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.net.api.AccessToken;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;

import org.json.JSONObject;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    /**
     * The token request starts only after logout succeeds. The view's logOutSuccess receives the
     * token bean, not the logout response. A failure of either request ends in logOutError, so the
     * view cannot tell which step failed.
     */
    @Override
    public void logOut(Context mContext) {

        new UserAction(mContext).logout(new JSONObject(), new BaseNetCallBack<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean norBean) {
                new AccessToken(mContext).getAccessToken(new BaseNetCallBack<ResAccessTokenBean>() {

                    @Override
                    public void onSuccess(ResAccessTokenBean norBean) {
                        mView.logOutSuccess(norBean);
                    }

                    @Override
                    public void onFailure(String msg, NetBase.ErrorType errType, int code) {
                        mView.logOutError();
                    }
                });

            }

            @Override
            public void onFailure(String msg, NetBase.ErrorType errType, int code) {
                mView.logOutError();
            }
        });
    }
}
