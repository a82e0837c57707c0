/*
 * Base class for network requests: subclasses call the protected GET or POST helpers with a URL, a
 * JSON body, an optional view to disable while the request runs, and a CallBack that receives the
 * raw response text. Each helper first checks connectivity, optionally shows a loading dialog,
 * then sends through the shared xUtils HttpUtils and reports through the callback. POST bodies are
 * wrapped in a common envelope with token, user and device fields. POST responses carrying
 * auth-related error codes start a token refresh in getAccess, which either replays the request or
 * logs the user out; repeatCount holds the retry count shared by these refreshes.
 */
package com.elvilix.operate.net.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.app.base.MyApplication;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.ResAccessTokenBean;
import com.elvilix.operate.net.api.AccessToken;
import com.elvilix.operate.utils.LogUtil;
import com.elvilix.operate.utils.ToastUtil;
import com.elvilix.operate.utils.UserUtil;
import com.elvilix.operate.utils.Utils;
import com.elvilix.operate.utils.ViewUtil;

import java.io.File;
import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**    所有网络操作的父类 */
public abstract class NetBase {

    /**
     * Used for resources, toasts and connectivity checks, and cast to Activity for the loading
     * dialog, so it must be an Activity whenever isDialog is true.
     */
    protected Context mContext;
    /**
     * Fetched once in init from XUtilsManager; every request from this instance is sent through
     * it.
     */
    private HttpUtils mHttpUtils;
    /** 获取令牌失败的重试次数 */
    int repeatCount = 0;

    /**
     * init runs here, so a request helper can be called right after construction.
     */
    public NetBase(Context context) {
        mContext = context;
        this.init();
    }

    /**
     * Reported to CallBack.onFailure: NO_NETWORK when the connectivity check fails before sending,
     * FAILED when the transport reports an error, and ERROR when a response arrived but was
     * rejected or handling it threw.
     */
    public enum ErrorType {
        /** 返回数据出错 */
        ERROR,
        /** 没网络 */
        NO_NETWORK,
        /** NET提交失败 */
        FAILED
    }

    private void init() {
        mHttpUtils = XUtilsManager.getInstance(mContext).getHttpUtils();
    }

