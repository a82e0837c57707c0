/*
 * Shows two server-fed lists, a horizontal "wise" list and a vertical follow list filtered by a
 * type code, and keeps the follow rows' prices current from a broadcast. initVariable wires both
 * RecyclerViews, starts the first fetches through the presenter and registers a receiver. Each
 * price broadcast copies the application's price map into lastMap and pushes it into the follow
 * rows, a visible order dialog and an open market dialog. Tapping a row's follow button stores
 * that row's product code, order id and trade type, then loads the account (cached until an order
 * is created) before opening the order dialog prefilled for that row.
 */
package com.cyneno.invest.mvp.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import com.cyneno.invest.R;
import com.cyneno.invest.app.base.BaseFragment;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.custom.HoriItemDecoration;
import com.cyneno.invest.di.component.DaggerFollowComponent;
import com.cyneno.invest.di.module.LayoutManagerModule;
import com.cyneno.invest.mvp.contract.FollowContract;
import com.cyneno.invest.mvp.entity.FollowBean;
import com.cyneno.invest.mvp.entity.FollowData;
import com.cyneno.invest.mvp.entity.FollowWiseBean;
import com.cyneno.invest.mvp.entity.FollowWiseData;
import com.cyneno.invest.mvp.presenter.FollowPresenter;
import com.cyneno.invest.mvp.ui.activity.WiseRankActivity;
import com.cyneno.invest.mvp.ui.adapter.FollowAdapter;
import com.cyneno.invest.mvp.ui.adapter.FollowWiseAdapter;
import com.cyneno.invest.view.FollowProPop;
import com.cyneno.invest.view.MarketKDialog;
import com.elvilix.operate.model.LatestProPriceBean;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.ResAccountBean;
import com.elvilix.operate.model.TicketBean;
import com.elvilix.operate.utils.ArithUtil;
import com.elvilix.operate.utils.ToastUtil;
import com.elvilix.operate.utils.UserUtil;
import com.elvilix.operate.view.CreateOrderDialog;
import com.elvilix.operate.view.TitleBar;

import java.util.List;
import java.util.Map;

public class FollowFragment extends BaseFragment<FollowPresenter> implements FollowContract.View, FollowProPop.OnItemClick, BaseQuickAdapter.OnItemChildClickListener, CreateOrderDialog.CreateOrderDialogListener, SwipeRefreshLayout.OnRefreshListener {

    LinearLayoutManager horManager;
    LinearLayoutManager verManager;
    HoriItemDecoration horItemDecor;
    List<FollowWiseData> listWise;
    List<FollowData> listFollow;
    FollowAdapter followAdapter;
    FollowWiseAdapter wiseAdapter;
    TextView tvFollowMore;
    RecyclerView rvWise;
    RadioButton rbFollowDef;
    RadioButton rbFollowProfit;
    RadioButton rbFollowWin;
    RadioButton rbFollowLevel;
    RadioButton rbFollowPro;
    RadioGroup rgGroup;
    RecyclerView rvFollow;
    CreateOrderDialog mCreateOrderDialog;
    TitleBar title;
    SwipeRefreshLayout swipeRefresh;
    MarketKDialog marketKDialog;
    /**
     * Filter code sent with every follow-list request: "1" to "4" come from the four radio
     * buttons, and "5" means filter by the product held in pro_code.
     */
    private String type = "1";
    /**
     * Product filter sent with type. Only the product popup's onClick sets it, and any filter
     * button other than tv_follow_more resets it to null.
     */
    private String pro_code = null;
    MyReceiver myReceiver;
    /**
     * Cached account response. While it is null, followDialog waits for onAccountInfoSuc;
     * onCreateOrderSuccess clears it so balances are reloaded before the next order.
     */
    ResAccountBean accountBean;
    /**
     * Values from the row last tapped in onItemChildClick. code keys lastMap in refreshCreate and
     * selects the product group in followDialog; trade_type goes through Integer.parseInt, so it
     * must hold digits when the order dialog opens.
     */
    private String code = null, order_id = null, trade_type = "1";
    /**
     * Price snapshot keyed by product code, replaced on each visible broadcast. refreshCreate and
     * refreshData read it without a null check, so they rely on refreshProMap having run first.
     */
    Map<String, LatestProPriceBean> lastMap;

    public static FollowFragment newInstance() {
        FollowFragment fragment = new FollowFragment();
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_follow;
    }

    @Override
    public void initInject() {
        DaggerFollowComponent.builder().layoutManagerModule(new LayoutManagerModule(getActivity())).build().inject(this);
    }

    @Override
    public void initVariable() {
        setWiseRv();
        setFollowRv();
        // performClick checks the default radio button and, through the listener bound in
        // FollowFragment_ViewBinding, runs onViewClicked, which sets type "1", clears pro_code and
        // requests the follow list.
        rbFollowDef.performClick();
        // The receiver stays registered until onDestroyView. Broadcasts that arrive while the
        // fragment is not visible are dropped in refresh.
        IntentFilter filter = new IntentFilter("tcp_price_change_action");
        myReceiver = new MyReceiver();
        mContext.registerReceiver(myReceiver, filter);
    }


