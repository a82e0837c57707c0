/*
 * Shows the profit ranking as a list with a header row and an empty-state view, and loads it
 * through ProfitRankPresenter. initInject() fills the presenter through Dagger. findViews() sets
 * up the list, starts a refresh and shows the spinner. The presenter replies through
 * getDataSuccess or getDataError, and both hide the spinner through showRefreshView(false).
 * onLoadMoreRequested asks for a non-refresh page, although setListensers() registers nothing.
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
import com.cyneno.invest.di.component.DaggerProfitRankComponent;
import com.cyneno.invest.mvp.contract.ProfitRankContract;
import com.cyneno.invest.mvp.presenter.ProfitRankPresenter;
import com.cyneno.invest.mvp.ui.adapter.ProfitAdapter;
import com.elvilix.operate.model.ProfitItemBean;
import com.elvilix.operate.model.ProfitListBean;
import com.elvilix.operate.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益排行
 */
public class ProfitRankActivity extends BaseActivity<ProfitRankPresenter> implements ProfitRankContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    RecyclerView rv_content;
    SwipeRefreshLayout swipe_refresh;

    /**
     * The adapter starts with this empty list, and each successful load replaces the adapter's
     * data through setNewData.
     */
    private List<ProfitItemBean> list=new ArrayList<>();

    private ProfitAdapter proAdapter;
    @Override
    protected int setContentView() {
        return R.layout.activity_profit_rank;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component and injects this activity;
        // ProfitRankActivity_MembersInjector then sets mPresenter from its provider.
        DaggerProfitRankComponent.builder().build().inject(this);
    }

    @Override
    protected void findViews() {

        //下拉刷新颜色设置
        swipe_refresh.setColorSchemeColors(getResources().getColor(R.color.refresh_color));
        //下拉刷新事件监听
        swipe_refresh.setOnRefreshListener(this);
        //RecyclerView设置
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        proAdapter = new ProfitAdapter(list);
        rv_content.setAdapter(proAdapter);

        // The header is inflated with a null parent and added above the adapter's rows.
        View view = View.inflate(this,R.layout.item_profit_rank_head,null);
        TextView tv_rank = (TextView) view.findViewById(R.id.tv_rank);
        ImageView img_img = (ImageView) view.findViewById(R.id.img_img);
        proAdapter.addHeaderView(view);

        View vieww = View.inflate(this,R.layout.empty_layout_pic,null);
        TextView tv_nor = (TextView) view.findViewById(R.id.tv_no_order);
        // The adapter shows this layout whenever its data list is empty, for example before the
        // first response arrives.
        proAdapter.setEmptyView(vieww);

        // Starts the first load, then posts the spinner to show because a direct onRefresh() call
        // does not display it.
        onRefresh();
        showRefreshView(true);
    }


    @Override
    protected void setListensers() {



    }

    /**
     * Closes the load-more state before the request, then asks for a page with isRefresh false;
     * onRefresh passes true.
     */
    @Override
    public void onLoadMoreRequested() {
        proAdapter.loadMoreComplete();
        mPresenter.getData(mContext,false);
    }

    @Override
    public void onRefresh() {
        mPresenter.getData(mContext,true);
    }

    @Override
    public void getDataSuccess(boolean isRefresh, ProfitListBean bean) {

        // isRefresh is not read, so even a load-more result replaces the whole list. The response
        // and its data object must be non-null, or this chain throws.
        proAdapter.setNewData(bean.getResponse().getData().getList());



        showRefreshView(false);

    }

    @Override
    public void getDataError(String msg) {
        showRefreshView(false);
        proAdapter.loadMoreComplete();
        ToastUtil.showToast(this,msg);

    }

    /**
     * Posting delays setRefreshing until the layout has run, so showing it from findViews works.
     * The null check skips the call once the binding is cleared.
     */
    public void showRefreshView(Boolean isShow){
        if(swipe_refresh!=null){
            swipe_refresh.post(()->{
                swipe_refresh.setRefreshing(isShow);
            });
        }
    }
}
