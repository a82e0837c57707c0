/*
 * Shows the account page. When the fragment becomes visible, refreshView picks the logged-in or
 * logged-out layout and, for logged-in users, asks the presenter for account data, which comes
 * back through getPeopleSuccess or getPeopleError. getPeopleSuccess stores balances, buy type and
 * the summed ticket count through UserUtil and fills the header, level, points and balance views.
 * Taps go through onViewClicked by view id to other screens, analytics events, a web page or the
 * dialer. The follow switch sends its new state to the presenter, which answers through
 * getFollowSuccess.
 */
package com.cyneno.invest.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.activity.BeforeRechargeActivity;
import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.app.base.BaseFragment;
import com.cyneno.invest.app.utils.GlideUtils;
import com.cyneno.invest.di.component.DaggerMineComponent;
import com.cyneno.invest.mvp.contract.MineContract;
import com.cyneno.invest.mvp.presenter.MinePresenter;
import com.cyneno.invest.mvp.ui.activity.CouponActivity;
import com.cyneno.invest.mvp.ui.activity.IntegralMallActivity;
import com.cyneno.invest.mvp.ui.activity.MessageActivity;
import com.cyneno.invest.mvp.ui.activity.SettingActivity;
import com.cyneno.invest.mvp.ui.activity.WithDrawActivity;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.ResAccountBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.model.TicketBean;
import com.elvilix.operate.utils.CustomerUtil;
import com.elvilix.operate.utils.ToastUtil;
import com.elvilix.operate.utils.UserUtil;

import java.util.List;

