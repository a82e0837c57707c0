/*
 * Presenter for the profit plaza list. It sends the chosen type with a fixed first page and
 * reports the parsed result or a failure to the view.
 */
package com.cyneno.invest.mvp.presenter;

import android.content.Context;

import com.cyneno.invest.app.base.BasePresenter;
import com.cyneno.invest.mvp.contract.PlazaDataContract;
import com.cyneno.invest.mvp.model.ProfitPlazaBean;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;

import org.json.JSONException;
import org.json.JSONObject;

public class PlazaPresenter extends BasePresenter<PlazaDataContract.View> implements PlazaDataContract.Presenter {

    /**
     * type is put into the body as given, and page is always 1, so each call fetches only the
     * first page. A JSONException while building the body gives the view no callback.
     */
    @Override
    public void getData(Context context, String type) {
        try {
            JSONObject post = new JSONObject();
            post.put("type", type);
            post.put("page", 1);
            new UserAction(context).getProfitPlaza(post, new BaseNetCallBack<ProfitPlazaBean>() {
                @Override
                public void onSuccess(ProfitPlazaBean resBean) {
                    mView.onDataSuc(resBean);
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType errType, int code) {
                    mView.onDataFail();
                }
            });
        } catch (JSONException e) {

        }
    }
}
