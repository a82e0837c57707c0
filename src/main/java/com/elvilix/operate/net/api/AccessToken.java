/*
 * Wraps four POST calls on NetBase: an access-token request, app init, app init after a switch,
 * and a version check. Each builds a JSON body, hands it with its URL to getDataFromServerByPost,
 * and turns the raw CallBack into a typed BaseNetCallBack by parsing the reply string with
 * GsonUtil.json2bean. On failure, each passes the request URL, instead of the error text, on to
 * the caller together with the error type and code. Only the token request fills its body; the
 * other three send an empty JSONObject.
 */
package com.elvilix.operate.net.api;

import android.content.Context;

import com.cyneno.invest.app.base.MyApplication;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.ResAccessTokenBean;
import com.elvilix.operate.model.ResAppInitBean;
import com.elvilix.operate.model.ResVersionBean;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.CallBack;
import com.elvilix.operate.net.base.GsonUtil;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 令牌、APP初始化与版本检查接口
 */
public class AccessToken extends NetBase {

    public AccessToken(Context context) {
        super(context);
    }

    /**
     * 获取令牌. The only body NetBase sends unwrapped, so it carries the identifying fields itself.
     */
    public void getAccessToken(final BaseNetCallBack<ResAccessTokenBean> callBack) {
        JSONObject json = new JSONObject();
        try {
            json.put("client_id", NetConstantValue.CLIENTID);
            json.put("uuid", Utils.getUUID(mContext));
            json.put("version", getVersion());
            // The cast requires the application context to be a MyApplication; any other
            // Application class throws ClassCastException here.
            json.put("app_id", ((MyApplication) mContext.getApplicationContext()).getAppId());
        } catch (JSONException e) {
            // A JSONException is only printed, so the request still goes out with whatever keys
            // were put before the failure.
            e.printStackTrace();
        }
        // The third argument false means no loading dialog, matching the isDialog flag of
        // checkUpdateVersion.
        getDataFromServerByPost(NetConstantValue.getAccessUrl(), json, false, true, new CallBack() {

            @Override
            public void onFailure(String error, ErrorType errorType, int errorCode) {
                // The caller receives the URL, not error, as its first argument, so the error text
                // is dropped here.
                callBack.onFailure(NetConstantValue.getAccessUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String result, String header) {
                // ret is not inspected here, so a reply carrying an error ret still reaches
                // onSuccess as a bean. Malformed JSON makes Gson throw inside this callback
                // instead of reaching onFailure.
                callBack.onSuccess(GsonUtil.json2bean(result, ResAccessTokenBean.class));
            }
        });
    }

    /**
     * APP初始化: the trade, metal and moni switches and buy_ident
     */
    public void appInit(final BaseNetCallBack<ResAppInitBean> callBack) {
        // The body is empty; unlike the token request, this call puts no identifying fields in it.
        getDataFromServerByPost(NetConstantValue.getAppInitUrl(), new JSONObject(), false, true, new CallBack() {

            @Override
            public void onFailure(String error, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getAppInitUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String result, String header) {
                callBack.onSuccess(GsonUtil.json2bean(result, ResAppInitBean.class));
            }
        });
    }

    /**
     * 切换APP后的初始化
     */
    public void appSwitchInit(final BaseNetCallBack<ResAppInitBean> callBack) {
        // Same empty body and reply type as appInit; only the URL differs.
        getDataFromServerByPost(NetConstantValue.getAppSwitchInitUrl(), new JSONObject(), false, true, new CallBack() {

            @Override
            public void onFailure(String error, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getAppSwitchInitUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String result, String header) {
                callBack.onSuccess(GsonUtil.json2bean(result, ResAppInitBean.class));
            }
        });
    }

    /**
     * 检查版本更新
     *
     * @param isDialog 是否显示加载框
     */
    public void checkUpdateVersion(boolean isDialog, final BaseNetCallBack<ResVersionBean> callBack) {
        // isDialog passes straight through as the third argument, so the caller decides whether a
        // loading dialog shows.
        getDataFromServerByPost(NetConstantValue.getVersionUrl(), new JSONObject(), isDialog, true, new CallBack() {

            @Override
            public void onFailure(String error, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getVersionUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String result, String header) {
                callBack.onSuccess(GsonUtil.json2bean(result, ResVersionBean.class));
            }
        });
    }
}
