/*
 * Shows a three-page welcome pager the first time it is needed while no user is logged in, and
 * reports completion through WelcomeInterface.onFinish. The view starts hidden. init decides
 * whether to build and show the pages, and only then does it wire the page listener and the swipe
 * detector. Selecting a page lights its indicator dot, and reaching page 2 starts a six-second
 * countdown, after which the button on that page is clicked automatically. That button, a leftward
 * swipe on the last page or the countdown all end in onClick, which records that the welcome was
 * shown and hides the view.
 */
package com.elvilix.operate.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyneno.invest.R;
import com.elvilix.operate.utils.TimeCount;
import com.elvilix.operate.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class WelcomeView extends FrameLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ViewPager vp_welcome;

    private ImageView iv_first, iv_second, iv_third;
    private List<View> mViewList = new ArrayList<View>();
    private TimeCount mTimeCount;
    private Handler mHandler = new Handler();
    private Button bt_welcome;
    private TextView tv_time;
    private Context mContext;

    private WelcomeInterface welcomeInterface;

    private final int PAGE_SIZE = 3;

    /**
     * Nothing shows until this is called; only the first interface passed is kept, and the pager
     * is built only when the welcome flag is unset and no user is logged in, otherwise the view
     * stays hidden.
     */
    public void init(WelcomeInterface welcomeInterface) {
        if (this.welcomeInterface == null) {
            this.welcomeInterface = welcomeInterface;
        }
        if (!UserUtil.getIsWelcomeShowed(mContext) && !UserUtil.getIsLogin(mContext)) {
            loadViewPager();
            vp_welcome.addOnPageChangeListener(this);
            vp_welcome.setOnTouchListener(new OnTouchListener() {
                // Touch-down and touch-up x positions, kept between the events of one gesture.
                float x1 = 0, x2 = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            x1 = event.getX();
                            break;
                        case MotionEvent.ACTION_UP:
                            x2 = event.getX();
                            // On the last page, lifting the finger left of where it went down
                            // finishes the welcome at once, e.g. down at 300 and up at 120 gives
                            // -180.
                            if (vp_welcome.getCurrentItem() == 2) {
                                if (x2 - x1 < 0) {
                                    stopTimerTask();
                                    bt_welcome.performClick();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // Returning false leaves the touch unconsumed, so the ViewPager still pages
                    // normally.
                    return false;
                }
            });
        }
    }

    public WelcomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View fm = LayoutInflater.from(context).inflate(R.layout.activity_welcome, this, true);
        vp_welcome = (ViewPager) fm.findViewById(R.id.vp_welcome);
        iv_first = (ImageView) fm.findViewById(R.id.iv_first);
        iv_second = (ImageView) fm.findViewById(R.id.iv_second);
        iv_third = (ImageView) fm.findViewById(R.id.iv_third);
        // Hidden until init finds that the welcome should be shown.
        setVisibility(GONE);
    }

    private void loadViewPager() {
        setVisibility(VISIBLE);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Pages are inflated without a parent because the adapter adds them to the pager itself.
        mViewList.add(layoutInflater.inflate(R.layout.view_welcome_fir, null));
        mViewList.add(layoutInflater.inflate(R.layout.view_welcome_sec, null));
        View viewPager_thi = layoutInflater.inflate(R.layout.view_welcome_thi, null);
        // The finish button and countdown text belong to the third page, so they exist only after
        // this method runs; onClick, the swipe and the timer all rely on them.
        bt_welcome = (Button) viewPager_thi.findViewById(R.id.bt_welcome);
        tv_time = (TextView) viewPager_thi.findViewById(R.id.tv_time);
        bt_welcome.setOnClickListener(this);
        mViewList.add(viewPager_thi);
        // A limit of 5 is above the page count, so the pager keeps all three pages alive while
        // swiping between them.
        vp_welcome.setOffscreenPageLimit(5);
        vp_welcome.setAdapter(new MyViewPagerAdapter());
    }

    /**
     * Serves the three pre-inflated views from mViewList; each view is its own key, which
     * isViewFromObject checks by identity.
     */
    class MyViewPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position), 0);
            return mViewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // All three dots are reset to gray before the selected one turns orange, so exactly one is
        // highlighted.
        iv_first.setImageResource(R.mipmap.ic_home_gray);
        iv_second.setImageResource(R.mipmap.ic_home_gray);
        iv_third.setImageResource(R.mipmap.ic_home_gray);
        ImageView mIV;
        switch (position) {
            case 0:
                stopTimerTask();
                mIV = iv_first;
                break;
            case 1:
                stopTimerTask();
                mIV = iv_second;
                break;
            // Only the last page starts the auto-finish countdown; moving back to page 0 or 1
            // cancels it.
            case 2:
                startTimerTask();
                mIV = iv_third;
                break;
            // Any other position returns after the reset, leaving every dot gray and the timer
            // untouched.
            default:
                return;
        }
        mIV.setImageResource(R.mipmap.ic_home_orange);
    }

    // 启动定时器
    private void startTimerTask() {
        // Cancels any earlier countdown first so re-entering the last page never leaves two
        // pending finishes; the posted task and the on-screen countdown both last 6000 ms, with
        // the text ticking every 1000 ms.
        stopTimerTask();
        mHandler.postDelayed(mTimerTask, 6000L);
        mTimeCount = new TimeCount(tv_time, 6000L, 1000L, "0");
        mTimeCount.start();
    }

    // 停止定时器
    private void stopTimerTask() {
        mHandler.removeCallbacks(mTimerTask);
        // The countdown exists only after the last page has been selected once.
        if (mTimeCount != null) {
            mTimeCount.finishTimeCount();
        }
    }

    @Override
    public void onClick(View v) {
        // Reached from the button, the swipe or the timer; the flag set here keeps init from
        // showing the pages again.
        stopTimerTask();
        UserUtil.setIsWelcomeShowed(mContext, true);
        setVisibility(GONE);
        welcomeInterface.onFinish();
    }

    /**
     * After the delay, clicks the finish button only if the pager is still on the last page.
     */
    private Runnable mTimerTask = new Runnable() {

        @Override
        public void run() {
            if (vp_welcome.getCurrentItem() == 2) {
                bt_welcome.performClick();
            }
        }
    };

    /**
     * Implemented by the host so it can continue once the welcome has been dismissed.
     */
    public interface WelcomeInterface {
        void onFinish();
    }
}
