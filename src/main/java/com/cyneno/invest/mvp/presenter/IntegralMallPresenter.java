/*
 * Loads the points-mall data with one request that sends an empty JSON body through TradeAction.
 * It passes the resulting IntegralMallModel to the view's onSuccess, or calls onFailure without
 * any error details.
 */
package com.cyneno.invest.mvp.presenter;

import android.content.Context;

import com.cyneno.invest.app.base.BasePresenter;
import com.cyneno.invest.mvp.contract.IntegralMallContract;
import com.elvilix.operate.model.IntegralMallModel;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;

import org.json.JSONObject;

public class IntegralMallPresenter extends BasePresenter<IntegralMallContract.View> implements IntegralMallContract.Presenter {

    @Override
    public void getData(Context context) {
        // A new TradeAction is created for each call and bound to the context given. No parameters
        // are needed, so the body is empty.
        new TradeAction(context).getIntegralMall(new JSONObject(), new BaseNetCallBack<IntegralMallModel>() {
            @Override
            public void onSuccess(IntegralMallModel integralMallModel) {
                mView.onSuccess(integralMallModel);
            }

            @Override
            public void onFailure(String errMsg, NetBase.ErrorType type, int errCode) {
                mView.onFailure();
            }
        });
    }
}
