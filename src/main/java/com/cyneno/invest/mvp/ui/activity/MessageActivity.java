/*
 * Shows messages in a RecyclerView inside a pull-to-refresh layout. findViews gives the adapter a
 * list that holds one empty string, so a single row is rendered, and registers this activity as
 * the refresh listener.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.cyneno.invest.R;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.mvp.ui.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView rv_content;
    SwipeRefreshLayout swipe_refresh;
    private MessageAdapter mAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void findViews() {
        // Both fields are used here without a null check, so the view binding must fill them
        // before findViews runs.
        swipe_refresh.setOnRefreshListener(this);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        List<String> list=new ArrayList<>();
        list.add("");
        mAdapter=new MessageAdapter(this,list);
        rv_content.setAdapter(mAdapter);

    }

    @Override
    protected void setListensers() {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {

    }
}
