/*
 * Presenter for registration and login. Each request sends the phone number together with the
 * device's JPush registration id, which pushId reads at call time. The verification code request,
 * register and login each build a JSON body, send it through UserAction and forward a successful
 * response bean to the matching view callback. Failed responses leave every onFailure empty, so
 * the view is not notified. Exceptions thrown while building a request are only printed.
 */
package com.cyneno.invest.mvp.presenter;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.cyneno.invest.app.base.BasePresenter;
import com.cyneno.invest.mvp.contract.RegisterLoginContract;
import com.elvilix.operate.model.ResLoginBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterLoginPresenter extends BasePresenter<RegisterLoginContract.View> implements RegisterLoginContract.Presenter {
    /**
     * Asks for a verification code for the given number. The result reaches the view through
     * onCodeSuc.
     */
    @Override
    public void getCode(Context context, String phongNum) {
        try {
            JSONObject post = new JSONObject();
            post.put("mobile", phongNum);
            post.put("push_id", pushId(context));

            new UserAction(context).getCode(post, new BaseNetCallBack<ResponseBean>() {

                @Override
                public void onSuccess(ResponseBean resBean) {
                    mView.onCodeSuc(resBean);
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType errType, int code) {
                }

            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the number, the code the user received and the password, which goes under the
     * trade_password key, to register.
     */
    @Override
    public void regist(Context context, String phongNum, String pwd, String code) {
        try {
            JSONObject post = new JSONObject();
            post.put("mobile", phongNum);
            post.put("code", code);
            post.put("trade_password", pwd);
            post.put("push_id", pushId(context));
            new UserAction(context).register(post, new BaseNetCallBack<ResLoginBean>() {

                @Override
                public void onSuccess(ResLoginBean resBean) {
                    mView.onRegisterSuc(resBean);
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType errType, int code) {
                }

            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * isLogin is passed straight to UserAction.login. Unlike the other two methods, this catch
     * takes any Exception, not only JSONException.
     */
    @Override
    public void login(Context context, boolean isLogin, String phoneNum, String pwd) {
        try {
            JSONObject post = new JSONObject();
            post.put("mobile", phoneNum);
            post.put("password", pwd);
            post.put("push_id", pushId(context));
            new UserAction(context).login(post, isLogin, new BaseNetCallBack<ResLoginBean>() {

                @Override
                public void onSuccess(ResLoginBean resBean) {

                    mView.onLoginSuc(resBean);
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType errType, int code) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the registration id through the application context. If that call throws, the empty
     * string set above is returned, so request building goes on.
     */
    private String pushId(Context context) {
        String pushid = "";
        try {
            pushid = JPushInterface.getRegistrationID(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pushid;
    }

}
