/*
 * Shows the plaza list in a RecyclerView under a pull-to-refresh layout and loads it through
 * PlazaPresenter. findViews() configures the refresh colour, the listener and a vertical layout
 * manager, then calls onRefresh() once to start the first load. The presenter answers through
 * onDataSuc or onDataFail, and both end the refresh through completeRefresh. The
 * NoviceOrderListener callbacks clear the dialog reference, and onSuccess also reloads the list.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.cyneno.invest.R;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.mvp.contract.PlazaDataContract;
import com.cyneno.invest.mvp.entity.TicketData;
import com.cyneno.invest.mvp.listener.NoviceOrderListener;
import com.cyneno.invest.mvp.model.ProfitPlazaBean;
import com.cyneno.invest.mvp.presenter.PlazaPresenter;
import com.cyneno.invest.mvp.ui.adapter.PlazaAdapter;
import com.cyneno.invest.view.NoviceOrderDialog;

import java.util.List;

public class PlazaActivity extends BaseActivity<PlazaPresenter> implements PlazaDataContract.View, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener,NoviceOrderListener {
    RecyclerView rv_content;
    SwipeRefreshLayout swipe_refresh;
    LinearLayoutManager linearLayoutManager;
    PlazaAdapter mAdapter;
    private NoviceOrderDialog noviceOrderDialog;
    /**
     * Sent as the type argument of every pull-to-refresh request; onRefresh turns it into the
     * string "2".
     */
    private int type = 2;

    @Override
    protected int setContentView() {
        return R.layout.activity_plaza;
    }

    @Override
    protected PlazaPresenter createPresenter() {
        return new PlazaPresenter();
    }

    @Override
    protected void findViews() {
        //下拉刷新颜色设置
        swipe_refresh.setColorSchemeColors(getResources().getColor(R.color.refresh_color));
        //下拉刷新事件监听
        swipe_refresh.setOnRefreshListener(this);
        //RecyclerView设置
        rv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // A direct call loads the first page when the screen opens. Calling the listener by hand
        // does not make SwipeRefreshLayout show its spinner.
        onRefresh();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh() {

        mPresenter.getData(mContext,type+"");
    }

    @Override
    public void onDataSuc(ProfitPlazaBean profitBean) {
        // When the response has no data object, listData stays null and that null is passed on to
        // the adapter.
        List listData=null;
        if(profitBean.getResponse().getData()!=null)
            listData = profitBean.getResponse().getData().getList();

        // Each successful load builds a fresh adapter instead of updating the old one, so the
        // item-child click listener has to be set again below.
        mAdapter = new PlazaAdapter(listData);

        // The view is null-checked, but the adapter is still created and configured when
        // rv_content is missing.
        if (rv_content != null) {
            rv_content.setAdapter(mAdapter);

        }


        mAdapter.setOnItemChildClickListener(this);
        mAdapter.notifyDataSetChanged();

        // The failure path passes the same layout to completeRefresh, so a refresh ends either
        // way.
        completeRefresh(swipe_refresh);
    }

    @Override
    public void onDataFail() {
        completeRefresh(swipe_refresh);
    }

    @Override
    public void onSuccess() {
        // Only drops the reference. The reload below passes "1" as the type argument, not the type
        // field used by onRefresh.
        if (noviceOrderDialog != null) {
            noviceOrderDialog = null;
        }
        //刷新广场数据
        mPresenter.getData(this,"1");

    }

    /**
     * 显示新手操盘提示
     * @param data
     */
    private void noviceDialog(TicketData data){

      // Passes this activity as the NoviceOrderListener and keeps the dialog in noviceOrderDialog
      // until onSuccess or onLogout clears it.
      noviceOrderDialog = new NoviceOrderDialog(mContext,data,this);
      noviceOrderDialog.showNoviceDialog();
    }


    @Override
    public void onLogout() {
        if (noviceOrderDialog != null) {
            noviceOrderDialog = null;
        }
    }

    /**
     * Leaves noviceOrderDialog set, unlike onSuccess and onLogout.
     */
    @Override
    public void onCancel() {
    }

}
