/*
 * Wraps three market-data POST calls on NetBase: K-line bars, foreign-exchange K-line bars and the
 * latest foreign-exchange quote. Callers pass their own JSONObject, and the two fx methods write
 * app_id, pro_code and, for bars, type into it before sending. This changes the caller's object
 * and overwrites any keys of those names. Each reply string is parsed with GsonUtil.json2bean, and
 * a failure hands the request URL, error type and code to the BaseNetCallBack.
 */
package com.elvilix.operate.net.api;

import android.content.Context;

import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.KLineListBean;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.ResProGroupBean;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.CallBack;
import com.elvilix.operate.net.base.GsonUtil;
import com.elvilix.operate.net.base.NetBase;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * K线与行情数据接口
 */
public class GetKLineData extends NetBase {

    public GetKLineData(Context context) {
        super(context);
    }

    /**
     * 获取K线数据
     *
     * @param json goods_id, pro_code, type (99 = 1 min, 2 = 5 min, 3 = 15 min, 4 = 30 min, 5 = 1 h, 8 = day)
     */
    public void getKLineData(JSONObject json, boolean isDialog, final BaseNetCallBack<KLineListBean> callBack) {
        // json is sent as given, so the caller must already have put goods_id, pro_code and type.
        getDataFromServerByPost(NetConstantValue.getKLineDataUrl(), json, isDialog, true, new CallBack() {

            @Override
            public void onFailure(String error, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getKLineDataUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String result, String header) {
                callBack.onSuccess(GsonUtil.json2bean(result, KLineListBean.class));
            }
        });
    }

    /**
     * 获取外汇K线数据: app_id, pro_code and type (length: "min1".."min60", "day") go into the json
     */
    public void getFxKLineData(String appId, String proCode, String length, JSONObject json,
                               boolean isDialog, final BaseNetCallBack<KLineListBean> callBack) {
        // A null json throws NullPointerException at the first put. A JSONException is only
        // printed, and the request still goes out with the keys put before it.
        try {
            json.put("app_id", appId);
            json.put("pro_code", proCode);
            // Here type carries text such as "min1" or "day", unlike the numeric codes that
            // getKLineData expects.
            json.put("type", length);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServerByPost(NetConstantValue.getFxKLineDataUrl(), json, isDialog, true, new CallBack() {

            @Override
            public void onFailure(String error, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getFxKLineDataUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String result, String header) {
                // Parsed into the same KLineListBean as getKLineData, so both bar sources reach
                // callers in one shape.
                callBack.onSuccess(GsonUtil.json2bean(result, KLineListBean.class));
            }
        });
    }

    /**
     * 获取外汇最新行情: app_id and pro_code go into the json; the callback gets the product from response.data
     */
    public void getFxPriceData(String appId, String proCode, JSONObject json,
                               boolean isDialog, final BaseNetCallBack<ProGroupBean> callBack) {
        // Same edits as in getFxKLineData, minus type, so the caller's json is changed in place.
        try {
            json.put("app_id", appId);
            json.put("pro_code", proCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServerByPost(NetConstantValue.getFxPriceDataUrl(), json, isDialog, true, new CallBack() {

            @Override
            public void onFailure(String error, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getFxPriceDataUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String result, String header) {
                // The caller gets the ProGroupBean from response.data, not the reply wrapper, so
                // it sees none of the reply's outer fields.
                callBack.onSuccess(GsonUtil.json2bean(result, ResProGroupBean.class).getResponse().getData());
            }
        });
    }
}
