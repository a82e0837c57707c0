/*
 * Presenter for the user's own page that loads account info and changes the follow status setting.
 * Both requests send every failure, and also the logout callback, to the view's single
 * getPeopleError method. Only success has a separate callback for each request.
 */
package com.cyneno.invest.mvp.presenter;

import android.content.Context;

import com.cyneno.invest.app.base.BasePresenter;
import com.cyneno.invest.mvp.contract.MineContract;
import com.elvilix.operate.model.ResAccountBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.net.api.FollowAction;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;

import org.json.JSONException;
import org.json.JSONObject;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {
    @Override
    public void getPeople(Context context) {
        new UserAction(context).getAccountInfo(new JSONObject(), false, new BaseNetCallBack<ResAccountBean>() {
            // Overrides the callback's logout hook so that a logged-out session is shown through
            // the same error path as a failed request.
            @Override
            public void onLogout() {
                mView.getPeopleError();
            }

            @Override
            public void onSuccess(ResAccountBean norBean) {
                mView.getPeopleSuccess(norBean);
            }

            @Override
            public void onFailure(String msg, NetBase.ErrorType errType, int code) {
                mView.getPeopleError();
            }
        });
    }

    /**
     * Sends the status string unchanged as allow_buy. A JSONException while building the body is
     * only printed, and the view gets no callback for it.
     */
    @Override
    public void setFollowStatus(Context context, String status) {
        JSONObject post = new JSONObject();
        try {
            post.put("allow_buy", status);
            new FollowAction(context).setFollowStatus(post, new BaseNetCallBack<ResponseBean>() {
                @Override
                public void onLogout() {
                    mView.getPeopleError();
                }

                @Override
                public void onSuccess(ResponseBean norBean) {
                    mView.getFollowSuccess(norBean);
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType errType, int code) {
                    mView.getPeopleError();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