@SuppressLint("ValidFragment")
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View, CompoundButton.OnCheckedChangeListener {

    /**
     * None of these view fields is assigned in this class, so they must be filled before
     * setListensers, refreshView or getPeopleSuccess touch them.
     */
    ImageView img_heard;
    TextView tv_name;
    TextView tv_shop;
    TextView tv_level;
    TextView tv_integral;
    TextView tv_grow;
    TextView tv_differ;
    TextView tv_couponNum;
    TextView tv_money;
    LinearLayout llFollow;
    Switch swFollow;
    TextView tvCoupon;
    TextView tvPayMoney;
    TextView tvGiveMoney;
    TextView tvIntegShop;
    RelativeLayout rl_person;
    TextView tv_content;
    LinearLayout llKnow;
    LinearLayout llService;
    LinearLayout llTelephone;
    LinearLayout llSetting;
    LinearLayout llMyMessage;
    LinearLayout ll_login;
    LinearLayout ll_login_two;
    /**
     * Account data from the last getPeopleSuccess; it is null until the first successful load.
     */
    private ResAccountBean.Response.Data userData;


    @Override
    protected int setContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void setListensers() {
        super.setListensers();
        // Registers this fragment as the switch listener; onCheckedChanged then ignores any change
        // that did not come from a press.
        swFollow.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initInject() {
        DaggerMineComponent.builder().build().inject(this);
    }

    /**
     * Passes the page address and title to WebViewActivity under the bundle keys url and title.
     */
    private void loadUrl(String s, String typef) {
        Bundle b = new Bundle();
        b.putString("url", s);
        b.putString("title", typef);
        gotoActivity(mContext, WebViewActivity.class, b);
    }

    @Override
    public void getFollowSuccess(ResponseBean ret) {
        ToastUtil.showToast(mContext, "设置成功");
    }

    @Override
    public void getPeopleError() {
        ToastUtil.showToast(getActivity(), "数据异常，重新尝试");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //为了保证programmatically设值的时候不会回调此方法
        if (!buttonView.isPressed()) return;
        // A checked switch sends "1" and an unchecked one sends "2"; for example, turning the
        // switch on calls setFollowStatus with "1".
        String type = isChecked ? "1" : "2";
        mPresenter.setFollowStatus(mContext, type);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Only becoming visible triggers a refresh, so hiding the fragment leaves the last shown
        // data in place.
        if (isVisible) {
            refreshView();
        }
    }

    @Override
    public void getPeopleSuccess(ResAccountBean ret) {

        // The response chain is used without null checks, so a missing response or data object
        // throws here.
        userData = ret.getResponse().getData();
        String avaibleValue = ret.getResponse().getData().getAvailable_balance();
        String totalValue = ret.getResponse().getData().getTotal_balance();
        String buyType = userData.getAllow_buy();
        // Balances and buy type are stored through UserUtil before any view is filled.
        UserUtil.setAvailableBalance(mContext, avaibleValue);
        UserUtil.setTotalBalance(mContext, totalValue);
        UserUtil.setBuyType(mContext, buyType);


        tv_money.setText("￥" + totalValue);
        List<TicketBean> ticketBeanList = ret.getResponse().getData().getTicket();
        // Sums the count of every ticket entry: entries with counts 2 and 3 give 5, which is
        // stored as "5" and shown as "5张>". An empty list gives 0, but a null list would throw in
        // the loop.
        int totalTicket = 0;
        for (TicketBean item : ticketBeanList) {
            totalTicket += item.getCount();
        }
        UserUtil.setTicket(mContext, totalTicket + "");
        tv_name.setText(UserUtil.getNickName(mContext));
        myApplication.getAppId();
        tv_shop.setText("");
        tv_couponNum.setText(totalTicket + "张>");
        tv_level.setText("V" + userData.getLevel());
        tv_integral.setText(userData.getIntegral());
        tv_differ.setText(userData.getUpgrade_exp());
        tv_grow.setText(userData.getExp());
        tv_content.setText("查看并编辑个人资料");
        // Makes the level visible whenever account data arrives, whatever the no-trade check in
        // refreshView decided.
        tv_level.setVisibility(View.VISIBLE);
        tv_level.setText("V" + userData.getLevel());
        GlideUtils.loadCircleImage(mContext, userData.getHead_img(),img_heard);

    }


    /**
     * Single handler for the page's clickable views, dispatching on view id; an id not listed does
     * nothing.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_person://手机快捷登录
                // A tap on the profile row calls myApplication.logout only when the user is not
                // logged in; for a logged-in user the tap does nothing.
                if (!UserUtil.getIsLogin(mContext)) {
                    myApplication.logout(mContext);
                }
                break;
            // The coupon count and the coupon label share one branch, so both log the same event
            // and open CouponActivity.
            case R.id.tv_couponNum:
            case R.id.tv_coupon://优惠券
                MobclickAgent.onEvent(mContext, "My_x_vouchers");
                gotoActivity(getActivity(), CouponActivity.class, null);
                break;
            case R.id.tv_payMoney://充值
                MobclickAgent.onEvent(mContext, "My_top_up");
                gotoActivity(mContext, BeforeRechargeActivity.class, null);
                break;
            case R.id.tv_giveMoney://提现
                MobclickAgent.onEvent(mContext, "My_withdrawal");
                gotoActivity(mContext, WithDrawActivity.class, null);
                break;
            case R.id.tv_integShop://积分商城
                MobclickAgent.onEvent(mContext, "My-point_mall");
                // The points mall opens only for logged-in users; others go to
                // myApplication.logout, as on the profile row.
                if(UserUtil.getIsLogin(mContext)){
                    gotoActivity(mContext, IntegralMallActivity.class, null);
                }else {
                    myApplication.logout(mContext);
                }
                break;
            case R.id.ll_service://客服
                CustomerUtil.customerService(mContext);
                break;
            case R.id.ll_know:
                // The guide page opens only when UserUtil.isNoTrade is false; otherwise the tap is
                // ignored and no event is logged.
                if (!UserUtil.isNoTrade(mContext)) {
                    MobclickAgent.onEvent(mContext, "click_new");
                    loadUrl(NetConstantValue.getFAQUrl(), "新手学堂");
                }
                break;
            case R.id.ll_setting://设置
                gotoActivity(getActivity(), SettingActivity.class, null);
                break;
            case R.id.ll_myMessage://消息
                gotoActivity(getActivity(), MessageActivity.class, null);
                break;
            case R.id.ll_service_telephone://客服电话
                MobclickAgent.onEvent(mContext, "My_Datong_customer_service");
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "40000"));
                startActivity(intent);
                break;
        }
    }

    public void refreshView() {
        // Any exception during the refresh is caught and printed, so a failure can leave the views
        // partly updated instead of crashing.
        try {
            if (UserUtil.getIsLogin(mContext)) {  //已登陆
                // Logged-in users who cannot trade get both login sections hidden, and all other
                // logged-in users see them.
                if (UserUtil.isNoTrade(mContext)) {
                    ll_login.setVisibility(View.GONE);
                    ll_login_two.setVisibility(View.GONE);
                } else {
                    ll_login.setVisibility(View.VISIBLE);
                    ll_login_two.setVisibility(View.VISIBLE);
                }
                llFollow.setVisibility(View.VISIBLE);
                // Only the logged-in branch requests account data; the result arrives later
                // through getPeopleSuccess or getPeopleError.
                mPresenter.getPeople(getActivity());
            } else {

                // The logged-out state hides the login sections and the follow row and resets the
                // name, hint text and avatar to fixed defaults.
                ll_login.setVisibility(View.GONE);
                ll_login_two.setVisibility(View.GONE);
                tv_level.setVisibility(View.GONE);
                tv_name.setText("手机快捷登录");
                tv_content.setText("首次登录领取136元现金券");
                img_heard.setImageResource(R.mipmap.img_header);
                llFollow.setVisibility(View.GONE);
            }

            // This runs after both branches, so it decides tv_level's final visibility. It keeps
            // the level hidden for logged-out users.
            if (UserUtil.isNoTrade(mContext) || !UserUtil.getIsLogin(mContext)) {
                tv_level.setVisibility(View.GONE);
            } else {
                tv_level.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
