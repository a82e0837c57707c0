/*
 * Groups the trading, recharge, order and Integral requests that callers make through NetBase.
 * Nearly every method POSTs the caller's JSON to a URL from NetConstantValue, maps the response
 * string into a model with GsonUtil.json2bean, and reports failures with the endpoint URL in place
 * of the error text. getMarketFromFx is the exception: it sends a GET, expects a bare JSON array
 * and wraps it under a list key before mapping. Calls that pass false as the last boolean flag
 * also relay onLogout, while those passing true do not. getAppList has an overload that defaults
 * its first flag to false.
 */
package com.elvilix.operate.net.api;

import android.content.Context;

import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.BeforeRechargeModel;
import com.elvilix.operate.model.FxGroupListBean;
import com.elvilix.operate.model.HangProModel;
import com.elvilix.operate.model.IntegralDetailsModel;
import com.elvilix.operate.model.IntegralHistoryModel;
import com.elvilix.operate.model.IntegralMallModel;
import com.elvilix.operate.model.ResAppListBean;
import com.elvilix.operate.model.ResCreateProBean;
import com.elvilix.operate.model.ResHistoryOrderListBean;
import com.elvilix.operate.model.ResIndexActivityBean;
import com.elvilix.operate.model.ResNoManualOrderBean;
import com.elvilix.operate.model.ResPayTypeBean;
import com.elvilix.operate.model.ResRechargeActivityListBean;
import com.elvilix.operate.model.ResStringModel;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.CallBack;
import com.elvilix.operate.net.base.GsonUtil;
import com.elvilix.operate.net.base.NetBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 交易相关请求接口
 */

public class TradeAction extends NetBase {

    /**
     * The Context goes straight to NetBase; no fields are declared in this class.
     */
    public TradeAction(Context context) {
        super(context);
    }

