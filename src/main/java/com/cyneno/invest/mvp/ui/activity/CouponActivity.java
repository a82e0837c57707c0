/*
 * Shows the user's coupons in a swipe-to-refresh list that is filtered by one of three radio tabs,
 * and reacts to taps on a coupon's child view. The presenter's getData receives the current type
 * as a string on the first load, on a pull, on a tab click and after the novice dialog succeeds.
 * It answers through onDataSuc or onDataFail, and both stop the refresh spinner. findViews relies
 * on the injected adapter and layout manager and on the bound views.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.cyneno.invest.R;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.di.component.DaggerCouponComponent;
import com.cyneno.invest.di.module.LayoutManagerModule;
import com.cyneno.invest.mvp.contract.CouponContract;
import com.cyneno.invest.mvp.entity.TicketData;
import com.cyneno.invest.mvp.listener.NoviceOrderListener;
import com.cyneno.invest.mvp.presenter.CouponPresenter;
import com.cyneno.invest.mvp.ui.adapter.CouponAdapter;
import com.cyneno.invest.view.NoviceOrderDialog;
import com.elvilix.operate.model.ResUserTicketListBean;

import org.simple.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

public class CouponActivity extends BaseActivity<CouponPresenter> implements CouponContract.View, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, NoviceOrderListener {

    @Inject
    LinearLayoutManager linearLayoutManager;
    @Inject
    CouponAdapter mAdapter;

    RecyclerView rv_content;
    SwipeRefreshLayout swipe_refresh;
    RadioButton rb_one;
    RadioButton rb_two;
    RadioButton rb_three;
    LinearLayout ll_ll;

    /**
     * Type code sent to the presenter, 1 by default; the tabs map rb_one to 1, rb_two to 3 and
     * rb_three to 2, so tab order is not numeric order.
     */
    private int type = 1;

    private NoviceOrderDialog noviceOrderDialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initInject() {
        DaggerCouponComponent
            .builder()
            .layoutManagerModule(new LayoutManagerModule(this))
            .build()
            .inject(this);
    }

    @Override
    protected void findViews() {
        swipe_refresh.setColorSchemeColors(getResources().getColor(R.color.refresh_color));
        swipe_refresh.setOnRefreshListener(this);
        rv_content.setLayoutManager(linearLayoutManager);
        rv_content.setAdapter(mAdapter);
        // The adapter shows this view whenever its list is empty, including after onDataSuc has
        // set null data.
        View emptyView = View.inflate(this, R.layout.empty_layout_pic, null);
        TextView tv_no_order = (TextView) emptyView.findViewById(R.id.tv_no_order);
        tv_no_order.setText("暂无现金券？去积分商城看看~");
        mAdapter.setEmptyView(emptyView);
        // First load, made with type 1 before any tab has been clicked.
        onRefresh();
        mAdapter.setOnItemChildClickListener(this);
    }


    @Override
    public void onCancel() {


    }

    /**
     * Only drops the reference to the dialog; this method does not dismiss it.
     */
    @Override
    public void onLogout() {
        if (noviceOrderDialog != null) {
            noviceOrderDialog = null;
        }


    }

    @Override
    public void onSuccess() {
        if (noviceOrderDialog != null) {
            noviceOrderDialog = null;
        }
        // Reloads with the type of the selected tab.
        mPresenter.getData(this, type + "");
    }

    /**
     * A ticket_type of "1" opens the novice order dialog; any other value, such as "2", posts
     * "5CU" with the tag "POST_BUS_K_VIEW" and calls the application's
     * clearTempActivityInBackStack with MainActivity.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<TicketData> data = adapter.getData();
        TicketData ticketData = data.get(position);
        if (ticketData.getTicket_type().equals("1")) {
            noviceDialog(ticketData);
        } else {
            EventBus.getDefault().post("5CU", "POST_BUS_K_VIEW");
            myApplication.clearTempActivityInBackStack(MainActivity.class);
        }

    }

    /**
     * Passes this activity as the listener, so the dialog reports back through onCancel, onLogout
     * and onSuccess.
     */
    private void noviceDialog(TicketData ticketData) {
        noviceOrderDialog = new NoviceOrderDialog(mContext, ticketData, this);
        noviceOrderDialog.showNoviceDialog();
    }

    @Override
    public void onRefresh() {
        mPresenter.getData(mContext, type + "");
    }

    /**
     * For example, tapping rb_two sets type to 3 and reloads with "3"; tapping the current tab
     * again still reloads.
     */
    @OnClick(value = {R.id.rb_one, R.id.rb_two, R.id.rb_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_one:
                type = 1;
                break;
            case R.id.rb_two:
                type = 3;
                break;
            case R.id.rb_three:
                type = 2;
                break;

        }
        onRefresh();
    }

    @Override
    public void onDataSuc(ResUserTicketListBean bean) {
        // With no data object, setNewData(null) empties the list so the empty view appears rather
        // than stale coupons.
        if (bean.getResponse().getData() != null) {
            mAdapter.setNewData(bean.getResponse().getData().getList());
        } else {
            mAdapter.setNewData(null);
        }
        mAdapter.notifyDataSetChanged();
        completeRefresh(swipe_refresh);
    }

    @Override
    public void onDataFail() {
        completeRefresh(swipe_refresh);
    }

}
