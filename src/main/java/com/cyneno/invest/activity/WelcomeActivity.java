/*
 * Launch screen that either shows a three-page swipeable guide or waits a few seconds, then opens
 * MainActivity and finishes itself. onCreate picks the path from two UserUtil flags, and on both
 * paths it sends the appInit request that stores the feature switches. On the guide path,
 * selecting the last page starts a 3-second countdown whose task clicks the guide button, and a
 * leftward swipe on that page clicks it at once. onClick marks the guide as shown and leaves. One
 * Handler carries every delayed step, and onDestroy clears it so no posted task runs after the
 * activity is gone.
 */
package com.cyneno.invest.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyneno.invest.R;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.elvilix.operate.model.ResAppInitBean;
import com.elvilix.operate.model.ResIndexActivityBean;
import com.elvilix.operate.net.api.AccessToken;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.net.base.XUtilsManager;
import com.elvilix.operate.utils.TimeCount;
import com.elvilix.operate.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WelcomeActivity extends Activity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private View ll_circle;
    private ImageView iv_first, iv_second, iv_third, iv_image;
    /**
     * Holds the three guide pages in order. The adapter serves them by position, so index 2 must
     * be the page that holds bt_welcome.
     */
    private List<View> mViewList = new ArrayList<>();
    private ViewPager vp_welcome;
    /**
     * Runs both the delayed jump posted by gotoMain and mTimerTask; onDestroy removes everything
     * posted here.
     */
    private Handler mHandler = new Handler();

    /**
     * Number of guide pages. PAGE_SIZE - 1, which is 2, is the last page index checked by the
     * swipe handler and by mTimerTask.
     */
    private final int PAGE_SIZE = 3;
    /**
     * Set when the delayed jump first fires, so any later gotoMain runnable does not start
     * MainActivity a second time.
     */
    private boolean isGo = false;
    private Button bt_welcome;
    private TextView tv_time;
    private TimeCount mTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        findViews();
        setListensers();
        // The guide shows only when both flags are false: it was never shown and the user is not
        // logged in. On that path iv_image is hidden and the pager is loaded. Otherwise no pager
        // is set up and the activity leaves after 3000 ms.
        if (!UserUtil.getIsWelcomeShowed(this) && !UserUtil.getIsLogin(this)) {// 未展示过引导页且未登录时显示引导页
            isOpenTrade();
            iv_image.setVisibility(View.GONE);
            loadViewPager();
        } else {
            isOpenTrade();
            gotoMain(3000);
        }
    }

    /**
     * Fetches start-screen data. On success it shows the returned start image in iv_image, repeats
     * the appInit request and schedules the jump after 2000 ms. On failure it opens MainActivity
     * at once.
     */
    private void getIndexActivity() {
        TradeAction tradeAction = new TradeAction(this);
        JSONObject params = new JSONObject();
        tradeAction.getIndexActivity(params, new BaseNetCallBack<ResIndexActivityBean>() {
            @Override
            public void onSuccess(ResIndexActivityBean t) {
                iv_image.setVisibility(View.VISIBLE);
                XUtilsManager.getInstance(WelcomeActivity.this).getBitmapUtils().display(iv_image, t.getResponse().getData().getStart_img());
                isOpenTrade();
                gotoMain(2000);
            }

            @Override
            public void onFailure(String errorMsg, NetBase.ErrorType type, int errorCode) {
                Intent mIntent = new Intent(WelcomeActivity.this, MainActivity.class);
                startActivity(mIntent);
                finish();
            }
        });
    }

    /**
     * 跳转到主页
     */
    private void gotoMain(long time) {
        // The isGo check lets only the first posted runnable act. Later ones do nothing, because
        // finish() does not cancel runnables that are already posted.
        mHandler.postDelayed(() -> {
            if (!isGo) {
                isGo = true;
                Intent mIntent = new Intent(WelcomeActivity.this, MainActivity.class);
                startActivity(mIntent);
                finish();
            }
        }, time);
    }

    private void isOpenTrade() {
        // Trading is marked off before the request is sent, so it stays off while the request is
        // pending or if it fails.
        UserUtil.setNoTrade(this, true);
        AccessToken accessToken = new AccessToken(this);
        accessToken.appInit(new BaseNetCallBack<ResAppInitBean>() {
            @Override
            public void onSuccess(ResAppInitBean t) {
                UserUtil.setSwitchSuc(WelcomeActivity.this, true);
                // Each switch is stored as true only when its server value is exactly "off". For
                // example, trade "on" stores NoTrade false, and a null trade also stores false
                // because "off".equals(null) is false. SwitchSuc records whether the request
                // succeeded.
                UserUtil.setNoTrade(WelcomeActivity.this, "off".equals(t.getResponse().getData().getTrade()));
                UserUtil.setSwitcherMetal(WelcomeActivity.this, "off".equals(t.getResponse().getData().getMetal()));
                UserUtil.setSwitcherHW(WelcomeActivity.this, "off".equals(t.getResponse().getData().getMoni()));
                UserUtil.setBuy_ident(WelcomeActivity.this, t.getResponse().getData().getBuy_ident());
            }

            @Override
            public void onFailure(String errorMsg, NetBase.ErrorType type, int errorCode) {
                UserUtil.setSwitchSuc(WelcomeActivity.this, false);
            }
        });
    }

    /**
     * 首次启动加载ViewPager
     */
    private void loadViewPager() {
        vp_welcome.setVisibility(View.VISIBLE);
        ll_circle.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Pages are inflated with a null parent; the adapter attaches them to the pager in
        // instantiateItem.
        mViewList.add(inflater.inflate(R.layout.view_welcome_fir, null));
        mViewList.add(inflater.inflate(R.layout.view_welcome_sec, null));
        View view = inflater.inflate(R.layout.view_welcome_thi, null);
        // Only the third page has the exit button and the countdown text. Both fields stay null on
        // the other path, where the pager's current item stays 0, so no code reaches them.
        bt_welcome = (Button) view.findViewById(R.id.bt_welcome);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        bt_welcome.setOnClickListener(this);
        mViewList.add(view);
        // Keeps up to two pages on each side alive. With three pages all of them stay attached, so
        // destroyItem is not called while swiping.
        vp_welcome.setOffscreenPageLimit(2);//设置缓存页面
        vp_welcome.setAdapter(new MyViewPagerAdapter());
    }

    /**
     * 开始倒计时
     */
    private void startTimerTask() {
        // Cancels any earlier countdown first, so selecting the last page again restarts from 3
        // seconds instead of adding a second task.
        stopTimerTask();
        mHandler.postDelayed(mTimerTask, 3000);
        // TimeCount gets tv_time, a 3000 ms total and a 1000 ms tick, which matches the 3000 ms
        // delay of mTimerTask.
        mTimeCount = new TimeCount(tv_time, 3 * 1000, 1000,"0");
        mTimeCount.start();
    }

    /**
     * 停止倒计时
     */
    private void stopTimerTask() {
        mHandler.removeCallbacks(mTimerTask);
        if(mTimeCount != null){
            mTimeCount.finishTimeCount();
        }
    }

    private Runnable mTimerTask = new Runnable() {
        @Override
        public void run() {
            // Clicks only if the user is still on the last page when the 3 seconds end. Leaving
            // that page for page 0 or 1 already stopped the countdown in onPageSelected.
            if (vp_welcome.getCurrentItem() == PAGE_SIZE - 1) {
                bt_welcome.performClick();
            }
        }
    };

    /**
     * Serves the pre-built pages from mViewList by position instead of creating views, so getCount
     * is 3 on the guide path.
     */
    class MyViewPagerAdapter extends PagerAdapter {//ViewPager的适配器

        /**
         * 判断当前要显示的view
         */
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page is its own key object, so an identity comparison is enough.
            return arg0 == arg1;
        }

        /**
         * ViewPager中展示的页面的数目
         */
        @Override
        public int getCount() {
            return mViewList.size();
        }

        /**
         * 从ViewPager中移除当前的view
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) mViewList.get(position));
        }

        /**
         * 往ViewPager中添加view
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inserts the page at index 0 and returns the view itself as the key that
            // isViewFromObject compares against.
            container.addView(mViewList.get(position), 0);
            return mViewList.get(position);
        }
    }

    protected void findViews() {
        vp_welcome = (ViewPager) findViewById(R.id.vp_welcome);
        ll_circle = findViewById(R.id.ll_circle);
        iv_first = (ImageView) findViewById(R.id.iv_first);
        iv_second = (ImageView) findViewById(R.id.iv_second);
        iv_third = (ImageView) findViewById(R.id.iv_third);
        iv_image = (ImageView) findViewById(R.id.iv_image);
    }


    protected void setListensers() {
        vp_welcome.addOnPageChangeListener(this);
        // Tracks the x position at finger-down and finger-up. On the last page, an up position
        // left of the down position leaves the guide at once; for example, 500 to 300 gives -200.
        // Returning false still lets the ViewPager handle the touch for paging.
        vp_welcome.setOnTouchListener(new View.OnTouchListener() {
            float x1 = 0;
            float x2 = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x1 = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = event.getX();
                        if (vp_welcome.getCurrentItem() == PAGE_SIZE - 1) {
                            if (x2 - x1 < 0) {
                                stopTimerTask();// 停止闪屏倒计时
                                bt_welcome.performClick(); // 退出闪屏页
                            }
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }


    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // All three dots are reset to gray first, then the selected one is turned orange.
        iv_first.setImageResource(R.mipmap.ic_home_gray);
        iv_second.setImageResource(R.mipmap.ic_home_gray);
        iv_third.setImageResource(R.mipmap.ic_home_gray);

        // Only page 2 starts the countdown; moving to page 0 or 1 stops it.
        switch (position) {
            case 0:
                stopTimerTask();
                iv_first.setImageResource(R.mipmap.ic_home_orange);
                break;
            case 1:
                stopTimerTask();
                iv_second.setImageResource(R.mipmap.ic_home_orange);
                break;
            case 2:
                startTimerTask();
                iv_third.setImageResource(R.mipmap.ic_home_orange);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Records the guide as shown, so later launches take the delayed path in onCreate.
        UserUtil.setIsWelcomeShowed(this, true);
        stopTimerTask();// 停止闪屏倒计时
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, then drops every pending runnable, including the one from gotoMain,
        // so nothing starts MainActivity after destruction.
        stopTimerTask();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
