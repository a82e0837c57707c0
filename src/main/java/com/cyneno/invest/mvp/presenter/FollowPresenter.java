/*
 * Fetches the follow-trading screen's data through three separate requests: a wise list filtered
 * by type, the account info, and a follow list. Each success goes to its own view method
 * (onWiseSuc, onAccountInfoSuc, onFollowSuc). All three failures share the single onFail callback,
 * so that call alone does not tell the view which request failed. No request depends on another,
 * and the class keeps no fields of its own.
 */
package com.cyneno.invest.mvp.presenter;

import android.content.Context;

import com.cyneno.invest.app.base.BasePresenter;
import com.cyneno.invest.mvp.contract.FollowContract;
import com.cyneno.invest.mvp.entity.FollowBean;
import com.cyneno.invest.mvp.entity.FollowWiseBean;
import com.elvilix.operate.model.ResAccountBean;
import com.elvilix.operate.net.api.FollowAction;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跟单 P 层实现
 */

public class FollowPresenter extends BasePresenter<FollowContract.View> implements FollowContract.Presenter {


    @Override
    public void getWiseList(Context context, String type) {
        JSONObject post = new JSONObject();
        try {
            // type is the only field of the wise-list request and is sent exactly as the caller
            // passes it.
            post.put("type", type);
            new FollowAction(context).getWiseList(post, new BaseNetCallBack<FollowWiseBean>() {
                @Override
                public void onSuccess(FollowWiseBean followWiseBean) {
                    mView.onWiseSuc(followWiseBean);
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType errType, int code) {
                    mView.onFail();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAccountInf(Context context) {
        // The account query is sent with an empty body, and false is passed through unchanged as
        // getAccountInfo's second argument.
        new UserAction(context).getAccountInfo(new JSONObject(), false, new BaseNetCallBack<ResAccountBean>() {
            @Override
            public void onSuccess(ResAccountBean accountBean) {
                mView.onAccountInfoSuc(accountBean);
            }

            @Override
            public void onFailure(String msg, NetBase.ErrorType errType, int code) {
                mView.onFail();
            }
        });
    }

    /**
     * FollowFragment passes its sort type and product code here.
     */
    @Override
    public void getFollowList(Context context, String userId, String page) {
        JSONObject post = new JSONObject();
        try {
            // The userId argument is stored under the key "type" and page under "pro_code", each
            // as given. For example, getFollowList(ctx, "1", "A") sends
            // {"type":"1","pro_code":"A"}, so callers must put the sort type and the product code
            // in these two parameters.
            post.put("type", userId);
            post.put("pro_code", page);
            new FollowAction(context).getFollowList(post, new BaseNetCallBack<FollowBean>() {
                @Override
                public void onSuccess(FollowBean followBean) {
                    mView.onFollowSuc(followBean);
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType errType, int code) {
                    mView.onFail();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
