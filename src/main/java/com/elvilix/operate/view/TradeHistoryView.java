/*
 * Shows the logged-in user's order history in a pull-to-refresh expandable list, with a separate
 * list for each app id read from the application object. onResume reads the current app id and
 * shows any list cached for it at once. It then calls getOrderHistory, which asks for page 1 with
 * up to 10000 orders; pull-down refresh calls the same method. A response replaces mList, which
 * the adapter holds and renders, and is stored in mOrderMap under that app id so a later resume
 * can show it before the network answers. Every network outcome ends a running refresh animation
 * through completeRefresh.
 */
package com.elvilix.operate.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.cyneno.invest.R;
import com.cyneno.invest.app.base.MyApplication;
import com.elvilix.operate.adapter.TradeDetailsAdapter;
import com.elvilix.operate.model.OrderListItemBean;
import com.elvilix.operate.model.ResHistoryOrderListBean;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeHistoryView extends MyTabView {

    private PullToRefreshExpandableListView lv_trade_detail;
    private TradeDetailsAdapter mAdapter;
    /**
     * Cached order lists keyed by app id; a null value, whether never fetched or fetched with no
     * data, makes onResume start from an empty list.
     */
    private Map<String, List<OrderListItemBean>> mOrderMap = new HashMap<>();
    /**
     * Backing list handed to the adapter in the constructor, so it is changed in place and each
     * change is followed by notifyDataSetChanged rather than by replacing the list.
     */
    private List<OrderListItemBean> mList = new ArrayList<>();
    private Context mContext;
    private View rl_no_order, mView;
    /**
     * Replaced by the application's app id on every onResume; until then requests and cache
     * entries use "1".
     */
    private String mAppid = "1";
    private Handler mHandler = new Handler();

    public TradeHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the inflated children added to it.
        mView = LayoutInflater.from(mContext).inflate(R.layout.view_trade_detail, this, true);
        rl_no_order = mView.findViewById(R.id.rl_no_order);
        lv_trade_detail = (PullToRefreshExpandableListView) mView.findViewById(R.id.lv_trade_detail);
        mAdapter = new TradeDetailsAdapter(mList, mContext);
        lv_trade_detail.getRefreshableView().setGroupIndicator(null);
        lv_trade_detail.getRefreshableView().setAdapter(mAdapter);
        // Only pull-down reloads; the pull-up callback does nothing, and each request already asks
        // for page 1 with up to 10000 entries.
        lv_trade_detail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ExpandableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                getOrderHistory();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {

            }
        });
    }

    private void clear() {
        // Empties the shown list and hides the empty-state view; the per-app cache in mOrderMap
        // keeps its entries.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        rl_no_order.setVisibility(View.GONE);
    }

    private void completeRefresh() {
        // Ends the pull-to-refresh animation one second later, and only if one is running, so
        // calls from onResume or callbacks with no pull in progress do nothing.
        if (lv_trade_detail.isRefreshing()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lv_trade_detail.onRefreshComplete();
                }
            }, 1000L);
        }
    }

    public void getOrderHistory() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", 1);
            jsonObject.put("page_count", 10000);
            // The app id at request time is captured so that a response arriving after onResume
            // switched to another app id is dropped instead of overwriting that app's list.
            final String requestAppid = mAppid;
            new TradeAction(mContext).getOrderList(jsonObject, mList.size() == 0, new BaseNetCallBack<ResHistoryOrderListBean>() {

                @Override
                public void onFailure(String error, NetBase.ErrorType errorType, int code) {
                    completeRefresh();
                }

                @Override
                public void onSuccess(ResHistoryOrderListBean bean) {
                    // Runs before the app id check so the refresh animation also stops for a
                    // dropped response.
                    completeRefresh();
                    if (!TextUtils.equals(requestAppid, mAppid)) {
                        return;
                    }
                    mList.clear();
                    if (bean.getResponse().getData() != null) {
                        mOrderMap.put(mAppid, bean.getResponse().getData().getList());
                        mList.addAll(bean.getResponse().getData().getList());
                    } else {
                        // Storing null makes the next onResume treat this app id as having no
                        // cached orders.
                        mOrderMap.put(mAppid, null);
                    }
                    mAdapter.notifyDataSetChanged();
                    // The empty-state view appears only when the response left no orders, for
                    // example data present but with an empty list.
                    rl_no_order.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onLogout() {
                    completeRefresh();
                    clear();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        completeRefresh();
        // Read before the visibility check so the app id stays current even while this tab is
        // hidden and nothing is loaded.
        mAppid = ((MyApplication) (mContext.getApplicationContext())).getAppId();
        if (getVisibility() == View.GONE) {
            return;
        }
        if (!UserUtil.getIsLogin(mContext)) {
            // Without a login nothing is requested; the list is emptied and the application's
            // logout runs instead.
            clear();
            ((MyApplication) mContext.getApplicationContext()).logout(mContext);
            return;
        }
        rl_no_order.setVisibility(View.GONE);
        // Shows the cached list for this app id at once, or an empty list if there is none, before
        // the request below replaces it.
        if (mOrderMap.get(mAppid) == null) {
            clear();
        } else {
            mList.clear();
            mList.addAll(mOrderMap.get(mAppid));
            mAdapter.notifyDataSetChanged();
        }
        getOrderHistory();
    }
}