    /** GET请求数据 */
    protected void getDataFromServerByGet(final String url, final JSONObject json,
                                          final View view, final boolean isDialog,
                                          final boolean noCache,
                                          final CallBack callBack) {
        // With no active network nothing is sent: the user sees a toast, the callback gets
        // NO_NETWORK with code -1000, and the view is re-enabled.
        if (!NetCheck.isNetConnected(mContext)) {
            ToastUtil.showToast(mContext, R.string.check_network);
            callBack.onFailure("", ErrorType.NO_NETWORK, -1000);
            if (view != null) {
                view.setEnabled(true);
            }
            return;
        }
        // The dialog is dismissed by the static ViewUtil.cancelLoadingDialog in the completion
        // handlers below.
        if (isDialog) {
            String ret = mContext.getResources().getText(R.string.loading).toString();
            ViewUtil.createLoadingDialog((Activity) mContext, ret, false);
        }
        StringEntity entity = null;
        try {
            LogUtil.d("ret", "url = " + url + ";  json = " + json);

            // The JSON is attached as a UTF-8 body entity even on GET; if the charset is rejected,
            // entity stays null and is set that way.
            entity = new StringEntity(json.toString(),"UTF-8");
        } catch (UnsupportedCharsetException e) {
            MobclickAgent.reportError(mContext, LogUtil.getException(e));
            e.printStackTrace();
        }
        RequestParams requestParams = new RequestParams();
        requestParams.setBodyEntity(entity);
       // Sets the cache expiry to zero on the shared HttpUtils, not on this request's params, so
       // it has to happen before send; when noCache is false the expiry is left as previously
       // configured.
       if(noCache) mHttpUtils.configCurrentHttpCacheExpiry(0);

        // Unlike POST, GET does not check the body for a success flag or error code; any HTTP
        // success is handed to the callback as is.
        mHttpUtils.send(HttpRequest.HttpMethod.GET, url, requestParams, new RequestCallBack<String>() {

            // Runs when sending starts; the view stays disabled until a completion handler
            // re-enables it.
            @Override
            public void onStart() {
                if (view != null) {
                    view.setEnabled(false);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                try {
                    if (view != null) {
                        view.setEnabled(true);
                    }
                    LogUtil.d("ret", "failed: url = " + url + " ; m = " + s);
                    // Transport failures report FAILED with -1000 and, unlike POST, show no error
                    // toast here.
                    callBack.onFailure("", ErrorType.FAILED, -1000);
                    ViewUtil.cancelLoadingDialog();
                } catch (Exception ex) {
                    ViewUtil.cancelLoadingDialog();
                    ex.printStackTrace();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // An exception thrown by callBack.onSuccess is caught below and turned into
                // onFailure with ERROR and code -1, passing the raw result.
                try {
                    if (view != null) {
                        view.setEnabled(true);
                    }
                    String result = responseInfo.result;
                    LogUtil.d("ret", "url = " + url + ";  result = " + result);
                    //_____________________数据解析，请在子类实现___________________________________
                    callBack.onSuccess(result,url);
                    //_______________________end_______________________________
                    ViewUtil.cancelLoadingDialog();
                } catch (Exception ex) {
                    // The nested try keeps an exception from the callback's onFailure inside this
                    // handler, and the dialog is still dismissed.
                    try {
                        String result = responseInfo.result;
                        callBack.onFailure(result, ErrorType.ERROR, -1);
                        MobclickAgent.reportError(mContext, LogUtil.getException(ex));
                        ViewUtil.cancelLoadingDialog();
                        ex.printStackTrace();
                    } catch (Exception ex1) {
                        ViewUtil.cancelLoadingDialog();
                        ex1.printStackTrace();
                    }

                }
            }
        });

    }

    /** 数据重试3次不成功，就注销 */
    private void getAccess(final String url,final JSONObject json,
                           final View view, final boolean isNotNeedLogin,
                           final CallBack callBack,final int dataErroCode,final String result) {

        // Requests a new access token. On success the stored user info is replaced; on failure the
        // same call repeats until repeatCount reaches 3. So at most four token requests are made:
        // failures at counts 0, 1 and 2 retry, and the failure at 3 gives up.
        AccessToken access = new AccessToken(mContext);

        access.getAccessToken(new BaseNetCallBack<ResAccessTokenBean>() {

            @Override
            public void onSuccess(ResAccessTokenBean resAccessTokenBean) {
                //_____________________数据解析，请在子类实现___________________________________
                UserUtil.setUserInfo(mContext,resAccessTokenBean);
                // Reset so the next refresh on this instance starts with the full retry budget.
                repeatCount = 0;
                // The original POST is replayed with the unwrapped body, which is wrapped again
                // with the new token. The replay passes false for isDialog and isNotNeedLogin, so
                // no second dialog appears, and a repeated auth error on the replay goes to the
                // logout branch.
                if(isNotNeedLogin){
                    getDataFromServerByPost(url,json,view,false,false,callBack);
                }else{
                    // For requests that need a login, a new token does not resume them: the caller
                    // gets onLogout and the app logs out, unless the failing request was the
                    // logout URL itself.
                    callBack.onLogout();
                    ViewUtil.cancelLoadingDialog();
                    if(!(url.equals(NetConstantValue.getLogoutUrl()))){
                        MyApplication app = (MyApplication) mContext.getApplicationContext();
                        app.logout(mContext);
                    }
                }
                //_____________________end______________________________________
            }

            @Override
            public void onFailure(String msg, ErrorType errorType, int errorCode) {

                // Recursion re-enters getAccess with the same arguments; repeatCount is the only
                // thing that changes between attempts.
                if (repeatCount<3) {
                    repeatCount++;
                    getAccess(url,json,view,isNotNeedLogin,callBack,dataErroCode,result);
                } else {
                    repeatCount = 0;
                    callBack.onLogout();
                    ViewUtil.cancelLoadingDialog();

                    // After the last failure, onLogout is always called. Requests that need no
                    // login only show a toast with the URL and error code, while others log the
                    // app out unless the URL is the logout URL.
                    if(isNotNeedLogin){
                        ToastUtil.showToast(mContext,mContext.getResources().getString(R.string.servicefaile) + url + " Code:"+errorCode);
                    }else{
                        if(!(url.equals(NetConstantValue.getLogoutUrl()))){
                            MyApplication app = (MyApplication) mContext.getApplicationContext();
                            app.logout(mContext);
                        }
                    }
                }
            }

        });
    }

    /** 带View的POST操作 */
    protected void getDataFromServerByPost(final String url, final JSONObject reqjson,
                                         final View view ,final boolean isDialog,
                                         final boolean isNotNeedLogin,
                                         final CallBack callBack) {

        // Offline handling is the same as in GET: a toast, NO_NETWORK with -1000, and the view
        // re-enabled.
        if (!NetCheck.isNetConnected(mContext)) {
            ToastUtil.showToast(mContext, R.string.check_network);
            callBack.onFailure("", ErrorType.NO_NETWORK, -1000);
            if (view != null) {
                view.setEnabled(true);
            }
            return;
        }

        if (isDialog) {
            String ret = mContext.getResources().getText(R.string.loading).toString();
            ViewUtil.createLoadingDialog((Activity) mContext, ret, false);
        }

        StringEntity entity = null;
        JSONObject json = null;

        // The access-token request is sent as given; every other body is wrapped by
        // getRequestJson, with the caller's JSON under data.
        if(!(url.equals(NetConstantValue.getAccessUrl()))){
            json = getRequestJson(reqjson);
        }else{
            json = reqjson;
        }

        try {
            // Logs the caller's unwrapped JSON, not the envelope actually sent.
            LogUtil.d("ret", "url = " + url + ";  json = " + reqjson);

            entity = new StringEntity(json.toString(),"UTF-8");
        } catch (UnsupportedCharsetException e) {
            MobclickAgent.reportError(mContext, LogUtil.getException(e));
            e.printStackTrace();
        }

        RequestParams requestParams = new RequestParams();

        //头像、内容
        if((url.equals(NetConstantValue.getPostEditUrl())) || (url.equals(NetConstantValue.getUserHeadUrl()))){

            // For the post-edit and user-head URLs, a non-empty imgPath switches the request to
            // multipart form fields built by tempImgPatch, and the JSON entity above is not sent.
            // Without imgPath these URLs send the JSON entity like the others.
            if(!(reqjson.optString("imgPath").isEmpty())){
                tempImgPatch(reqjson,requestParams);
            }else{
                requestParams.setBodyEntity(entity);
            }

        }else{
            requestParams.setBodyEntity(entity);
        }

        mHttpUtils.send(HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                if (view != null) {
                    view.setEnabled(false);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                try {
                    if (view != null) {
                        view.setEnabled(true);
                    }
                    //    返回错误码 出错的话弹吐司
                    LogUtil.d("ret", "failed: url = " + url + " ; m = " + s);

                    // The callback gets FAILED with -1000 whether or not a toast follows.
                    callBack.onFailure("", ErrorType.FAILED, -1000);

                    // The access-token URL shows no toast here because getAccess handles its
                    // failures. Other URLs show a toast through DealWithErrorUtils, which displays
                    // the parsed server message or, when parsing throws, the generic
                    // service-failure text.
                    if(!(url.equals(NetConstantValue.getAccessUrl()))){
                        DealWithErrorUtils.dealWithErrorCode(mContext, "", -1000);
                    }

                    ViewUtil.cancelLoadingDialog();
                } catch (Exception ex) {
                    ViewUtil.cancelLoadingDialog();
                    ex.printStackTrace();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {

                    if (view != null) {
                        view.setEnabled(true);
                    }
                    String result = responseInfo.result;
                    LogUtil.d("ret", "url = " + url + ";  result = " + result);

                    // Success is judged from the body by GsonUtil.isSuccess, not from the HTTP
                    // status.
                    if (GsonUtil.isSuccess(result)) {
                        //_____________________数据解析，请在子类实现___________________________________
                        callBack.onSuccess(result,url);
                        //_______________________end_______________________________
                    } else {

                        int errorCode =  GsonUtil.getErrorCode(result);

                        // These body error codes are treated as token problems: the stored user
                        // info is cleared and getAccess refreshes the token, then replays the
                        // request or logs out. The early return skips cancelLoadingDialog, so the
                        // dialog stays up until the replay or getAccess dismisses it.
                        if(errorCode == 400 || errorCode == 401 || errorCode == 402
                                || errorCode == 403 || errorCode == 500){

                            UserUtil.clearUserInfo(mContext);
                            getAccess(url,reqjson,view,isNotNeedLogin,callBack,errorCode,result);
                            return;

                        }

                        // Any other error code shows the server message as a toast (unless the
                        // code is -2) and reports ERROR with that code.
                        DealWithErrorUtils.dealWithErrorCode(mContext, result, errorCode);
                        callBack.onFailure(result, ErrorType.ERROR, GsonUtil.getErrorCode(result));
                    }
                    ViewUtil.cancelLoadingDialog();
                } catch (Exception ex) {
                    // Runs if parsing or the callback threw. The callback still gets ERROR with
                    // the code parsed from the raw result, and a toast is requested with an empty
                    // result and code 505.
                    try {
                        //    返回错误码 出错的话弹吐司
                        String result = responseInfo.result;
                        callBack.onFailure(result, ErrorType.ERROR, GsonUtil.getErrorCode(result));
                        DealWithErrorUtils.dealWithErrorCode(mContext, "", 505);

                        MobclickAgent.reportError(mContext, LogUtil.getException(ex));
                        ex.printStackTrace();
                        ViewUtil.cancelLoadingDialog();
                    } catch (Exception ex1) {
                        ViewUtil.cancelLoadingDialog();
                        ex1.printStackTrace();
                    }
                }
            }
        });

    }

    /** 不带View的POST操作 */
    protected void getDataFromServerByPost(String url, JSONObject json,
                                           boolean isDialog, boolean isNotNeedLogin,
                                           CallBack callBack) {
        // Overload for callers with no view to disable; it passes null, which each view step above
        // checks.
        getDataFromServerByPost(url, json, null, isDialog, isNotNeedLogin,callBack);
    }

    /** 临时的传图解决方案 */
    private void tempImgPatch(JSONObject json,RequestParams requestParams){

        // Multipart form of the envelope: the same fields as getRequestJson are sent as form
        // parameters, with the caller's JSON as a string in data and the image file as img with
        // type image/png. app_id falls back to the application's id when the JSON has none or an
        // empty one.
        requestParams.addBodyParameter("app_id", json.optString("app_id").isEmpty()
                ? ((MyApplication)mContext.getApplicationContext()).getAppId() : json.optString("app_id"));
        requestParams.addBodyParameter("client_id", NetConstantValue.CLIENTID);
        requestParams.addBodyParameter("token", UserUtil.getToken(mContext));
        requestParams.addBodyParameter("user_id",UserUtil.getUid(mContext));
        requestParams.addBodyParameter("uuid", Utils.getUUID(mContext));
        requestParams.addBodyParameter("version",getVersion());
        requestParams.addBodyParameter("data",json.toString());

        if(!(json.optString("imgPath").isEmpty())){
            requestParams.addBodyParameter("img",new File(json.optString("imgPath")),"image/png");
        }
    }

    /** 获取基本请求配置 */
    private JSONObject getRequestJson(JSONObject json) {

        // Builds the envelope and nests the caller's JSON under data as an object, not a string.
        // If a put throws JSONException, the partly filled envelope is still returned.
        JSONObject jsonRet = new JSONObject();

        try {

            jsonRet.put("client_id", NetConstantValue.CLIENTID );
            jsonRet.put("token", UserUtil.getToken(mContext));
            jsonRet.put("user_id",UserUtil.getUid(mContext));
            jsonRet.put("uuid", Utils.getUUID(mContext));
            jsonRet.put("version",getVersion());
            // optString gives an empty string for a missing key, so a missing or empty app_id both
            // take the application's id.
            jsonRet.put("app_id", json.optString("app_id").isEmpty()
                    ? ((MyApplication)mContext.getApplicationContext()).getAppId() : json.optString("app_id"));
            jsonRet.put("data",json);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonRet;
    }

    /** 获取version字段 */
    protected String getVersion(){

        // Returned unchanged if the package lookup throws, so the version field then carries Fail.
        String version = "Fail";

        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            version = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return version;
    }

}
