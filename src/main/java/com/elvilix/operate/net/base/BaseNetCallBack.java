/*
 * Typed result callback: onSuccess receives the parsed object, and onLogout does nothing unless
 * overridden.
 */
package com.elvilix.operate.net.base;

public abstract class BaseNetCallBack<T>{

    public abstract void onSuccess(T t);

    public void onLogout(){};

    public abstract void onFailure(String msg, NetBase.ErrorType errorType, int errorCode);
}
