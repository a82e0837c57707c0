/*
 * Shows a refreshable list of historical pending orders for the current app id and caches each
 * fetched list per app id. A pull-down or onResume fetches the list through TradeAction, and the
 * callback swaps the new rows into the list the adapter holds. onResume first shows the cached
 * rows for the app id, then fetches fresh ones. An empty placeholder appears only after a
 * successful fetch that leaves the list empty. Ending the refresh indicator is always delayed by
 * one second.
 */
package com.elvilix.operate.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyneno.invest.R;
import com.cyneno.invest.app.base.MyApplication;
import com.elvilix.operate.adapter.HangHistoryAdapter;
import com.elvilix.operate.model.OrderInfoBean;
import com.elvilix.operate.model.ResNoManualOrderBean;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 历史挂单列表
 */
public class HangHistoryListView extends MyTabView {

    private Context mContext;
    private View mView;
    private View rl_no_order;//用于显示没有数据的情况
    private PullToRefreshListView lv_order_list;//历史挂单
    private HangHistoryAdapter mAdapter;//历史挂单适配器
    /**
     * Cache of fetched lists keyed by app id; a missing key and a stored null both make onResume
     * start from an empty list.
     */
    private Map<String, List<OrderInfoBean>> mOrderMap = new HashMap<>();
    /**
     * The adapter is built on this exact list instance, so it is only ever cleared and refilled in
     * place, followed by notifyDataSetChanged.
     */
    private List<OrderInfoBean> mOrderList=new ArrayList<>();
    private Button btnGoHang;
    /**
     * Holds "1" only until onResume reads the real app id from the application.
     */
    private String mAppid = "1";
    private Handler mHandler = new Handler();

    public HangHistoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.view_hang_list, this, true);
        init();
    }

    private void init() {
        rl_no_order = mView.findViewById(R.id.rl_no_order);
        lv_order_list = mView.findViewById(R.id.lv_order_list);
        mAdapter = new HangHistoryAdapter(mContext, mOrderList);
        btnGoHang = mView.findViewById(R.id.btn_no_order);
        btnGoHang.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the string event under the tag "POST_BUS_K_VIEW" on the default EventBus,
                // for whichever subscriber listens to that tag.
                EventBus.getDefault().post("XYZ", "POST_BUS_K_VIEW");
            }
        });
        lv_order_list.setAdapter(mAdapter);
        lv_order_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //获取历史挂单列表
                getHangHistoryList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    //取历史挂单信息
    private void getHangHistoryList() {
        TradeAction tradeAction = new TradeAction(mContext);
        JSONObject jsonObject = new JSONObject();
        boolean isShowDialog = false;
        // The blocking dialog is requested only when nothing is on screen yet, so refreshing over
        // visible rows stays quiet.
        if (mOrderList.size() == 0) {
            isShowDialog = true;
        }
        // Captures the app id at send time; if onResume switches mAppid from "1" to "2" before the
        // reply, the reply is for "1" and is dropped.
        final String requestAppid = mAppid;
        tradeAction.getHangHistoryList(jsonObject, isShowDialog, new BaseNetCallBack<ResNoManualOrderBean>() {
            @Override
            public void onSuccess(ResNoManualOrderBean data) {
                // Runs before the app id check, so the pull indicator stops even when the reply is
                // discarded.
                completeRefresh();
                if (!TextUtils.equals(requestAppid, mAppid)) {
                    return;
                }
                // Clearing also hides the placeholder; its visibility is decided again below from
                // the new row count.
                clear();

                if (data.getResponse().getData() != null) {
                    mOrderMap.put(mAppid, data.getResponse().getData().getList());
                    mOrderList.addAll(mOrderMap.get(mAppid));
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Stores null so the next onResume for this app id clears instead of showing
                    // stale rows.
                    mOrderMap.put(mAppid, null);
                }

                if (mOrderList.size() > 0) {
                    rl_no_order.setVisibility(View.GONE);
                } else {
                    rl_no_order.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String message, NetBase.ErrorType errorType, int code) {
                completeRefresh();
            }

            @Override
            public void onLogout() {
                completeRefresh();
                clear();
            }
        });
    }

    private void completeRefresh() {
        if (lv_order_list.isRefreshing()) {
            // Ends the indicator one second later and only while it is refreshing, so calls from
            // onResume without a pull do nothing.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lv_order_list.onRefreshComplete();
                }
            }, 1000);
        }
    }

    private void clear() {
        mOrderList.clear();
        mAdapter.notifyDataSetChanged();
        rl_no_order.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        completeRefresh();
        // Read before the visibility check so a hidden view still tracks the current app id for
        // later callbacks.
        mAppid = ((MyApplication)(mContext.getApplicationContext())).getAppId();
        if (getVisibility() == View.GONE) {
            return;
        }

        // A logged-out user gets an emptied list and a logout, and no fetch is sent.
        if (!UserUtil.getIsLogin(mContext)) {
            clear();
            ((MyApplication)(mContext.getApplicationContext())).logout(mContext);
            return;
        }

        rl_no_order.setVisibility(View.GONE);
        // Shows cached rows at once for this app id, then the fetch below replaces them.
        if (mOrderMap.get(mAppid) == null) {
            clear();
        } else {
            mOrderList.clear();
            mOrderList.addAll(mOrderMap.get(mAppid));
            mAdapter.notifyDataSetChanged();
        }

        getHangHistoryList();
    }

    @Override
    public void onPriceChange() {

    }
}
