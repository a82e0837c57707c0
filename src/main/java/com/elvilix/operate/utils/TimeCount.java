/*
 * Counts down from millisInFuture in countDownInterval steps, updating the view on each tick and
 * once more at the end.
 */
package com.elvilix.operate.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * A count-down. With a TextView it disables the view and shows the seconds left, then enables it with finishText.
 */
public class TimeCount extends CountDownTimer {
    private TextView tv;
    private String finishText;

    /**
     * With no view, tv stays null and both callbacks do nothing.
     */
    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public TimeCount(TextView tv, long millisInFuture, long countDownInterval, String finishText) {
        super(millisInFuture, countDownInterval);
        this.tv = tv;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (tv != null) {
            tv.setEnabled(false);
            // Shows whole seconds by integer division: 59,999 ms left shows "59秒".
            tv.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    public void onFinish() {
        if (tv != null) {
            tv.setEnabled(true);
            tv.setText(finishText);
        }
    }

    public void finishTimeCount() {
        // CountDownTimer.cancel does not call onFinish, so a bound view keeps its disabled state
        // and its last count.
        cancel();
    }
}
