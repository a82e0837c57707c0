/*
 * Shows an error toast for a failed response. The message is read from the body's response.message
 * through ResponseBean, or is the generic service-failure string if parsing throws. The toast is
 * skipped when the error code parsed from the body is -2.
 */
package com.elvilix.operate.net.base;

import android.content.Context;

import com.cyneno.invest.R;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.utils.ToastUtil;

/** 返回错误状态处理类    */
public class DealWithErrorUtils {

    public static void dealWithErrorCode(Context context,String result,int dataErroCode) {

        String ret;
        try {
            // Any exception here, including a missing response part, falls through to the generic
            // message.
            ResponseBean res = GsonUtil.json2bean(result, ResponseBean.class);
            ret =  res.getResponse().getMessage();
        } catch (Exception e) {
            ret = context.getResources().getString(R.string.servicefaile);
        }

        showErrorToast(context,GsonUtil.getErrorCode(result),ret);
    }

    /**   根据错误码判断是否显示错误信息    */
    private static void showErrorToast(Context context, int erroCode, String msg) {

        switch (erroCode) {
            case -2:
                //    错误码为-2时不弹吐司
                break;
            default:
                ToastUtil.showToast(context,msg);
        }
    }
}
