/*
 * Sends the follow-related requests to the server as POSTs. Each method takes a JSON body, posts
 * it through NetBase.getDataFromServerByPost to a URL supplied by NetConstantValue, and adapts the
 * raw CallBack into the caller's typed BaseNetCallBack. On success, GsonUtil parses the result
 * string into that endpoint's bean. On failure, the caller's onFailure receives the endpoint URL
 * in place of the request string, along with the error type and code unchanged.
 */
package com.elvilix.operate.net.api;

import android.content.Context;

import com.cyneno.invest.mvp.entity.FollowBean;
import com.cyneno.invest.mvp.entity.FollowWiseBean;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.CallBack;
import com.elvilix.operate.net.base.GsonUtil;
import com.elvilix.operate.net.base.NetBase;

import org.json.JSONObject;

public class FollowAction extends NetBase {

    public FollowAction(Context mContext){
        super(mContext);
    }

    /**
     * Reports a successful response to the callback as a FollowBean.
     */
    public void getFollowList(JSONObject json, final BaseNetCallBack<FollowBean> callBack){
        getDataFromServerByPost(NetConstantValue.getFollowListUrl(), json, null, false, true, new CallBack() {
            @Override
            public void onFailure(String request, NetBase.ErrorType errorType, int errorCode) {
                // Passes the URL, rather than the request value it was given, so the caller can
                // tell which endpoint failed.
                callBack.onFailure(NetConstantValue.getFollowListUrl(),errorType,errorCode);
            }

            @Override
            public void onSuccess(String result, String resultEntity) {
                // Parses only result; resultEntity is not used by any of the methods here.
                FollowBean bean= GsonUtil.json2bean(result, FollowBean.class);
                callBack.onSuccess(bean);
            }
        });
    }

    /**
     * Reports a successful response to the callback as a FollowWiseBean, using the same POST flags
     * as getFollowList.
     */
    public void getWiseList(JSONObject json, final BaseNetCallBack<FollowWiseBean> callBack){
        getDataFromServerByPost(NetConstantValue.getFollowWiseUrl(), json, null, false, true, new CallBack() {
            @Override
            public void onFailure(String request, NetBase.ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getFollowWiseUrl(),errorType,errorCode);
            }

            @Override
            public void onSuccess(String result, String resultEntity) {
                FollowWiseBean bean=GsonUtil.json2bean(result, FollowWiseBean.class);
                callBack.onSuccess(bean);
            }
        });
    }

    /**
     * Parses the reply only into the generic ResponseBean, because the caller needs nothing more
     * than the outcome of the status change.
     */
    public void setFollowStatus(JSONObject json, final BaseNetCallBack<ResponseBean> callBack){
        getDataFromServerByPost(NetConstantValue.setFollowstatusUrl(), json, null, false, true, new CallBack() {
            @Override
            public void onFailure(String request, NetBase.ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.setFollowstatusUrl(),errorType,errorCode);
            }

            @Override
            public void onSuccess(String result, String resultEntity) {
                ResponseBean bean = GsonUtil.json2bean(result, ResponseBean.class);
                callBack.onSuccess(bean);
            }
        });
    }
}
