/*
 * Presenter for the novice welfare list. It sends one request with an empty body and forwards the
 * result, or an empty error message, to the view.
 */
package com.cyneno.invest.mvp.presenter;

import android.content.Context;

import com.cyneno.invest.app.base.BasePresenter;
import com.cyneno.invest.mvp.contract.NoviceFLContract;
import com.cyneno.invest.mvp.entity.NoviceFLBean;
import com.elvilix.operate.net.api.NewsAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;

import org.json.JSONObject;

/**
 * Ties NoviceFLContract.View to BasePresenter. getData loads the novice welfare list.
 */
public class NoviceFLPresenter extends BasePresenter<NoviceFLContract.View> implements NoviceFLContract.Presenter {
    private int pagerNum = 1;

    /**
     * isLoadMore is not sent with the request. It is only handed back to the view with the result,
     * so the view decides whether to append or replace.
     */
    @Override
    public void getData(Context context, boolean isLoadMore) {
        new NewsAction(context).getNoviceFLList(new JSONObject(), new BaseNetCallBack<NoviceFLBean>() {
            @Override
            public void onSuccess(NoviceFLBean bean) {
                mView.getDataSuccess(isLoadMore, bean);
            }

            @Override
            public void onFailure(String msg, NetBase.ErrorType errType, int code) {
                // The server message is dropped, and the view always receives an empty string.
                mView.getDataError("");
            }
        });
    }
}
