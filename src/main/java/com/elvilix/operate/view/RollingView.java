/*
 * Shows activity titles in two TextViews that scroll upward one at a time every 3000 ms. A tap
 * opens the current entry's url, under its own title, in WebViewActivity. setData fills the list
 * once and, after 3000 ms, calls startAnim, whose MyThread posts alternating animation steps to
 * mHandler for the main thread. The animation end listeners advance mCurrentIndex and load the
 * next title into the row that has just moved off. The thread loops while isRoll is true, and it
 * is not tied to window attach or detach.
 */
package com.elvilix.operate.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyneno.invest.R;
import com.cyneno.invest.activity.WebViewActivity;
import com.elvilix.operate.model.ReActivitysModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 向上滚动的跑马灯
 */
public class RollingView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    /**
     * Two rows take turns. Each step slides one up and away while the other moves into the visible
     * place.
     */
    private TextView tv_below;
    private TextView tv_above;


    private TranslateAnimation aboveAnimDown;
    private TranslateAnimation aboveAnimUp;
    private TranslateAnimation belowAnimDown;
    private TranslateAnimation belowAnimUp;

    private int mLength;
    /**
     * mCurrentIndex counts finished steps, and mCurrentIndex % mLength is the entry in view after
     * each step.
     */
    private long mCurrentIndex;
    /**
     * Written only by startAnim, on the main thread.
     */
    private MyThread mThread;
    private boolean isRoll = true;

    /**
     * The Handler is built without a Looper, so it is bound to the thread that constructs the
     * view. The worker's posted steps therefore run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            startAnim();
        }
    };

    /**
     * 跑马灯数据
     */
    private List<ReActivitysModel> mList = new ArrayList<>();

    public RollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // attachToRoot is true, so the layout's children become children of this view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_rolling_textview, this, true);
        tv_above = view.findViewById(R.id.tv_above);
        tv_below = view.findViewById(R.id.tv_below);
        // Both rows open the same entry, chosen by mCurrentIndex.
        tv_above.setOnClickListener(this);
        tv_below.setOnClickListener(this);
        setAnimation();
    }

    /**
     * Indexes are used without wrapping. Any exception from get is caught and printed, leaving the
     * remaining text unchanged.
     */
    private void refreshView(int above, int below) {
        try {
            ReActivitysModel aboveData = mList.get(above);
            if (aboveData != null) {
                tv_above.setText(aboveData.getTitle());
            }
            ReActivitysModel belowData = mList.get(below);
            if (belowData != null) {
                tv_below.setText(belowData.getTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAnimation() {
        // Offsets are fractions of each row's own height. aboveAnimUp lifts the upper row one
        // height from its place and holds it there through fill-after.
        aboveAnimUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);

        aboveAnimUp.setDuration(1000);
        aboveAnimUp.setFillAfter(true);
        aboveAnimUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    // Example with A, B, C shown as A above and B below, and the index at 0: the
                    // index becomes 1 and the raised upper row gets list[2] = C, which slides back
                    // in next.
                    mCurrentIndex++;
                    ReActivitysModel bean = mList.get((int) (mCurrentIndex + 1) % mLength);
                    tv_above.setText(bean.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // aboveAnimDown returns the upper row from one height below to its layout place, so it
        // needs no fill-after.
        aboveAnimDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        aboveAnimDown.setDuration(1000);
        aboveAnimDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    mCurrentIndex++;
                    // Continuing the example, the index becomes 2 and the lower row gets list[3 %
                    // 3] = A.
                    ReActivitysModel bean = mList.get((int) (mCurrentIndex + 1) % mLength);
                    tv_below.setText(bean.getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        belowAnimUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        belowAnimUp.setDuration(1000);
        belowAnimUp.setFillAfter(true);

        // belowAnimDown moves the lower row from one height up to two heights up while the upper
        // row comes back. belowAnimUp earlier lifted it one height, from its layout place.
        belowAnimDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, -2.0f);

        belowAnimDown.setDuration(1000);
        belowAnimDown.setFillAfter(true);
    }

    /**
     * Each call starts a new MyThread. setData calls this once, on its first non-empty fill.
     */
    private void startAnim() {
        mThread = new MyThread();
        mThread.start();
    }

    @Override
    public void onClick(View v) {
        try {
            // A zero length would make the modulus below throw, so taps do nothing until data is
            // set.
            if (mLength > 0) {
                Intent mIntent = new Intent(mContext, WebViewActivity.class);
                Bundle mBundle = new Bundle();
                // Example: with the index at 5 and 3 entries, this opens entry 2.
                ReActivitysModel bean = mList.get((int) (mCurrentIndex % mLength));
                mBundle.putString("title", bean.getTitle());
                mBundle.putString("url", bean.getUrl());
                mIntent.putExtras(mBundle);
                mContext.startActivity(mIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    class MyThread extends Thread {
        @Override
        public void run() {
            // isRoll is checked once per 3000 ms cycle. After setRoll(false) the thread ends at
            // its next check, and setRoll(true) does not start a new one.
            while (isRoll) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The parity of mCurrentIndex is read when the step runs on the main
                        // thread, so it matches the last finished animation.
                        if (mCurrentIndex % 2 == 0) {
                            tv_above.startAnimation(aboveAnimUp);
                            tv_below.startAnimation(belowAnimUp);
                        } else {
                            tv_above.startAnimation(aboveAnimDown);
                            tv_below.startAnimation(belowAnimDown);
                        }
                    }
                });
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 设置数据
     *
     * @param mList
     */
    public void setData(List<ReActivitysModel> mList) {
        // Only a fill into an empty list draws the rows and schedules rolling. An empty argument
        // keeps the list empty, so the next call comes here again.
        if (this.mList.size() == 0) {
            this.mList.addAll(mList);
            mLength = mList.size();
            refreshView(0, 1);
            tv_above.setVisibility(VISIBLE);
            //发送启动轮播消息
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAnim();
                }
            }, 3000L);
        } else {
            // Later lists swap the data but keep mCurrentIndex and the current text. New titles
            // show up as animation ends load each next row.
            this.mList.clear();
            this.mList.addAll(mList);
            mLength = mList.size();
        }
    }

    /**
     * 设置是否滚动
     *
     * @param isRoll
     */
    public void setRoll(boolean isRoll) {
        this.isRoll = isRoll;
    }
}
