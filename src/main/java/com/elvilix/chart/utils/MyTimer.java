/*
 * Extends CountDownTimer with tick and finish callbacks that do nothing. finishTimer posts a
 * message, and the handler then runs onFinish and cancel on the looper of the thread that built
 * the timer.
 */
package com.elvilix.chart.utils;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

/**
 * CountDownTimer的基本使用
 */
public class MyTimer extends CountDownTimer {


    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            onFinish();
            cancel();
        }
    };


    public MyTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

    }


    public void finishTimer() {
        mHandler.sendEmptyMessage(0);
    }
}
