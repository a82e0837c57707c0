/*
 * Drives the password reset screen through two requests. getCode posts the mobile number to ask
 * for a reset code and shows a toast when the request succeeds. resetPassword posts the mobile
 * number, code and new password, and hands the server response to the view through onResetSuc.
 * Each call builds a fresh JSONObject body and a new UserAction on the given context, and the
 * class keeps no fields of its own.
 */
package com.cyneno.invest.mvp.presenter;

import android.content.Context;

import com.cyneno.invest.app.base.BasePresenter;
import com.cyneno.invest.mvp.contract.BackPwdContract;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码页面 Presenter 层实现
 */

public class BackPwdPresenter extends BasePresenter<BackPwdContract.View> implements BackPwdContract.Presenter {

    @Override
    public void getCode(final Context mContext, String mobile) {

        try {
            JSONObject jsonObject = new JSONObject();
            // The mobile number is the only field in the code request.
            jsonObject.put("mobile", mobile);

            new UserAction(mContext).getResetPwdCode(jsonObject, new BaseNetCallBack<ResponseBean>() {
                @Override
                public void onSuccess(ResponseBean entity) {
                    ToastUtil.showToast(mContext, "验证码发送成功");
                }

                @Override
                public void onFailure(String errMsg, NetBase.ErrorType type, int errCode) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void resetPassword(Context context, String mobile, String password, String code) {
        // Keys are fixed literals, so the three put calls differ only in the values the caller
        // supplies, e.g. mobile, the code received from getCode, and the new password.
        final JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("code", code);
            jsonObject.put("password", password);

            new UserAction(context).resetPwd(jsonObject, new BaseNetCallBack<ResponseBean>() {
                @Override
                public void onSuccess(ResponseBean responseBean) {
                    // The ResponseBean goes to the view unchanged, and no field of it is checked
                    // here.
                    mView.onResetSuc(responseBean);
                }

                @Override
                public void onFailure(String errMsg, NetBase.ErrorType type, int errCode) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
