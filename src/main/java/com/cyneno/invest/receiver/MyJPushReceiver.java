package com.cyneno.invest.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyneno.invest.app.base.MyApplication;
import com.elvilix.operate.model.MarketWaveModel;
import com.elvilix.operate.net.base.GsonUtil;
import com.elvilix.operate.utils.LogUtil;

import cn.jpush.android.api.JPushInterface;

/**
 * Receives the push service's custom messages. A message that holds a reminder (a MarketWaveModel) is a
 * market-wave alert; any other goes to the push popup with its extras (NotifyBean).
 */
public class MyJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "MyJPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        LogUtil.d(TAG, message + " " + extras);
        MyApplication application = (MyApplication) context.getApplicationContext();
        MarketWaveModel wave = message != null && message.trim().startsWith("{")
                ? GsonUtil.json2bean(message, MarketWaveModel.class) : null;
        if (wave != null && wave.getReminder() != null) {
            application.marketWaveDialog(message);
        } else {
            application.showDialog(message, extras, false);
        }
    }
}
