/*
 * Base activity for screens with an optional presenter. onCreate wires things in a fixed order:
 * the presenter is created or injected and then attached, the base layout is set and the subclass
 * layout is inflated into its container, then views are bound and findViews and setListensers run,
 * and finally the activity registers with the application's back stack and the event bus.
 * onDestroy undoes the registration, the detach and the binding. The back key finishes with a
 * slide animation unless a subclass turns that off, and resume and pause are reported to the
 * analytics agent.
 */
package com.cyneno.invest.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.app.utils.StatusBarUtil;

/**
 * Activity基类
 */
public abstract class BaseActivity<T extends IPresenter> extends AppCompatActivity implements IView {

    /**
     * Uses the simple name of the runtime class, so each subclass logs under its own name.
     */
    protected String TAG = this.getClass().getSimpleName();

    public Context mContext;
    protected MyApplication myApplication;

    protected T mPresenter;

    protected Unbinder unbinder;

    protected Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication = (MyApplication) getApplication();
        StatusBarUtil.StatusBarLightMode(this);
        // createPresenter runs before initInject, so an injected presenter replaces a created one.
        // attachView is called on whichever presenter is set, and a null presenter is skipped.
        mPresenter = createPresenter();
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        setContentView();
        // The base layout must be set before initParent looks up base_sub_activty_layout. Binding
        // comes after, so ButterKnife sees the subclass views inflated into it.
        setContentView(R.layout.activity_base_layout);
        initParent();
        unbinder = ButterKnife.bind(this);
        findViews();
        setListensers();
        ((MyApplication) getApplication()).addTempActivityInBackStack(BaseActivity.this);

        // Registration depends on useEventBus, which returns true here; onDestroy checks the same
        // method, so a subclass override must return the same value throughout the activity's
        // life.
        if (useEventBus()) { //如果要使用eventbus请将此方法返回true
            org.simple.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) //如果要使用eventbus请将此方法返回true
            org.simple.eventbus.EventBus.getDefault().unregister(this);

        if (mPresenter != null) mPresenter.detachView();
        this.unbinder.unbind();

        ((MyApplication) getApplication()).removeTempActivityInBackStack(BaseActivity.this);
        ((MyApplication) getApplication()).closeDialog();

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 初始化子activity的xml跟ll布局
     */
    private void initParent() {
        mContext = this;
        LinearLayout activity_child_layout = (LinearLayout) findViewById(R.id.base_sub_activty_layout);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflates the layout id returned by the subclass's setContentView() and adds it so it
        // fills the container.
        activity_child_layout.addView(View.inflate(mContext, setContentView(), null), params);
    }

    //返回键是否由基类处理
    protected boolean isExtendsBaseOnKeyDown() {
        return true;
    }

    protected abstract int setContentView();

    /**
     * 实例化控件
     */
    protected abstract void findViews();

    /**
     * 设置监听
     */
    protected void setListensers() {
    }

    protected T createPresenter() {
        return null;
    }

    protected void initInject() {
    }

    /**
     * 关闭页面并播放退出动画
     */
    protected void backActivity() {
        finish();
        overridePendingTransition(R.anim.not_exit_push_left_in, R.anim.push_right_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the back key so the default finish does not also run.
        if (isExtendsBaseOnKeyDown() && keyCode == KeyEvent.KEYCODE_BACK) {
            backActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void completeRefresh(final SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout.isRefreshing()) {
            // Waits 1000 ms before clearing the spinner; nothing is posted when the layout is not
            // refreshing.
            mHandler.postDelayed(() -> swipeRefreshLayout.setRefreshing(false), 1000);
        }
    }

    //跳转到那个Activity中
    public void gotoActivity(Context context, Class<?> cls, Bundle bd) {
        Intent intent = new Intent(context, cls);
        if (bd != null) {
            intent.putExtras(bd);
        }
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.not_exit_push_left_out);
    }

    //隐藏键盘
    public void hideKeyboard() {
        // Hides the keyboard only when a view has focus, because its window token is needed.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        ((MyApplication) getApplication()).setAppResume(true);
        ((MyApplication) getApplication()).setResumeContext(this);
    }
}
