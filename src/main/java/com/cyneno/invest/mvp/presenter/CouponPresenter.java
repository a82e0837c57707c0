/*
 * Loads the first page of the user's experience-fund tickets of one type and reports the outcome
 * to the view. A parsed ResUserTicketListBean goes to onDataSuc, and any failure callback goes to
 * onDataFail.
 */
package com.cyneno.invest.mvp.presenter;

import android.content.Context;

import com.cyneno.invest.app.base.BasePresenter;
import com.cyneno.invest.mvp.contract.CouponContract;
import com.elvilix.operate.model.ResUserTicketListBean;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 体验金 P 层实现
 */

public class CouponPresenter extends BasePresenter<CouponContract.View> implements CouponContract.Presenter {

    @Override
    public void getData(Context context, String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            // page is fixed at 1 and page_count at "20", with page sent as an int and page_count
            // as a string, so callers cannot ask for later pages through this method.
            jsonObject.put("page", 1);
            jsonObject.put("page_count", "20");
            new UserAction(context).getUserTicket(jsonObject, new BaseNetCallBack<ResUserTicketListBean>() {
                @Override
                public void onSuccess(ResUserTicketListBean resUserTicketListBean) {
                    //加载数据
                    mView.onDataSuc(resUserTicketListBean);
                }

                @Override
                public void onFailure(String errMsg, NetBase.ErrorType type, int errCode) {
                    // The message, error type and code are dropped, so the view only learns that
                    // loading failed.
                    mView.onDataFail();
                }
            });
        } catch (JSONException e) {

        }
    }
}
