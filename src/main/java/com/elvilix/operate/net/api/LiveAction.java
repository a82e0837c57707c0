/*
 * Issues the live-room list and guide-live POST requests through NetBase. Each one parses the
 * response string into its bean with GsonUtil.json2bean and reports failures with the endpoint URL
 * instead of the error text.
 */
package com.elvilix.operate.net.api;

import android.content.Context;

import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.ResGuideLiveBean;
import com.elvilix.operate.model.ResLiveListBean;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.CallBack;
import com.elvilix.operate.net.base.GsonUtil;
import com.elvilix.operate.net.base.NetBase;

import org.json.JSONObject;

/**
 * 直播相关请求
 */

public class LiveAction extends NetBase {

    public LiveAction(Context context) {
        super(context);
    }

    /**
     * 获取直播间列表
     *
     * @param json
     * @param callBack
     */
    public void getLiveList(JSONObject json, BaseNetCallBack<ResLiveListBean> callBack) {
        // Convenience overload that calls the three-argument form with isHeShow set to false.
        getLiveList(json, false, callBack);
    }

    public void getLiveList(JSONObject json, boolean isHeShow, final BaseNetCallBack<ResLiveListBean> callBack) {
        // isHeShow feeds the first flag; the last is fixed to true and no onLogout override is
        // supplied.
        getDataFromServerByPost(NetConstantValue.getLiveListUrl(), json, null, isHeShow,
                true, new CallBack() {

                    @Override
                    public void onFailure(String error, ErrorType errorType,
                                          int errorCode) {
                        // Reports the list URL, not the error string, together with the original
                        // error type and code.
                        callBack.onFailure(NetConstantValue.getLiveListUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, ResLiveListBean.class));
                    }
                });
    }

    /**
     * 获取导购直播间
     *
     * @param json
     * @param callBack
     */
    public void getGuideLiveInfo(JSONObject json, BaseNetCallBack<ResGuideLiveBean> callBack) {
        // Uses the five-argument overload with the first flag false and the last true. callBack is
        // not declared final, but it is never reassigned, so the anonymous class may capture it.
        getDataFromServerByPost(NetConstantValue.getGuideLiveUrl(), json, false,
                true, new CallBack() {

                    @Override
                    public void onFailure(String error, ErrorType errorType,
                                          int errorCode) {
                        callBack.onFailure(NetConstantValue.getGuideLiveUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, ResGuideLiveBean.class));
                    }
                });
    }

}
