/*
 * Wraps six product-related POST requests for callers that pass a JSON body and a typed
 * BaseNetCallBack. Each method gives NetBase.getDataFromServerByPost a URL from NetConstantValue,
 * the body, two boolean flags and an anonymous CallBack. On success that adapter maps the raw
 * response string into the named bean with GsonUtil.json2bean and hands it to onSuccess. On
 * failure it forwards the endpoint URL in place of the error text. getProSetList is the only
 * method here that passes false as the last flag, and the only one that also relays onLogout.
 */
package com.elvilix.operate.net.api;

import android.content.Context;

import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.ResProGroupBean;
import com.elvilix.operate.model.ResProGroupListBean;
import com.elvilix.operate.model.ResProSettingBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.CallBack;
import com.elvilix.operate.net.base.GsonUtil;
import com.elvilix.operate.net.base.NetBase;

import org.json.JSONObject;

/***
 * 商品相关请求
 */

public class GoodsAction extends NetBase {


    /**
     * The Context goes straight to NetBase; this class declares no fields of its own.
     */
    public GoodsAction(Context context) {
        super(context);
    }

    /**
     * 获取产品组合讯息
     */
    public void getGoodsInfo(JSONObject json, final BaseNetCallBack<ResProGroupBean> callBack) {
        // Uses the five-argument overload, which has no null slot, with both flags fixed to true
        // rather than taken from the caller.
        getDataFromServerByPost(NetConstantValue.getGoodsInfoUrl(), json, true,
                true, new CallBack() {

                    @Override
                    public void onFailure(String error, ErrorType errorType,
                                          int errorCode) {
                        // The server's error string is dropped; the caller receives the endpoint
                        // URL in its place, with the error type and code passed through unchanged.
                        callBack.onFailure(NetConstantValue.getGoodsInfoUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        // The header argument is ignored; only the body is mapped, into
                        // ResProGroupBean.
                        callBack.onSuccess(GsonUtil.json2bean(result, ResProGroupBean.class));
                    }
                });

    }

    //商品列表
    public void getGoodsList(JSONObject json, boolean isHead, final BaseNetCallBack<ResProGroupListBean> callBack) {
        // The caller's isHead feeds the first flag and the last is fixed to true. Every
        // six-argument call in this class passes null between the body and the flags.
        getDataFromServerByPost(NetConstantValue.getGoodsListUrl(), json, null, isHead,
                true, new CallBack() {

                    @Override
                    public void onFailure(String error, ErrorType errorType,
                                          int errorCode) {
                        callBack.onFailure(NetConstantValue.getGoodsListUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, ResProGroupListBean.class));
                    }
                });

    }

    //行情详情页获取商品列表

    public void getMarketList(JSONObject jsonObject, boolean isHead, final BaseNetCallBack<ResProGroupListBean> callBack) {
        // Same request shape and ResProGroupListBean result as getGoodsList; only the URL from
        // NetConstantValue differs.
        getDataFromServerByPost(NetConstantValue.getMarketListUrl(), jsonObject, null, isHead,
                true, new CallBack() {
                    @Override
                    public void onFailure(String error, ErrorType errorType, int errorCode) {
                        callBack.onFailure(NetConstantValue.getMarketListUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {

                        callBack.onSuccess(GsonUtil.json2bean(result, ResProGroupListBean.class));
                    }
                });
    }


    public void getProSetList(JSONObject json, boolean isHead, final BaseNetCallBack<ResProGroupListBean> callBack) {
        // Passes false as the last flag, and the adapter below also overrides onLogout.
        getDataFromServerByPost(NetConstantValue.getProSetListUrl(), json, null, isHead,
                false, new CallBack() {

                    @Override
                    public void onFailure(String error, ErrorType errorType,
                                          int errorCode) {
                        callBack.onFailure(NetConstantValue.getProSetListUrl(), errorType, errorCode);
                    }


                    @Override
                    public void onLogout() {
                        // Relays NetBase's logout notice to the caller's BaseNetCallBack, which
                        // the other methods in this class do not do.
                        callBack.onLogout();
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, ResProGroupListBean.class));
                    }
                });

    }


    public void getProSetting(JSONObject json, final BaseNetCallBack<ResProSettingBean> callBack) {
        // Both flags are fixed to true, so unlike getGoodsList the caller cannot choose them.
        getDataFromServerByPost(NetConstantValue.getProSettingUrl(), json, null, true,
                true, new CallBack() {

                    @Override
                    public void onFailure(String error, ErrorType errorType,
                                          int errorCode) {
                        callBack.onFailure(NetConstantValue.getProSettingUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, ResProSettingBean.class));
                    }
                });

    }


    //添加删除自选
    public void setMyPro(JSONObject json, boolean showProgress, final BaseNetCallBack<ResponseBean> callBack) {
        // The caller's showProgress feeds the first flag; success is parsed as a generic
        // ResponseBean.
        getDataFromServerByPost(NetConstantValue.getProSetUrl(), json, null, showProgress,
                true, new CallBack() {

                    @Override
                    public void onFailure(String error, ErrorType errorType,
                                          int errorCode) {
                        callBack.onFailure(NetConstantValue.getProSetUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, ResponseBean.class));
                    }
                });

    }
}
