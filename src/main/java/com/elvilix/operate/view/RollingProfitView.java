/*
 * Shows a two-row notice ticker that moves to the next title every 3000 ms and opens the current
 * notice's url in WebViewActivity when tapped. setData fills the list once and schedules
 * startAnim. startAnim starts a background MyThread, and each loop of that thread posts one
 * animation step to mHandler so the views are touched on the main thread. Four TranslateAnimations
 * alternate by the parity of mCurrentIndex. Their end listeners advance the index and load the
 * next title into the row that has just moved away. onAttachedToWindow and onDetachedFromWindow
 * restart and stop the thread with the view's lifetime.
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
import com.cyneno.invest.mvp.entity.NoticeBean;
import com.elvilix.operate.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 向上滚动的跑马灯
 */
public class RollingProfitView extends LinearLayout implements View.OnClickListener {

    private Context mContext;

    /**
     * The two rows take turns. Each step slides one row up and away while the other takes the
     * visible place.
     */
    private View rl_below;
    private View rl_above;
    private TextView tv_above_name;
    private TextView tv_above_money;
    private TextView tv_above_content;
    private TextView tv_below_name;
    private TextView tv_below_money;
    private TextView tv_below_content;

    /**
     * These are built once in setAnimation and reused on every step. The Up pair runs when
     * mCurrentIndex is even, and the Down pair when it is odd.
     */
    private TranslateAnimation aboveAnimDown;
    private TranslateAnimation aboveAnimUp;
    private TranslateAnimation belowAnimDown;
    private TranslateAnimation belowAnimUp;

    /**
     * mLength mirrors mList.size() and is the modulus for all index wrapping. mCurrentIndex counts
     * finished steps, so mCurrentIndex % mLength is the item in view after each step.
     */
    private int mLength;
    private long mCurrentIndex;
    /**
     * It is volatile because the worker thread reads it in its loop condition while the main
     * thread clears it on detach.
     */
    private volatile MyThread mThread;
    private boolean isRoll = true;

