/*
 * Wraps four POST requests on top of NetBase: the news, profit and NoviceFL lists, and a vote.
 * Each method sends the caller's JSON body, maps the response string into a bean with
 * GsonUtil.json2bean for onSuccess, and on failure passes the endpoint URL instead of the error
 * text. The three list calls use the six-argument overload with null and the fixed flags false,
 * true. vote alone uses the five-argument overload with both flags false and also forwards
 * onLogout.
 */
package com.elvilix.operate.net.api;

import android.content.Context;

import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.NewsListBean;
import com.elvilix.operate.model.ProfitListBean;
import com.elvilix.operate.model.ResVoteBean;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.CallBack;
import com.elvilix.operate.net.base.GsonUtil;
import com.elvilix.operate.net.base.NetBase;

import com.cyneno.invest.mvp.entity.NoviceFLBean;

import org.json.JSONObject;

/**
 * 讯息相关请求接口
 */

public class NewsAction extends NetBase {

    /**
     * The Context is handed straight to NetBase; no state is kept here.
     */
    public NewsAction(Context context) {
        super(context);
    }

    /**
     * 获取新闻讯息列表
     *
     * @param json
     * @param callBack
     */
    public void getNewsList(JSONObject json, final BaseNetCallBack<NewsListBean> callBack) {
        // Both flags are fixed, false then true, so the caller has no say over them for this list.
        getDataFromServerByPost(NetConstantValue.getNewsListUrl(), json, null, false,
                true, new CallBack() {

                    @Override
                    public void onFailure(String error, ErrorType errorType,
                                          int errorCode) {
                        // The error argument is discarded; the news-list URL is reported in its
                        // place with the type and code unchanged.
                        callBack.onFailure(NetConstantValue.getNewsListUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, NewsListBean.class));
                    }
                });

    }

    /**
     * 获取投票盈亏列表
     *
     * @param json
     * @param callBack
     */
    public void getProfitList(JSONObject json, final BaseNetCallBack<ProfitListBean> callBack) {
        // Same request shape as getNewsList; only the URL and the ProfitListBean result differ.
        getDataFromServerByPost(NetConstantValue.getProfitListUrl(), json, null, false,
                true, new CallBack() {

                    @Override
                    public void onFailure(String error, ErrorType errorType,
                                          int errorCode) {
                        callBack.onFailure(NetConstantValue.getProfitListUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, ProfitListBean.class));
                    }
                });

    }

    /**
     * 新手福利列表
     */
    public void getNoviceFLList(JSONObject json, final BaseNetCallBack<NoviceFLBean> callBack) {
        // NoviceFLBean comes from a different package than the other models used here, but it is
        // parsed the same way through GsonUtil.json2bean.
        getDataFromServerByPost(NetConstantValue.getNoviceFLListUrl(), json, null, false,
                true, new CallBack() {

                    @Override
                    public void onFailure(String error, ErrorType errorType,
                                          int errorCode) {
                        callBack.onFailure(NetConstantValue.getNoviceFLListUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, NoviceFLBean.class));
                    }
                });
    }

    /**
     * 投票
     *
     * @param json
     * @param callBack
     */
    public void vote(JSONObject json, final BaseNetCallBack<ResVoteBean> callBack) {
        // Passes false for both flags and, unlike the list calls, overrides onLogout, so a logout
        // notice raised during the vote reaches the caller.
        getDataFromServerByPost(NetConstantValue.getVoteUrl(), json, false,
                false, new CallBack() {

                    @Override
                    public void onFailure(String error, ErrorType errorType,
                                          int errorCode) {
                        callBack.onFailure(NetConstantValue.getVoteUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onLogout() {
                        callBack.onLogout();
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        // A successful vote is returned as ResVoteBean; the header string is
                        // ignored.
                        callBack.onSuccess(GsonUtil.json2bean(result, ResVoteBean.class));
                    }
                });

    }
}
