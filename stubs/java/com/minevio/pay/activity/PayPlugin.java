package com.minevio.pay.activity;

import android.app.Activity;
import android.widget.Toast;

import com.minevio.pay.bean.RequestMsg;

/**
 * Stand-in for the pay SDK's payment screen (billing is not rebuilt here): it always answers unpaid, so the
 * "wechat_pay_success_action" broadcast is never sent.
 */
public class PayPlugin {
    public static void a(Activity activity, RequestMsg msg) {
        Toast.makeText(activity, "未支付", Toast.LENGTH_SHORT).show();
    }
}