    /**
     * 获取对应商品指定时间段的K线图
     *
     * @param goodId   商品id
     * @param priceMin 时间参数（时间戳）
     * @param json     参数
     * @param callBack 数据回调接口
     */
    public void getMarketFromFx(String goodId, final long priceMin, JSONObject json,
                                boolean isHead, final BaseNetCallBack<FxGroupListBean> callBack) {
        // Unlike the other requests this is a GET, with goodId and priceMin built into the URL by
        // NetConstantValue. goodId is captured by the callback without being final, which compiles
        // only because it is never reassigned.
        getDataFromServerByGet(NetConstantValue.getFxMarketUrl(goodId, priceMin), json,
                null, isHead, true, new CallBack() {
                    @Override
                    public void onFailure(String error, ErrorType errorType, int errorCode) {
                        // The URL is rebuilt from the same goodId and priceMin, so the caller can
                        // tell which goodId and priceMin the failure belongs to.
                        callBack.onFailure(NetConstantValue.getFxMarketUrl(goodId, priceMin),
                                errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        try {
                            // The body is expected to be a top-level JSON array; any other body
                            // throws JSONException and goes to the catch below.
                            JSONArray jsonArray = new JSONArray(result);
                            // This json is a new local object that shadows the request parameter
                            // of the same name inside this callback.
                            JSONObject json = new JSONObject();
                            // Wraps the array under the key list so it maps onto FxGroupListBean.
                            // For example, a body of [{...},{...}] becomes {"list":[{...},{...}]}
                            // before parsing.
                            json.put("list", jsonArray);
                            callBack.onSuccess(GsonUtil.json2bean(json.toString(), FxGroupListBean.class));

                        } catch (JSONException e) {
                            // A body that is not a JSON array is reported as ErrorType.ERROR with
                            // code -1 and the same URL, so the caller sees an ordinary failure
                            // instead of an exception.
                            callBack.onFailure(NetConstantValue.getFxMarketUrl(goodId, priceMin), ErrorType.ERROR, -1);
                            // The stack trace is printed only after the caller has already been
                            // notified of the failure.
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 获取APP列表
     *
     * @param jsonObject
     */
    public void getAppList(JSONObject jsonObject, BaseNetCallBack<ResAppListBean> back) {
        // Defaults the first flag to false and delegates to the three-argument overload.
        getAppList(jsonObject, false, back);
    }

    public void getAppList(JSONObject jsonObject, boolean isShow, final BaseNetCallBack<ResAppListBean> callBack) {
        // isShow feeds the first flag; the last is fixed to true, so this request does not relay
        // onLogout.
        getDataFromServerByPost(NetConstantValue.getAppListUrl(), jsonObject, null, isShow,
                true, new CallBack() {

                    @Override
                    public void onFailure(String error, ErrorType errorType,
                                          int errorCode) {
                        // The caller gets the app-list URL in place of the server's error string.
                        callBack.onFailure(NetConstantValue.getAppListUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, ResAppListBean.class));
                    }
                });
    }

    /**
     * 设置挂单止盈止损
     *
     * @param jsonObject
     * @param callBack
     */
    public void setOrderPrice(JSONObject jsonObject, final BaseNetCallBack<ResponseBean> callBack) {
        // Fixes the first flag to true and the last to false; with false as the last flag, this
        // adapter also overrides onLogout.
        getDataFromServerByPost(NetConstantValue.getSetOrderPriceUrl(), jsonObject, null, true,
                false, new CallBack() {

                    @Override
                    public void onFailure(String error, ErrorType errorType,
                                          int errorCode) {
                        // As in each onFailure here, the error string is dropped and the URL is
                        // fetched again from NetConstantValue. The reported URL matches the
                        // request only while that getter returns the same value on each call.
                        callBack.onFailure(NetConstantValue.getSetOrderPriceUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onLogout() {
                        // Relays NetBase's logout notice to the caller unchanged.
                        callBack.onLogout();
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, ResponseBean.class));
                    }
                });
    }

    /**
     * 获取首页滑动视图数据
     *
     * @param json
     * @param callBack
     */
    public void getIndexActivity(JSONObject json, final BaseNetCallBack<ResIndexActivityBean> callBack) {
        // Five-argument overload with the flags false, true and no null slot; only failure and
        // success are forwarded.
        getDataFromServerByPost(NetConstantValue.getIndexActivityUrl(), json, false,
                true, new CallBack() {
                    @Override
                    public void onFailure(String error, ErrorType errorType, int errorCode) {
                        callBack.onFailure(NetConstantValue.getIndexActivityUrl(),
                                errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        // The line break after GsonUtil. is only layout; this is the same
                        // json2bean call as elsewhere, producing ResIndexActivityBean.
                        callBack.onSuccess(GsonUtil.
                                json2bean(result, ResIndexActivityBean.class));
                    }
                });
    }

    /**
     * 获取充值活动
     *
     * @param json
     * @param callBack
     */
    public void getRechargeActivity(JSONObject json, final BaseNetCallBack<ResRechargeActivityListBean> callBack) {
        // Same flag pair, false then true, as getIndexActivity; the result is a
        // ResRechargeActivityListBean.
        getDataFromServerByPost(NetConstantValue.getRechargeActivityUrl(), json, false,
                true, new CallBack() {
                    @Override
                    public void onFailure(String error, ErrorType errorType, int errorCode) {
                        callBack.onFailure(NetConstantValue.getRechargeActivityUrl(),
                                errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.
                                json2bean(result, ResRechargeActivityListBean.class));
                    }
                });
    }

    /**
     * 获取充值账户类型列表
     *
     * @param json
     * @param callBack
     */
    public void getPayTypeList(JSONObject json, final BaseNetCallBack<ResPayTypeBean> callBack) {
        // Here both flags are true, in contrast to the two activity requests above.
        getDataFromServerByPost(NetConstantValue.getPayTypeUrl(), json, true,
                true, new CallBack() {
                    @Override
                    public void onFailure(String error, ErrorType errorType, int errorCode) {
                        callBack.onFailure(NetConstantValue.getPayTypeUrl(),
                                errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.
                                json2bean(result, ResPayTypeBean.class));
                    }
                });
    }


    /**
     * 充值前的判断
     *
     * @param jsonObject
     * @param callBack
     */

    public void getBeforeRecharge(JSONObject jsonObject, BaseNetCallBack<BeforeRechargeModel> callBack) {
        // Both flags are true. callBack is captured by the anonymous class without being final,
        // which compiles only because it is never reassigned.
        getDataFromServerByPost(NetConstantValue.getBeforeRechargeUrl(), jsonObject,
                true, true, new CallBack() {
                    @Override
                    public void onFailure(String error, ErrorType errorType, int errorCode) {
                        callBack.onFailure(NetConstantValue.getBeforeRechargeUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        // The response is mapped into BeforeRechargeModel; the header argument is
                        // unused.
                        callBack.onSuccess(GsonUtil.json2bean(result, BeforeRechargeModel.class));
                    }
                });
    }


    /**
     * 获取挂单购买列表
     *
     * @param jsonObject
     * @param callBack
     */
    public void getHangIngList(JSONObject jsonObject, boolean isShow, final BaseNetCallBack<ResNoManualOrderBean> callBack) {
        // The caller's isShow feeds the first flag and false fills the last, so onLogout is
        // relayed below. getHangHistoryList and getNoManualOrderList use the same shape.
        getDataFromServerByPost(NetConstantValue.getHangIngUrl(), jsonObject, isShow, false,
                new CallBack() {
                    @Override
                    public void onFailure(String error, ErrorType errorType, int errorCode) {
                        // Reports the value of getHangIngUrl with the original error type and
                        // code.
                        callBack.onFailure(NetConstantValue.getHangIngUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onLogout() {
                        callBack.onLogout();
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        // Parsed into ResNoManualOrderBean, the same model used by the
                        // hang-history and no-manual-order lists.
                        callBack.onSuccess(GsonUtil.json2bean(result, ResNoManualOrderBean.class));
                    }
                });
    }


    /**
     * 获取挂单历史记录
     *
     * @param jsonObject
     * @param callBack
     */
    public void getHangHistoryList(JSONObject jsonObject, boolean isShow, final BaseNetCallBack<ResNoManualOrderBean> callBack) {
        // Identical to getHangIngList apart from the URL, so callers can handle both results with
        // the same model.
        getDataFromServerByPost(NetConstantValue.getHangHistoryUrl(), jsonObject, isShow, false,
                new CallBack() {
                    @Override
                    public void onFailure(String error, ErrorType errorType, int errorCode) {
                        callBack.onFailure(NetConstantValue.getHangHistoryUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onLogout() {
                        // Logout is forwarded here as in the other calls that pass false as the
                        // last flag.
                        callBack.onLogout();
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, ResNoManualOrderBean.class));
                    }
                });
    }

    /**
     * 获取非手动平仓订单列表
     *
     * @param jsonObject
     * @param callBack
     */
    public void getNoManualOrderList(JSONObject jsonObject, boolean isShow, final BaseNetCallBack<ResNoManualOrderBean> callBack) {
        // The third request that maps into ResNoManualOrderBean; only the URL differs from
        // getHangIngList.
        getDataFromServerByPost(NetConstantValue.getNoManualOrderUrl(), jsonObject, isShow, false,
                new CallBack() {
                    @Override
                    public void onFailure(String error, ErrorType errorType, int errorCode) {
                        callBack.onFailure(NetConstantValue.getNoManualOrderUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onLogout() {
                        callBack.onLogout();
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, ResNoManualOrderBean.class));
                    }
                });
    }


    /**
     * 获取历史订单列表
     *
     * @param jsonObject
     * @param callBack
     */
    public void getOrderList(JSONObject jsonObject, boolean isFirst, final BaseNetCallBack<ResHistoryOrderListBean> callBack) {
        // Six-argument overload with null and the caller's isFirst as the first flag. The last
        // flag is false, so onLogout is overridden below.
        getDataFromServerByPost(NetConstantValue.getOrderListUrl(), jsonObject, null, isFirst,
                false, new CallBack() {

                    @Override
                    public void onFailure(String error, ErrorType errorType,
                                          int errorCode) {
                        callBack.onFailure(NetConstantValue.getOrderListUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onLogout() {
                        callBack.onLogout();
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        // History orders map into ResHistoryOrderListBean rather than
                        // ResNoManualOrderBean.
                        callBack.onSuccess(GsonUtil.json2bean(result, ResHistoryOrderListBean.class));
                    }
                });

    }


    /**
     * 手动平仓
     *
     * @param jsonObject
     * @param callBack
     */
    public void manualLiqui(JSONObject jsonObject, final BaseNetCallBack<ResponseBean> callBack) {
        // Five-argument overload with the first flag fixed to true and the last to false; the
        // caller cannot change either.
        getDataFromServerByPost(NetConstantValue.getManualLiquiUrl(), jsonObject, true,
                false, new CallBack() {

                    @Override
                    public void onFailure(String error, ErrorType errorType,
                                          int errorCode) {
                        // If the request fails, the caller sees the manual-liqui URL, not the
                        // error text.
                        callBack.onFailure(NetConstantValue.getManualLiquiUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onLogout() {
                        callBack.onLogout();
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        // Success is reported as a generic ResponseBean, the same type that
                        // setOrderPrice returns.
                        callBack.onSuccess(GsonUtil.json2bean(result, ResponseBean.class));
                    }
                });

    }


    /**
     * 下单
     *
     * @param json
     * @param callBack
     */
    public void createPro(JSONObject json, final BaseNetCallBack<ResCreateProBean> callBack) {
        // Flags are fixed to true and false after the null slot. This method and createHangPro
        // differ only in the URL, and both return ResCreateProBean.
        getDataFromServerByPost(NetConstantValue.getCreateProUrl(), json, null, true,
                false, new CallBack() {

                    @Override
                    public void onFailure(String error, ErrorType errorType,
                                          int errorCode) {
                        // Failure hands back the create-pro URL with the unchanged errorType and
                        // errorCode.
                        callBack.onFailure(NetConstantValue.getCreateProUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onLogout() {
                        callBack.onLogout();
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, ResCreateProBean.class));
                    }
                });
    }

    /**
     * 挂单下单
     *
     * @param json
     * @param callBack
     */
    public void createHangPro(JSONObject json, final BaseNetCallBack<ResCreateProBean> callBack) {
        // Same request shape as createPro, posted to the create-hang-pro URL instead.
        getDataFromServerByPost(NetConstantValue.getCreateHangProUrl(), json, null, true,
                false, new CallBack() {

                    @Override
                    public void onFailure(String error, ErrorType errorType,
                                          int errorCode) {
                        callBack.onFailure(NetConstantValue.getCreateHangProUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onLogout() {
                        callBack.onLogout();
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, ResCreateProBean.class));
                    }
                });
    }

    /**
     * 挂单管理修改
     *
     * @param jsonObject
     * @param callBack
     */
    public void getHangEdit(JSONObject jsonObject, boolean isShow, final BaseNetCallBack<ResCreateProBean> callBack) {
        // The caller's isShow feeds the first flag; the last is false, so logout is relayed. The
        // result shares ResCreateProBean with the two create calls.
        getDataFromServerByPost(NetConstantValue.getHangEditUrl(), jsonObject, isShow,
                false, new CallBack() {

                    @Override
                    public void onFailure(String error, ErrorType errorType,
                                          int errorCode) {
                        callBack.onFailure(NetConstantValue.getHangEditUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onLogout() {
                        callBack.onLogout();
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, ResCreateProBean.class));
                    }
                });
    }


    /**
     * 取消挂单
     *
     * @param jsonObject
     * @param isShow
     * @param callBack
     */
    public void getHangCancle(JSONObject jsonObject, boolean isShow, final BaseNetCallBack<HangProModel> callBack) {
        // Same flag pattern as getHangEdit, but success is parsed into HangProModel instead of
        // ResCreateProBean.
        getDataFromServerByPost(NetConstantValue.getHangCancleUrl(), jsonObject, isShow, false,
                new CallBack() {

                    @Override
                    public void onFailure(String error, ErrorType errorType,
                                          int errorCode) {
                        // Failure reports the URL from getHangCancleUrl.
                        callBack.onFailure(NetConstantValue.getHangCancleUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onLogout() {
                        callBack.onLogout();
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, HangProModel.class));
                    }
                });
    }


    /**
     * 积分兑换
     *
     * @param jsonObject
     * @param callBack
     */
    public void getIntegralExchange(JSONObject jsonObject, BaseNetCallBack<ResStringModel> callBack) {
        // The four Integral requests (exchange, details, mall and history) all use the
        // five-argument overload with both flags true, and none of them relays onLogout.
        getDataFromServerByPost(NetConstantValue.getIntegralExchangeUrl(), jsonObject,
                true, true, new CallBack() {
                    @Override
                    public void onFailure(String error, ErrorType errorType, int errorCode) {
                        callBack.onFailure(NetConstantValue.getIntegralExchangeUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        // Exchange results map into ResStringModel.
                        callBack.onSuccess(GsonUtil.json2bean(result, ResStringModel.class));
                    }
                });
    }

    /**
     * 获取积分明细
     *
     * @param jsonObject
     * @param callBack
     */
    public void getIntegralDetails(JSONObject jsonObject, BaseNetCallBack<IntegralDetailsModel> callBack) {
        // The request and the failure report both call NetConstantValue.getIntegralDetailslUrl, so
        // any change to that getter affects both.
        getDataFromServerByPost(NetConstantValue.getIntegralDetailslUrl(), jsonObject,
                true, true, new CallBack() {
                    @Override
                    public void onFailure(String error, ErrorType errorType, int errorCode) {
                        callBack.onFailure(NetConstantValue.getIntegralDetailslUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, IntegralDetailsModel.class));
                    }
                });
    }


    /**
     * 获取积分兑换列表
     *
     * @param jsonObject
     * @param callBack
     */
    public void getIntegralMall(JSONObject jsonObject, BaseNetCallBack<IntegralMallModel> callBack) {
        // Same flags as the other Integral requests; the response maps into IntegralMallModel.
        getDataFromServerByPost(NetConstantValue.getIntegralMallUrl(), jsonObject,
                true, true, new CallBack() {
                    @Override
                    public void onFailure(String error, ErrorType errorType, int errorCode) {
                        callBack.onFailure(NetConstantValue.getIntegralMallUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, IntegralMallModel.class));
                    }
                });
    }


    /**
     * 获取积分历史数据
     *
     * @param jsonObject
     * @param callBack
     */
    public void getIntegralHistory(JSONObject jsonObject, BaseNetCallBack<IntegralHistoryModel> callBack) {
        // The last of the Integral requests: failure reports the history URL, and success yields
        // an IntegralHistoryModel.
        getDataFromServerByPost(NetConstantValue.getIntegralHistoryUrl(), jsonObject,
                true, true, new CallBack() {
                    @Override
                    public void onFailure(String error, ErrorType errorType, int errorCode) {
                        callBack.onFailure(NetConstantValue.getIntegralHistoryUrl(), errorType, errorCode);
                    }

                    @Override
                    public void onSuccess(String result, String header) {
                        callBack.onSuccess(GsonUtil.json2bean(result, IntegralHistoryModel.class));
                    }
                });
    }

}
