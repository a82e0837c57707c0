/*
 * Shows the points-mall list in a pull-to-refresh list view, loading from the presenter at start
 * and on a pull in either direction. It shows an empty panel and logs out instead when the user is
 * not logged in. initVariable installs a static PublicDialog result listener that onDestroy
 * removes; when that listener fires, the list reloads and a success dialog offers to open
 * CouponActivity. Presenter results arrive through onSuccess, which builds a new adapter each
 * time, or onFailure; both end the refresh animation.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyneno.invest.R;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.di.component.DaggerIntegralMallComponent;
import com.cyneno.invest.mvp.contract.IntegralMallContract;
import com.cyneno.invest.mvp.presenter.IntegralMallPresenter;
import com.elvilix.operate.adapter.IntegralMallAdapter;
import com.elvilix.operate.listener.CustomBtnListener;
import com.elvilix.operate.model.IntegralMallModel;
import com.elvilix.operate.utils.UserUtil;
import com.elvilix.operate.view.PublicDialog;

/**
 * 积分商城
 */
public class IntegralMallActivity extends BaseActivity<IntegralMallPresenter> implements IntegralMallContract.View,
    PullToRefreshBase.OnRefreshListener2<ListView> {

  PullToRefreshListView lv_mall;
  TextView tvNoOrder;
  RelativeLayout rl_no_order;

  private IntegralMallAdapter adapter;

  @Override
  public int setContentView() {
    return R.layout.activity_integral_mall;
  }

  @Override
  public void initInject() {
    DaggerIntegralMallComponent.builder().build().inject(this);
  }

  @Override
  public void findViews() {
    // The arguments (false, true) select only the pull-up loading layout, which is relabelled as
    // "load more".
    ILoadingLayout proxy = lv_mall.getLoadingLayoutProxy(false, true);
    proxy.setPullLabel("加载更多"); // 具体阶段的加载下拉和松开显示的label
    proxy.setReleaseLabel("放开加载更多");
    initVariable();
  }

  @Override
  protected void setListensers() {
    lv_mall.setOnRefreshListener(this);
  }

  protected void initVariable() {
    // The status passed in is ignored; any result reloads the list and shows the success dialog.
    PublicDialog.setResListenter(status -> {
      getIntegralMallData();
      // The left button opens CouponActivity; the right button only closes the dialog, since its
      // handler is empty.
      PublicDialog.hangSuccessDialog((Activity) mContext, "查看代金券", "继续兑换", "兑换成功", new CustomBtnListener() {
        @Override
        public void leftClick() {
          ((BaseActivity) mContext).gotoActivity(mContext, CouponActivity.class, null);
        }

        @Override
        public void rightClick() {

        }
      });
    });
    getIntegralMallData();
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    getIntegralMallData();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    // A pull-up runs the same full fetch as a pull-down with no page argument, so it replaces the
    // list rather than appending.
    getIntegralMallData();
  }

  @Override
  public void onSuccess(IntegralMallModel data) {
    lv_mall.setVisibility(View.VISIBLE);
    rl_no_order.setVisibility(View.GONE);
    // Each success replaces the adapter, so the list always shows only the latest data.
    adapter = new IntegralMallAdapter(mContext, data);
    lv_mall.setAdapter(adapter);
    completeRefresh();
  }

  @Override
  public void onFailure() {
    completeRefresh();
  }

  /**
   * Only runs when a pull is in progress; onRefreshComplete is then posted on mHandler 1000 ms
   * later.
   */
  private void completeRefresh() {
    if (lv_mall.isRefreshing()) {
      mHandler.postDelayed(() -> lv_mall.onRefreshComplete(), 1000);
    }
  }

  public void clearData() {
    lv_mall.setVisibility(View.GONE);
    rl_no_order.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onDestroy() {
    // Cleared before super.onDestroy so the static dialog no longer calls back into this finished
    // activity.
    PublicDialog.setResListenter(null);
    super.onDestroy();
  }

  /**
   * When the user is not logged in, it shows the empty panel, asks the application to log out and
   * skips the presenter call.
   */
  public void getIntegralMallData() {
    if (!UserUtil.getIsLogin(mContext)) {
      clearData();
      ((MyApplication) mContext.getApplicationContext()).logout(mContext);
      return;
    }
    mPresenter.getData(this);
  }
}
