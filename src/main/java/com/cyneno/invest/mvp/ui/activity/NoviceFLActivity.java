/*
 * Lists profit rows from NoviceFLPresenter in a pull-to-refresh RecyclerView with a header and an
 * empty view. findViews builds the adapter and starts the first load. Each refresh asks the
 * presenter for data, and the answer comes back through getDataSuccess or getDataError, both of
 * which hide the spinner. Load-more requests are completed at once, so no further page is fetched
 * from here.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.cyneno.invest.R;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.mvp.contract.NoviceFLContract;
import com.cyneno.invest.mvp.entity.NoviceFLBean;
import com.cyneno.invest.mvp.presenter.NoviceFLPresenter;
import com.cyneno.invest.mvp.ui.adapter.ProfitAdapter;
import com.elvilix.operate.model.ProfitItemBean;
import com.elvilix.operate.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NoviceFLActivity extends BaseActivity<NoviceFLPresenter> implements NoviceFLContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView rv_content; SwipeRefreshLayout swipe_refresh;
    private ProfitAdapter proAdapter;
    private List<ProfitItemBean> list = new ArrayList<>();

    @Override
    protected NoviceFLPresenter createPresenter() {
        return new NoviceFLPresenter();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_novice_fl;
    }

    @Override
    protected void findViews() {
        swipe_refresh.setOnRefreshListener(this);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        proAdapter = new ProfitAdapter(list);
        rv_content.setAdapter(proAdapter);
        // Giving the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        proAdapter.setOnLoadMoreListener(this, rv_content);
        ///添加heardView
        View headView = View.inflate(this, R.layout.item_profit_rank_head, null);
        TextView tv_rank = headView.findViewById(R.id.tv_rank);
        ImageView img_img = headView.findViewById(R.id.img_img);
        proAdapter.addHeaderView(headView);

        View emptyView = View.inflate(this, R.layout.empty_layout_pic, null);
        TextView tv_no_order = headView.findViewById(R.id.tv_no_order);
        proAdapter.setEmptyView(emptyView);
        // Calling onRefresh directly does not show the spinner, so showRefreshView turns it on by
        // hand for this first load.
        onRefresh();
        showRefreshView(true);
    }

    @Override
    protected void setListensers() {
    }

    @Override
    public void onRefresh() {
        mPresenter.getData(mContext, true);
    }

    /***
     * 获得数据成功
     *
     * @param bean
     */
    @Override
    public void getDataSuccess(boolean refash, NoviceFLBean bean) {
        // The refash flag is not read, so each success replaces the whole list with the rows in
        // the response.
        proAdapter.setNewData(bean.getResponse().getData().getList());
        showRefreshView(false);
    }

    /***
     * 获得数据失败
     *
     * @param msg
     */
    @Override
    public void getDataError(String msg) {
        showRefreshView(false);
        // This also ends any load-more in progress, so the footer does not stay in its loading
        // state.
        proAdapter.loadMoreComplete();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onLoadMoreRequested() {
        proAdapter.loadMoreComplete();
    }

    public void showRefreshView(final Boolean refresh) {
        // Posting queues setRefreshing on the view's message queue, so a call made from findViews
        // runs after the view is attached, and queued calls run in the order they were made.
        swipe_refresh.post(new Runnable() {
            @Override
            public void run() {
                swipe_refresh.setRefreshing(refresh);
            }
        });
    }
}
