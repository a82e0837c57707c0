/*
 * Base fragment that inflates the subclass layout inside a shared base layout and reuses that root
 * view until it is reset. Views are bound, the presenter is attached and the fragment registers
 * with the event bus only when the root is built. It tracks visibility from the user-visible hint,
 * calling onFragmentFirstVisible once and onFragmentVisibleChange on each change, from both
 * setUserVisibleHint and onStart. onDestroyView unregisters, unbinds, detaches and resets the
 * visibility state and cached root, so the next onCreateView builds everything again.
 */
package com.cyneno.invest.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyneno.invest.R;

/**
 * Fragment基类
 */
public abstract class BaseFragment<T extends IPresenter> extends Fragment implements IView {

    protected final String TAG = this.getClass().getSimpleName();

    protected Context mContext;
    protected MyApplication myApplication;

    protected T mPresenter;

    Unbinder unbinder;

    protected Handler mHandler = new Handler();

    private boolean isFirstVisible;// 是否是第一次可见
    private boolean isFragmentVisible;// Fragment是否可见
    /**
     * Cached root view; null until the first onCreateView and cleared again by initVisbale.
     */
    protected View rootView;// 缓存的根view

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Resets the visibility flags and the root before any view exists.
        initVisbale();
        myApplication = (MyApplication) mContext.getApplicationContext();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When rootView is already set, the existing view is returned without rebinding or
        // registering again.
        if (rootView == null) {
            rootView = initParent(inflater, container);
            unbinder = ButterKnife.bind(this, rootView);
            // initInject runs before attachView, so an injected presenter is the one that gets
            // attached.
            initInject();
            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
            findViews(rootView);
            setListensers();

            if (useEventBus()) //如果要使用eventbus请将此方法返回true
                org.simple.eventbus.EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initVariable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (useEventBus()) //如果要使用eventbus请将此方法返回true
            org.simple.eventbus.EventBus.getDefault().unregister(this);

        // Clearing rootView here makes the next onCreateView inflate again and repeat binding and
        // registration, which pairs with the unregister just above.
        initVisbale();
        unbinder.unbind();

        if (mPresenter != null) mPresenter.detachView();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Handles fragments shown without any setUserVisibleHint call, since the hint defaults to
        // true, so first-visible handling still runs when the fragment starts.
        if (getUserVisibleHint()) {
            if (isFirstVisible) {
                onFragmentFirstVisible();
                isFirstVisible = false;
            }
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }
    }

    private void initVisbale() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
    }

    /**
     * 初始化子fragment的xml跟ll布局
     */
    private View initParent(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment manager.
        View parentView = inflater.inflate(R.layout.fragment_base_layout, container, false);
        LinearLayout fragment_child_layout = (LinearLayout) parentView.findViewById(R.id.base_sub_fragment_layout);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        fragment_child_layout.addView(View.inflate(mContext, setContentView(), null), params);
        return parentView;
    }

    /**
     * 子fragment的布局id
     */
    protected abstract int setContentView();

    /**
     * 处理业务逻辑，状态恢复等操作
     */
    protected void initVariable() {
    }

    /**
     * 获取fragment是否可见
     */
    protected boolean isFragmentVisible() {
        return this.isFragmentVisible;
    }

    /**
     * 根据fragment的可见值，刷新数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are ignored here; onStart acts on the current
        // hint later.
        if (rootView == null) {
            return;
        }
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        // A hidden notification is sent only when the fragment was visible, so repeated false
        // hints fire it at most once. For example, hints true, false, false give change(true) and
        // then change(false).
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    //注入依赖
    protected void initInject() {
    }

    /**
     * 输入xml对应的控件变量
     */
    protected void findViews(View rootview) {

    }

    /**
     * 初始化监听
     */
    protected void setListensers() {

    }

    protected void completeRefresh(final SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout.isRefreshing()) {
            // Waits 1000 ms before clearing the spinner, and only while it is refreshing.
            mHandler.postDelayed(() -> swipeRefreshLayout.setRefreshing(false), 1000);
        }
    }

    /**
     * fragment首次可见
     */
    protected void onFragmentFirstVisible() {
    }

    /**
     * fragment可见状态变化
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * 跳转到那个Activity中
     */
    protected void gotoActivity(Context context, Class<?> cls, Bundle bd) {
        Intent intent = new Intent(context, cls);
        if (bd != null) {
            intent.putExtras(bd);
        }
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.not_exit_push_left_out);
    }


}
