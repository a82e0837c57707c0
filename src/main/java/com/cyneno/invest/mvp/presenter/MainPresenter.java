/*
 * Asks AccessToken's appSwitchInit for the app's init data and tells the view through OpenTradeSuc
 * or OpenTradeFail.
 */
package com.cyneno.invest.mvp.presenter;

import android.content.Context;

import com.cyneno.invest.app.base.BasePresenter;
import com.cyneno.invest.mvp.contract.MainContract;
import com.elvilix.operate.model.ResAppInitBean;
import com.elvilix.operate.net.api.AccessToken;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    @Override
    public void isOpenTrade(Context context) {
        new AccessToken(context).appSwitchInit(new BaseNetCallBack<ResAppInitBean>() {
            @Override
            public void onSuccess(ResAppInitBean resAppInitBean) {
                // The ResAppInitBean content is not read, so any success counts as OpenTradeSuc
                // and only the onFailure path leads to OpenTradeFail.
                mView.OpenTradeSuc();
            }

            @Override
            public void onFailure(String errMsg, NetBase.ErrorType type, int errCode) {
                mView.OpenTradeFail();
            }
        });
    }
}
