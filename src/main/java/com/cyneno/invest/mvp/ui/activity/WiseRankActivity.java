/*
 * Shows a pull-to-refresh list of ranked entries with a banner image as the list header and an
 * empty-state layout for when there is no data. The Dagger component fills the presenter and
 * adapter in initInject, and findViews then wires the views and starts the first load. The
 * presenter answers through onWiseSuc or onFail, and both stop the refresh spinner. A tap on the
 * follow-rule text opens a web page titled with the rules.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.cyneno.invest.R;
import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.di.component.DaggerWiseRankComponent;
import com.cyneno.invest.mvp.contract.WiseRankContract;
import com.cyneno.invest.mvp.entity.FollowWiseBean;
import com.cyneno.invest.mvp.presenter.WiseRankPresenter;
import com.cyneno.invest.mvp.ui.adapter.WiseRankAdapter;
import com.elvilix.operate.constant.NetConstantValue;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class WiseRankActivity extends BaseActivity<WiseRankPresenter> implements WiseRankContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by the Dagger component in initInject; findViews reads it, so injection must already
     * have happened by then.
     */
    @Inject
    WiseRankAdapter adapter;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @Override
    public int setContentView() {
        return R.layout.activity_wise_rank;
    }

    @Override
    public void initInject() {
        DaggerWiseRankComponent.builder()
                .build()
                .inject(this);
    }

    @Override
    public void findViews() {

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.refresh_color));
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        rvContent.setAdapter(adapter);
        // The empty layout is shown by the adapter whenever its data list is empty, including
        // before the first response arrives.
        adapter.setEmptyView(R.layout.empty_layout_pic, rvContent);
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.mipmap.wise_banner);
        // The banner sits above every list item and is not part of the data, so setNewData
        // replaces the items but keeps the header.
        adapter.addHeaderView(imageView);

        swipeRefresh.setOnRefreshListener(this);
        // Calling the listener method directly loads data as soon as the screen opens, without
        // waiting for a pull gesture.
        onRefresh();
    }

    @Override
    public void onFail() {
        completeRefresh(swipeRefresh);
    }

    @Override
    public void onRefresh() {
        // The presenter reports back through onWiseSuc on success or onFail on failure.
        mPresenter.getWiseList(mContext, "2");
    }

    @OnClick(R.id.tv_follow_rule)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "跟买规则");
        bundle.putString("url", NetConstantValue.getFollowRule());
        gotoActivity(mContext, WebViewActivity.class, bundle);
    }

    @Override
    public void onWiseSuc(FollowWiseBean wiseBean) {
        completeRefresh(swipeRefresh);
        // A response without a data block leaves the current list unchanged; only the spinner is
        // stopped.
        if (wiseBean.getResponse().getData() != null) {
            adapter.setNewData(wiseBean.getResponse().getData().getList());
        }
    }
}
