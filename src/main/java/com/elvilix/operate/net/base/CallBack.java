/*
 * Raw-string callback used by NetBase: onSuccess receives the response text and the request URL,
 * and onLogout is optional to override.
 */
package com.elvilix.operate.net.base;

/**    网络加载回调接口    */
public abstract class CallBack {

    public abstract void onSuccess(String result, String url);

    public void onLogout(){};

    public abstract void onFailure(String msg, NetBase.ErrorType errorType, int errorCode);
}
