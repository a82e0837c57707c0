/*
 * Builds the home screen as a pull-to-refresh RecyclerView whose first four rows are fixed slots
 * (ticket, banner, product group, notice) and whose later rows are appended plaza and news
 * entries. refreshViewState resets the four slots and fires the presenter requests. Each success
 * callback writes its row into the shared list and hands the list to the adapter, and the plaza
 * callback chains the news request. A broadcast receiver, registered in initVariable and
 * unregistered in onDestroy, merges live prices into the product-group row. initVariable uses the
 * injected list, adapter, layout manager and intent filter, so injection must already have
 * happened.
 */
package com.cyneno.invest.mvp.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.activity.BeforeRechargeActivity;
import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.app.base.BaseFragment;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.di.component.DaggerHomeComponent;
import com.cyneno.invest.di.module.HomeModule;
import com.cyneno.invest.di.module.LayoutManagerModule;
import com.cyneno.invest.mvp.contract.HomeContract;
import com.cyneno.invest.mvp.entity.HomeDateBean;
import com.cyneno.invest.mvp.entity.NoticeDataBean;
import com.cyneno.invest.mvp.entity.NoviceTicketBean;
import com.cyneno.invest.mvp.entity.PlazaBean;
import com.cyneno.invest.mvp.model.ProfitPlazaBean;
import com.cyneno.invest.mvp.presenter.HomePresenter;
import com.cyneno.invest.mvp.ui.activity.CouponActivity;
import com.cyneno.invest.mvp.ui.activity.ProfitRankActivity;
import com.cyneno.invest.mvp.ui.activity.RegisterLoginActivity;
import com.cyneno.invest.mvp.ui.adapter.HomeAdapter;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.LatestProPriceBean;
import com.elvilix.operate.model.NewsItemBean;
import com.elvilix.operate.model.NewsListBean;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.ResGuideLiveBean;
import com.elvilix.operate.model.ResImageListBean;
import com.elvilix.operate.model.ResProGroupListBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.utils.CustomerUtil;
import com.elvilix.operate.utils.FormatUtil;
import com.elvilix.operate.utils.UserUtil;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * One object serves as the presenter's view callbacks, the swipe refresh listener and the
 * adapter's child-click listener.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Set from the layout by HomeFragment_ViewBinding and set back to null on unbind, so it is
     * only usable while the view is bound.
     */
    RecyclerView homeRecycler;
    SwipeRefreshLayout swipeRefresh;

    LinearLayoutManager linearLayoutManager;
    HomeAdapter homeAdapter;
    /**
     * Shared with the adapter through setNewData. Indexes 0 to 3 are fixed slots replaced by type,
     * while plaza (type 4) and news (type 5) rows are appended after index 3.
     */
    List<HomeDateBean> list;

    /**
     * Set by onIndexSuc so later refreshes skip the indexLogin request; nothing here resets it to
     * false.
     */
    private boolean isIndexLogin;

    boolean bFilterNotice = false;

    /**
     * Injected filter that decides which broadcasts MyReceiver gets; it must be set before
     * initVariable registers the receiver.
     */
    IntentFilter intentFilter;

    @Override
    protected void initInject() {

        // Builds the injection graph with a LayoutManagerModule tied to the hosting activity, then
        // fills the fields through HomeFragment_MembersInjector.
        DaggerHomeComponent
                .builder()
                .homeModule(new HomeModule())
                .layoutManagerModule(new LayoutManagerModule(getActivity()))
                .build()
                .inject(this);
    }

    private MyReceiver myReceiver;

    @Override
    protected void initVariable() {
        // Registered here and unregistered in onDestroy, so the two calls must stay paired on the
        // same mContext.
        myReceiver = new MyReceiver();
        mContext.registerReceiver(myReceiver, intentFilter);

        // Creates the four slots before any callback can call setPosition, because list.set throws
        // IndexOutOfBoundsException for an index that does not exist yet.
        initList();

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.refresh_color));


        homeRecycler.setLayoutManager(linearLayoutManager);
        homeRecycler.setAdapter(homeAdapter);
        homeAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void setListensers() {
        swipeRefresh.setOnRefreshListener(this);
    }

    /**
     * Called after every row change: it gives the whole list to the adapter and then lets
     * completeRefresh stop the spinner.
     */
    private void adapterNotify() {
        homeAdapter.setNewData(list);
        completeRefresh();
    }

    /**
     * Clears the list and inserts four placeholder rows typed 0 to 3, which also drops any
     * appended rows. For example, 3 plaza rows and 5 news rows make 12 entries, and this brings
     * the list back to 4.
     */
    private void initList() {
        list.clear();
        for (int i = 0; i < 4; i++) {
            HomeDateBean bean = new HomeDateBean();
            bean.setType(i);
            list.add(bean);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a destroy that happens before initVariable has created the receiver.
        if (myReceiver != null) {
            mContext.unregisterReceiver(myReceiver);
        }

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first load is tied to first visibility rather than to view creation.
        refreshViewState();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            org.simple.eventbus.EventBus.getDefault().post(1);
        }
    }


    /**
     * Each response writes its own index or appends, so responses can arrive in any order.
     * Non-trade users skip the plaza request and get news directly. For other users,
     * onProfitPlazaSuc requests news afterwards, so the news rows follow the plaza rows.
     */
    private void refreshViewState() {
        initList();
        mPresenter.homeTicket(getActivity());
        mPresenter.getImageList(getActivity());
        mPresenter.getProGroup(getActivity());
        mPresenter.getNotice(getActivity());

        if (!UserUtil.isNoTrade(mContext)) {
            mPresenter.profitPlaza(getActivity(), 1, 1);
        } else {
            mPresenter.getNewsList(getActivity(), 1);
        }
        // indexLogin is repeated on each refresh only until its first success.
        if (!isIndexLogin) {
            mPresenter.indexLogin(getActivity());
        }
    }

    /**
     * Writes slot 0 even when bean is null. Only a ticket that has a pro code, with a logged-in
     * user, sets the stored flag and is posted on the event bus.
     */
    @Override
    public void onTicketSuc(NoviceTicketBean bean) {
        HomeDateBean homeDateBean = new HomeDateBean();
        homeDateBean.setType(0);
        homeDateBean.setNoviceTicketBean(bean);
        setPosition(0, homeDateBean);
        adapterNotify();
        if (bean != null && bean.getResponse().getData().getPro_code() != null) {
            if (UserUtil.getIsLogin(getActivity())) {
                UserUtil.setHasNoviceTicket(mContext, true);
                org.simple.eventbus.EventBus.getDefault().post(bean);
            }
        }
    }

    /**
     * Re-requests only the ticket; the result comes back through onTicketSuc and replaces slot 0.
     */
    @Subscriber
    public void refreshTicket() {
        mPresenter.homeTicket(getActivity());
    }

    @Override
    public void onImageListSuc(ResImageListBean bean) {
        HomeDateBean homeDateBean = new HomeDateBean();
        homeDateBean.setType(1);
        homeDateBean.setBannerData(bean);
        setPosition(1, homeDateBean);
        adapterNotify();
    }

    /**
     * The product list is also stored on the application, and row 2 is the row that
     * refreshProPrice later updates in place.
     */
    @Override
    public void onProGroupSuc(ResProGroupListBean body) {
        myApplication.setProGroupList(body.getResponse().getData().getList());
        HomeDateBean homeDateBean = new HomeDateBean();
        homeDateBean.setType(2);
        homeDateBean.setProGroupData(body);
        setPosition(2, homeDateBean);
        adapterNotify();
    }

    @Override
    public void onNoticeSuc(NoticeDataBean body) {
        HomeDateBean homeDateBean = new HomeDateBean();
        homeDateBean.setType(3);
        homeDateBean.setNoticeDataBean(body);
        setPosition(3, homeDateBean);
        adapterNotify();
    }

    /**
     * Uses the same type 3 and slot 3 as onNoticeSuc, so whichever of the two arrives last
     * occupies that row.
     */
    @Override
    public void onGuideLIveSuc(ResGuideLiveBean bean) {
        HomeDateBean homeDateBean = new HomeDateBean();
        homeDateBean.setType(3);
        homeDateBean.setProfitListBean(bean);
        setPosition(3, homeDateBean);
        adapterNotify();
    }

    /**
     * Appends one type 4 row per entry, but only when there is more than one entry: 3 entries
     * become 3 rows, and 1 entry adds none. News is requested whether or not rows were added.
     */
    @Override
    public void onProfitPlazaSuc(ProfitPlazaBean body) {
        if (body!=null&&body.getResponse().getData() != null && body.getResponse().getData().getList() != null) {
            List<PlazaBean> plazaBeanList = body.getResponse().getData().getList();
            if (plazaBeanList != null && plazaBeanList.size() > 1) {

                for (int i = 0; i < plazaBeanList.size(); i++) {
                    HomeDateBean homeDateBean = new HomeDateBean();
                    homeDateBean.setType(4);
                    homeDateBean.setplazaBean(plazaBeanList.get(i));
                    list.add(homeDateBean);
                }
            }
        }
        adapterNotify();
        mPresenter.getNewsList(getActivity(), 1);
    }

    /**
     * Notice items are filtered out before the rows are built. Only the first remaining item is
     * marked to show the title. The size check runs before filtering, so 2 items of which one has
     * data_type "3" still produce 1 row.
     */
    @Override
    public void onNewListSuc(NewsListBean body) {
        if (body.getResponse().getData() != null && body.getResponse().getData().getList() != null) {
            List<NewsItemBean> newsItemBeanList = body.getResponse().getData().getList();
            if (newsItemBeanList != null && newsItemBeanList.size() > 1) {
                filterNotice(newsItemBeanList);
                for (int i = 0; i < newsItemBeanList.size(); i++) {
                    if (i == 0) {
                        newsItemBeanList.get(i).setBshow_title(true);
                    } else {
                        newsItemBeanList.get(i).setBshow_title(false);
                    }
                    HomeDateBean homeDateBean = new HomeDateBean();
                    homeDateBean.setType(5);
                    homeDateBean.setChanceData(newsItemBeanList.get(i));
                    list.add(homeDateBean);
                }
            }

            adapterNotify();
        }

    }

    @Override
    public void onIndexSuc(ResponseBean body) {
        isIndexLogin = true;
        completeRefresh();
    }

    /**
     * Only stops the spinner; the slots keep their placeholders or earlier data.
     */
    @Override
    public void onFailure() {

        completeRefresh();

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        refreshViewState();
    }

    /**
     * 完成下拉刷新
     */
    private void completeRefresh() {
        if (swipeRefresh.isRefreshing()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefresh.setRefreshing(false);
                }
            }, 1000);
        }
    }

    //设置首页RecyclerView post过来的数据的位置
    private void setPosition(int position, HomeDateBean homeDateBean) {
        list.set(position, homeDateBean);
    }

    //过滤掉不需要在首页展示得公告
    private void filterNotice(List<NewsItemBean> newsItemBeans) {
        if (newsItemBeans != null) {
            for (int i = 0; i < newsItemBeans.size(); i++) {
                if (i < 0) {
                    return;
                }
                NewsItemBean newsItemBean = newsItemBeans.get(i);
                if (newsItemBean != null) {
                    if ("3".equals(newsItemBean.getData_type())) {
                        newsItemBeans.remove(newsItemBean);
                        i--;
                    }
                }
            }
        }
    }

    /**
     * Appends "&time=" and the formatted current time, so the url must already contain a query
     * string. It then opens the web view with the url and title in the bundle.
     */
    private void loadUrl(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url + "&time=" + FormatUtil.getDataFromTimestamp(System.currentTimeMillis()));
        bundle.putString("title", title);
        gotoActivity(mContext, WebViewActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_fresh_learn://新手学堂
                // For users for whom isNoTrade is true, this entry and the anti-addiction entry do
                // nothing.
                if (!UserUtil.isNoTrade(mContext)) {
                    MobclickAgent.onEvent(mContext, "Home_Novice");
                    loadUrl(NetConstantValue.getFAQUrl(), "新手学堂");
                }
                break;
            case R.id.ll_learn_space://学习专区
                MobclickAgent.onEvent(mContext, "Home_Study");
                if (UserUtil.getIsLogin(mContext)) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title", "学习专区");
                    bundle1.putString("url", NetConstantValue.getLearnWebViewUrl());
                    gotoActivity(mContext, WebViewActivity.class, bundle1);
                } else {
                    ((MyApplication) mContext.getApplicationContext()).logout(mContext);
                    return;
                }
                break;
            case R.id.ll_learn_recharge://猜涨跌
                MobclickAgent.onEvent(mContext, "Home_Recharge");
                if (UserUtil.getIsLogin(mContext)) {
                    // The guess page gets the token, user id, app id, uuid and a fixed client_id
                    // of 13. Since "?" is already present, loadUrl's "&time=" stays a valid query
                    // part.
                    String url = NetConstantValue.getGuessUrl() + "?token=" + UserUtil.getToken(mContext)
                            + "&user_id=" + UserUtil.getUid(mContext)
                            + "&appid=" + UserUtil.getAppId(mContext)
                            + "&uuid=" + UserUtil.getUUID(mContext)
                            + "&client_id=" + 13;
                    loadUrl(url, "猜涨跌");
                } else {
                    ((MyApplication) mContext.getApplicationContext()).logout(mContext);
                    return;
                }
                break;
            case R.id.ll_learn_addiction://防沉迷
                MobclickAgent.onEvent(mContext, "Home_Anti-addiction");
                if (!UserUtil.isNoTrade(mContext)) {
                    if (UserUtil.getIsLogin(mContext)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "防沉迷");
                        bundle.putString("url", NetConstantValue.getChenMi());
                        gotoActivity(mContext, WebViewActivity.class, bundle);
                    } else {
                        ((MyApplication) mContext.getApplicationContext()).logout(mContext);
                        return;
                    }
                }
                break;
            case R.id.ll_profit_list://盈利排行榜
                MobclickAgent.onEvent(mContext, "Home_profit");
                gotoActivity(mContext, ProfitRankActivity.class, null);
                break;
            case R.id.ll_ticket:
                MobclickAgent.onEvent(mContext, "Home_coupon_use");
                if (UserUtil.getIsLogin(mContext)) {
                    // Reads slot 0, which onTicketSuc fills. The placeholder from initList carries
                    // no ticket, so nothing is posted until a ticket has arrived.
                    NoviceTicketBean bean = ((HomeDateBean) adapter.getData().get(0)).getNoviceTicketBean();
                    if (bean != null) {
                        org.simple.eventbus.EventBus.getDefault().post(bean);
                    }
                } else {
                    ((MyApplication) mContext.getApplicationContext()).logout(mContext);
                    return;
                }
                break;
            case R.id.tv_main_giveMoney:
                // A logged-out user is sent to the login screen here instead of being logged out.
                if (UserUtil.getIsLogin(getActivity())) { //用户已经登录
                    gotoActivity(mContext, BeforeRechargeActivity.class, null);
                } else {
                    gotoActivity(mContext, RegisterLoginActivity.class, null);
                }
                break;
            case R.id.tv_isLogin:  //点击登录
                if (!UserUtil.getIsLogin(getActivity())) {
                    gotoActivity(mContext, RegisterLoginActivity.class, null);
                }
                break;
            case R.id.im_ticket:  //优惠券
                MobclickAgent.onEvent(mContext, "Home_coupon_icon");
                if (UserUtil.getIsLogin(mContext)) { //用户已经登录
                    gotoActivity(mContext, CouponActivity.class, null);
                } else {
                    ((MyApplication) mContext.getApplicationContext()).logout(mContext);
                }
                break;
            case R.id.im_server: //客服
                MobclickAgent.onEvent(mContext, "Home_Service_icon");
                CustomerUtil.customerService(mContext);
                break;
        }
    }


    /**
     * @desciption 可以刷新刷新地产品的Receiver
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "tcp_price_change_action":

                    if (isFragmentVisible()) {
                        refreshProPrice();
                    }

                    break;
            }
        }
    }

    //刷新产品
    private void refreshProPrice() {
        if (!isFragmentVisible()) {
            return;
        }
        myApplication.setPriceMap();
        // Prices come from the application's shared map keyed by product code, which is matched
        // against each product's pro_code below.
        Map<String, LatestProPriceBean> latestProPriceBeanMap = myApplication.getPriceMap();
        // get(2) relies on initList having made four rows. The placeholder row 2 has no product
        // data, so nothing happens until onProGroupSuc has run.
        if (homeAdapter != null&&homeAdapter.getData()!=null&&homeAdapter.getData().size()>0&&
                homeAdapter.getData().get(2)!=null&&homeAdapter.getData().get(2).getProGroupData()!=null) {
            List<ProGroupBean> list = homeAdapter.getData().get(2).getProGroupData().getResponse().getData().getList();
            for (int i = 0; i < list.size(); i++) {
                ProGroupBean proGroupBean = list.get(i);
                if (proGroupBean != null) {
                    // Each product is updated separately, so an exception skips only that product.
                    // Products missing from the map keep their old values.
                    try {
                        LatestProPriceBean latestProPriceBean = latestProPriceBeanMap.get(proGroupBean.getPro_code());
                        if (latestProPriceBean != null) {
                            proGroupBean.setLatest_price(latestProPriceBean.getLatest_price());
                            proGroupBean.setPrice_beginning(latestProPriceBean.getPrice_beginning());
                            proGroupBean.setPrice_end_lastday(latestProPriceBean.getPrice_end_lastday());
                            proGroupBean.setHigh_price(latestProPriceBean.getHigh_price());
                            proGroupBean.setLowwest_price(latestProPriceBean.getLowwest_price());
                            proGroupBean.setDuring_type(latestProPriceBean.getDuring_type());
                            proGroupBean.setUpdate_time(latestProPriceBean.getUpdate_time());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            // The beans were changed in place, so the adapter only needs to redraw the product
            // rows instead of getting new data.
            homeAdapter.notifyPro();
        }
    }
}