    @Override
    protected void setListensers() {
        swipeRefresh.setOnRefreshListener(this);
    }

    private void setWiseRv() {
        rvWise.setLayoutManager(horManager);
        rvWise.addItemDecoration(horItemDecor);
        rvWise.setAdapter(wiseAdapter);
        // The reply arrives in onWiseSuc, which replaces listWise and the adapter data.
        mPresenter.getWiseList(getActivity(), "1");
    }

    private void setFollowRv() {
        swipeRefresh.setColorSchemeColors(mContext.getResources().getColor(R.color.red_text));
        rvFollow.setLayoutManager(verManager);
        rvFollow.setAdapter(followAdapter);
        followAdapter.setOnItemChildClickListener(this);
        // The adapter shows this view whenever the list set by onFollowSuc is empty.
        View view = View.inflate(getActivity(), R.layout.empty_layout_pic, null);
        followAdapter.setEmptyView(view);
        getFollowData();

    }


    @Override
    public void onWiseSuc(FollowWiseBean wiseBean) {
        listWise = wiseBean.getResponse().getData().getList();
        wiseAdapter.setNewData(listWise);

    }

    @Override
    public void onFollowSuc(FollowBean followBean) {
        // listFollow is replaced rather than filled, so refreshData updates the same objects the
        // adapter displays. completeRefresh stops a pull-to-refresh spinner.
        listFollow = followBean.getResponse().getData().getList();
        followAdapter.setNewData(listFollow);
        completeRefresh(swipeRefresh);

    }

    private void refresh() {
        // Order matters: refreshProMap must fill lastMap before the other three read it. A hidden
        // fragment skips the update entirely, so its rows are only corrected by the next broadcast
        // after it becomes visible.
        if (isFragmentVisible()) {
            refreshProMap();
            refreshCreate();
            refreshMark();
            refreshData();
        }
    }