    /**
     * The Handler is built without a Looper, so it is bound to the thread that constructs the
     * view. handleMessage ignores the message content and only calls startAnim, which is the path
     * onAttachedToWindow uses.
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
    private List<NoticeBean> mList = new ArrayList<>();

    public RollingProfitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // attachToRoot is true, so the layout's children are added to this LinearLayout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_rolling_profit, this, true);
        rl_above = view.findViewById(R.id.rl_above);
        rl_below = view.findViewById(R.id.rl_below);

        tv_above_name = view.findViewById(R.id.tv_above_name);
        tv_above_money = view.findViewById(R.id.tv_above_money);
        tv_above_content = view.findViewById(R.id.tv_above_content);
        tv_below_name = view.findViewById(R.id.tv_below_name);
        tv_below_money = view.findViewById(R.id.tv_below_money);
        tv_below_content = view.findViewById(R.id.tv_below_content);
        // Both rows open the same item, because onClick picks it by mCurrentIndex and not by which
        // row was tapped.
        rl_above.setOnClickListener(this);
        rl_below.setOnClickListener(this);
        setAnimation();
    }

    /**
     * The below index wraps, so with a one-item list both rows show the same item.
     */
    private void refreshView(int above, int below) {
        try {
            // With an empty list, get throws here. The catch only prints the error, so neither row
            // is filled.
            NoticeBean aboveData = mList.get(above);
            if (aboveData != null) {
                setAboveInfo(aboveData);
            }
            NoticeBean belowData = mList.get(below % mList.size());
            if (belowData != null) {
                setBelowInfo(belowData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAboveInfo(NoticeBean above) {
        tv_above_name.setText("[ " + above.getTitle() + " ]");
    }

    private void setAnimation() {
        // Offsets are fractions of each row's own height. aboveAnimUp lifts the upper row from its
        // place by one height, and fill-after holds it there until the next step.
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
                    // Example with items A, B, C: the rows start as A above and B below, with the
                    // index at 0. This step ends with the index at 1 and loads list[2] = C into
                    // the raised upper row, which slides back in next.
                    mCurrentIndex++;
                    NoticeBean bean = mList.get((int) (mCurrentIndex + 1) % mLength);
                    setAboveInfo(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // aboveAnimDown brings the upper row from one height below its place back to its place. It
        // needs no fill-after because that end point is its layout position.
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
                    // Continuing the example, the index becomes 2. The lower row, now moved off
                    // upward, gets list[3 % 3] = A, ready for the next even step.
                    mCurrentIndex++;
                    NoticeBean bean = mList.get((int) (mCurrentIndex + 1) % mLength);
                    setBelowInfo(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // belowAnimUp lifts the lower row by one height, into the spot the upper row had.
        belowAnimUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        belowAnimUp.setDuration(1000);
        belowAnimUp.setFillAfter(true);

        // belowAnimDown moves the lower row from one height up to two heights up, so it leaves
        // while the upper row returns. The next even step starts it again from its layout place.
        belowAnimDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, -2.0f);

        belowAnimDown.setDuration(1000);
        belowAnimDown.setFillAfter(true);


    }

    private void setBelowInfo(NoticeBean bean) {
        tv_below_name.setText("[ " + bean.getTitle() + " ]");
    }

    /**
     * Starts a looping thread unless one is already running.
     */
    private void startAnim() {
        // Both the delayed start in setData and onAttachedToWindow reach this method. A second
        // live thread would post extra steps and double the pace.
        if (mThread != null && mThread.isAlive()) {
            return;
        }
        mThread = new MyThread();
        mThread.start();
    }

    @Override
    public void onClick(View v) {
        if(UserUtil.isNoTrade(mContext)) return;//暂停交易
        if (mLength == 0) return;
        // Example: with the index at 4 and 3 items, this opens item 1, the one shown after the
        // last finished step.
        NoticeBean bean = mList.get((int) (0 + mCurrentIndex) % mLength);
        if (bean != null) {
            Bundle mBundle = new Bundle();
            // The url comes from the item, and the title is a fixed string.
            mBundle.putString("url", bean.getUrl());
            mBundle.putString("title", "公告");
            Intent mIntent = new Intent(mContext, WebViewActivity.class);
            mIntent.putExtras(mBundle);
            mContext.startActivity(mIntent);
        }
    }


    class MyThread extends Thread {
        @Override
        public void run() {
            // Checked once per sleep; after setRoll(false) the loop ends, and setRoll(true) does
            // not restart it. A detach ends it too, and the next attach starts a new one.
            while (isRoll && mThread == this) {
                // The runnable reads mCurrentIndex when it runs on the main thread, so it sees the
                // value left by the last animation end. Each 1000 ms step fits inside the 3000 ms
                // cycle.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCurrentIndex % 2 == 0) {
                            rl_above.startAnimation(aboveAnimUp);
                            rl_below.startAnimation(belowAnimUp);
                        } else {
                            rl_above.startAnimation(aboveAnimDown);
                            rl_below.startAnimation(belowAnimDown);
                        }
                    }
                });
                try {
                    // An interrupt from onDetachedFromWindow cuts the sleep short. The loop then
                    // sees that mThread has changed and exits.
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
    public void setData(List<NoticeBean> mList) {
        // Only a fill into an empty mList draws the rows and schedules rolling. An empty argument
        // leaves mList empty, so the next call takes this branch again.
        if (this.mList.size() == 0) {
            this.mList.addAll(mList);
            mLength = mList.size();
            refreshView(0, 1);
            rl_above.setVisibility(VISIBLE);
            //发送启动轮播消息
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAnim();
                }
            }, 3000L);
        } else {
            // Later lists replace the data without redrawing, and mCurrentIndex is kept. New
            // titles appear as each animation end loads the next row, continuing from
            // mCurrentIndex modulo the new length.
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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rolling starts again 3000 ms after the view comes back, as after the first setData.
        if (mLength > 0) {
            // This goes through handleMessage to startAnim, whose guard skips the start if a
            // thread is still alive.
            mHandler.sendEmptyMessageDelayed(0, 3000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // mThread is cleared before the interrupt, so the loop's mThread == this check fails
        // whenever the loop next tests it.
        MyThread thread = mThread;
        mThread = null;
        if (thread != null) {
            thread.interrupt();
        }
        // Drops pending start requests and already-posted animation steps, so none run on the
        // detached view.
        mHandler.removeCallbacksAndMessages(null);
    }
}