    private void refreshProMap() {
        MyApplication p = (MyApplication) mContext.getApplicationContext();
        p.setPriceMap();
        lastMap = p.getPriceMap();
    }
    // 当改变数据后--主界面事件处理
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the price action registered in initVariable is handled; any other action falls
            // through.
            switch (action) {
                case "tcp_price_change_action":
                    refresh();
                    break;
                default:
                    break;
            }


        }
    }

    private void refreshCreate() {
        // The order dialog is updated only while it is on screen and a price exists for the
        // product of the row tapped last. It receives the latest price and during_type.
        if (mCreateOrderDialog.getVisibility() == View.VISIBLE && lastMap.get(code) != null) {
            LatestProPriceBean proPriceBean = lastMap.get(code);
            mCreateOrderDialog.setNewPrice(proPriceBean.getLatest_price());
            mCreateOrderDialog.setDuring_type(proPriceBean.getDuring_type());
        }

    }


    private void refreshData() {
        // With listFollow null, nothing is updated or notified.
        if (listFollow == null) return;
        for (FollowData bean : listFollow) {
            LatestProPriceBean proPriceBean = lastMap.get(bean.getPro_code());
            // Rows whose product has no entry in lastMap keep their old values. For the rest,
            // float_num comes from ArithUtil.sub of the latest price and the row's build price.
            if (proPriceBean != null) {
                double latest_pri = proPriceBean.getLatest_price();
                bean.setFloat_num(ArithUtil.sub(latest_pri, bean.getBuild_price()));
                bean.setLatest_price(latest_pri);
            }
        }
        // One full notify per broadcast, because any row may have changed.
        followAdapter.notifyDataSetChanged();
    }

    private void refreshMark() {
        // marketKDialog stays null until the first market tap and is replaced on each later tap,
        // so only the newest dialog receives prices.
        if (marketKDialog != null && marketKDialog.isShow()) {
            marketKDialog.refreshData(lastMap);
        }
    }

    public void onViewClicked(View view) {
        // Every button except tv_follow_more resets the type and drops the product filter before
        // the switch sets its own type. Example: type "5" with pro_code set, then rb_follow_win
        // gives type "3", pro_code null, and a fetch.
        if (view.getId() != R.id.tv_follow_more) {
            type = "1";
            pro_code = null;
        }
        switch (view.getId()) {
            case R.id.rb_follow_def:
                type = "1";
                break;
            case R.id.rb_follow_profit:
                type = "2";
                break;
            case R.id.rb_follow_win:
                type = "3";
                break;
            case R.id.rb_follow_level:
                type = "4";
                break;
            case R.id.rb_follow_pro:
                // Nothing is fetched for "5" here. The request goes out in onClick once the user
                // picks a product, with pro_code set.
                type = "5";
                selectProDialog();
                break;
            case R.id.tv_follow_more:
                gotoActivity(mContext, WiseRankActivity.class, null);
                break;
            default:
                break;
        }
        // Only types "1" to "4" fetch here. tv_follow_more leaves type as it was, so the id check is
        // what stops it from refetching.
        if (Integer.parseInt(type) < 5 && view.getId() != R.id.tv_follow_more) {
            getFollowData();
        }

    }

    private void selectProDialog() {
        // The chosen product comes back through onClick. The builder anchors at rbFollowPro and is
        // attached to pop by asCustom, which is why show is called on pop itself.
        FollowProPop pop = new FollowProPop(mContext);
        pop.setOnselect(this);
        XPopup.Builder builder = new XPopup.Builder(mContext);
        builder.atView(rbFollowPro);
        builder.asCustom(pop);
        pop.show();
    }

    private void getFollowData() {
        // Uses the current type and pro_code, which radio clicks, the product popup and
        // pull-to-refresh all share. The reply arrives in onFollowSuc or onFail.
        mPresenter.getFollowList(getActivity(), type, pro_code);
    }

    @Override
    public void onClick(String proCode) {
        // type stays "5" as onViewClicked left it, so the fetch filters by this product.
        this.pro_code = proCode;
        getFollowData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // All three row values are saved before the switch, because price refreshes and the order
        // dialog read them later.
        code = ((FollowData) adapter.getData().get(position)).getPro_code();
        order_id = ((FollowData) adapter.getData().get(position)).getOrder_id();
        trade_type = ((FollowData) adapter.getData().get(position)).getTrade_type();
        switch (view.getId()) {
            case R.id.tv_follow:
                // A logged-out user is sent to logout instead of the order flow.
                if (UserUtil.getIsLogin(mContext)) getAccountInfo();
                else
                    myApplication.logout(mContext);
                break;
            case R.id.tv_market:
                marketKDalog();

                break;
            default:
                break;
        }
    }

    private void marketKDalog() {
        // A new dialog is created on each tap, replacing the one refreshMark checks.
        marketKDialog = new MarketKDialog(mContext);
        marketKDialog.setProCode(code);
        XPopup.Builder builder = new XPopup.Builder(mContext);
        builder.asCustom(marketKDialog);
        marketKDialog.show();
    }

    private void getAccountInfo() {
        // With no cached account, getAccountInfoInit fetches one, and onAccountInfoSuc calls back
        // here to reach followDialog.
        if (accountBean != null) followDialog();
        else
            getAccountInfoInit();
    }

    private void followDialog() {
        // If the product is not in the application's group list, the user gets a toast and no
        // dialog.
        ProGroupBean mGroup = getProData(code);
        if (mGroup != null) {
            mCreateOrderDialog.setmTradeType(Integer.parseInt(trade_type));//跟单交易类型
            mCreateOrderDialog.setBuy_type(order_id);//跟单id
            mCreateOrderDialog.setmGroup(mGroup);
            // init receives this fragment as the dialog listener, which is how
            // onCreateOrderSuccess reaches it.
            mCreateOrderDialog.init(accountBean, this);
            mCreateOrderDialog.show();
        } else {
            ToastUtil.showToast(mContext, "数据异常...");
        }
    }

    private ProGroupBean getProData(String code) {
        // The first group with a matching pro_code wins and is marked checked on the shared
        // application entry itself. code must be non-null because equals is called on it.
        for (ProGroupBean groupBean : myApplication.getProGroupList()) {
            if (code.equals(groupBean.getPro_code())) {
                groupBean.setChecked(true);
                return groupBean;
            }
        }
        return null;
    }

    private void getAccountInfoInit() {
        mPresenter.getAccountInf(getActivity());
    }

    @Override
    public void onAccountInfoSuc(ResAccountBean response) {
        UserUtil.setAvailableBalance(mContext, response.getResponse().getData().getAvailable_balance());
        UserUtil.setTotalBalance(mContext, response.getResponse().getData().getTotal_balance());
        accountBean = response;
        // Ticket counts are summed over all entries and stored as a string. For example, counts 2
        // and 3 give "5", and an empty list gives "0".
        int sum = 0;
        for (TicketBean ticketBean : response.getResponse().getData().getTicket()) {
            sum = sum + ticketBean.getCount();
        }
        UserUtil.setTicket(mContext, sum + "");
        // accountBean is already set above, so this call goes straight to followDialog.
        getAccountInfo();
    }

    @Override
    public void onCreateOrderSuccess() {
        // Clearing the cache forces a fresh account fetch before the next follow order.
        accountBean = null;
    }

    @Override
    public void onFail() {
        // Only stops the spinner; both lists keep their previous data.
        completeRefresh(swipeRefresh);
    }

    @Override
    public void onRefresh() {
        // A pull repeats the last request with the current type and pro_code.
        getFollowData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters, on the same context, the receiver registered in initVariable.
        if (myReceiver != null)
            mContext.unregisterReceiver(myReceiver);
    }


}
