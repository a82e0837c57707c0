/*
 * Runs the app's main screen: a pager of fragments that cannot be swiped, switched by a bottom
 * radio group, plus the home-screen promotion overlays (floating activity image, guide icon,
 * register dialog, activity dialog and novice-order dialog). On creation it starts a socket
 * service and registers a broadcast receiver for navigation and refresh actions. It then decides,
 * from a cached switch or an app-init request, whether trading is enabled, and init() then shows
 * the trade tabs and builds the pager. Shared fields such as ticketData, noviceOrderDialog, type
 * and isHang link the dialogs, receiver, event-bus subscribers and novice-order callbacks.
 * Standalone integer sorting and divisible-subset routines sit at the end and use no activity
 * state.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.app.base.AScope;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.di.component.DaggerMainComponent;
import com.cyneno.invest.mvp.contract.MainContract;
import com.cyneno.invest.mvp.entity.NoviceTicketBean;
import com.cyneno.invest.mvp.entity.TicketData;
import com.cyneno.invest.mvp.listener.NoviceOrderListener;
import com.cyneno.invest.mvp.presenter.MainPresenter;
import com.cyneno.invest.mvp.ui.fragment.HomeFragment;
import com.cyneno.invest.mvp.ui.fragment.MarketKFragment;
import com.cyneno.invest.mvp.ui.fragment.MineFragment;
import com.cyneno.invest.mvp.ui.fragment.TradeFragment;
import com.cyneno.invest.view.NoviceOrderDialog;
import com.elvilix.operate.adapter.MyViewPagerAdapter;
import com.elvilix.operate.model.IndexActivityBean;
import com.elvilix.operate.model.ResAppInitBean;
import com.elvilix.operate.model.ResIndexActivityBean;
import com.elvilix.operate.model.ResVersionBean;
import com.elvilix.operate.net.api.AccessToken;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.net.base.XUtilsManager;
import com.elvilix.operate.service.SocketService;
import com.elvilix.operate.utils.TimeCount;
import com.elvilix.operate.utils.ToastUtil;
import com.elvilix.operate.utils.UpdateVersionUtil;
import com.elvilix.operate.utils.UserUtil;
import com.elvilix.operate.view.NoScrollViewPager;
import com.elvilix.operate.view.WelcomeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the MVP view for MainPresenter and listens to pager, radio-group, dialog-button and
 * novice-order events. Every navigation path ends in turnToPage, which clicks a radio button.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View,
        ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener, NoviceOrderListener {

    @BindView(R.id.vp_main)
    NoScrollViewPager vp_main;
    @BindView(R.id.rl_image)
    RelativeLayout rl_image;
    @BindView(R.id.iv_index_activity)
    ImageView iv_index_activity;
    @BindView(R.id.viewWelcome)
    WelcomeView viewWelcome;
    @BindView(R.id.iv_guide)
    ImageView iv_guide;
    @BindView(R.id.rg_control_button)
    RadioGroup rg_control_button;

    @BindView(R.id.rb_home)
    RadioButton rb_home;
    @BindView(R.id.rb_market)
    RadioButton rb_market;
    @BindView(R.id.rb_trade)
    RadioButton rb_trade;
    @BindView(R.id.rb_follow)
    RadioButton rb_follow;
    @BindView(R.id.rb_live)
    RadioButton rb_live;
    @BindView(R.id.rb_my)
    RadioButton rb_my;

    /**
     * The four fragments are filled by initInject through the generated component. The
     * login/logout broadcast handler null-checks them before refreshing.
     */
    @Inject
    @AScope
    HomeFragment mHomeFragment;
    @Inject
    @AScope
    TradeFragment mTradeFragment;
    @Inject
    @AScope
    MarketKFragment marketFragment;
    @Inject
    @AScope
    MineFragment mineFragment;

    /**
     * Holds every broadcast action MyReceiver handles. The receiver is registered in onCreate and
     * unregistered in onDestroy.
     */
    IntentFilter filter;
    private MyViewPagerAdapter mViewPagerAdapter;
    /**
     * Handed to the pager adapter in setViewPager. The indexes 0 to 4 used in onCheckedChanged
     * select pages from this list.
     */
    ArrayList<Fragment> mFragmentList;

    Dialog mToRegisterDialog;
    Dialog mActivityDialog;
    private NoviceOrderDialog noviceOrderDialog;
    BitmapUtils mBitmapUtils;
    RelativeLayout temp;
    /**
     * Set by the showAllDialog event. When it is 1 and the floating image is hidden, an
     * index-activity response may open the activity dialog instead of only toggling the image.
     */
    private int type = 1;
    private UpdateVersionUtil mUpdateVersionUtil;
    private MyReceiver myReceiver;
    private Intent mIntent;
    /**
     * Set by the order-hang broadcast so that its deliberate fall-through into the novice-guide
     * branch stops at once. That branch resets it to false.
     */
    private boolean isHang;

    @Override
    protected int setContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trade and follow tabs start hidden. Only init() reveals them, and only when
        // trading is on.
        super.onCreate(savedInstanceState);
        //设置未开通交易前交易页面的区域占位隐藏
        rb_trade.setVisibility(View.GONE);
        rb_follow.setVisibility(View.GONE);
        // The service intent carries the application id under "id" and is kept in a field so
        // onDestroy stops the same service.
        mIntent = new Intent(this, SocketService.class);
        Bundle bundle = new Bundle();
        MyApplication app = (MyApplication) getApplicationContext();
        bundle.putString("id", app.getAppId());
        mIntent.putExtras(bundle);
        this.startService(mIntent);
        myReceiver = new MyReceiver();
        filter = new IntentFilter();
        filter.addAction("tcp_price_change_action");
        filter.addAction("to_my_order_action");
        filter.addAction("go_to_market_action");
        filter.addAction("to_order_hang_action");
        filter.addAction("guide_novice_ticket_action");
        filter.addAction("login_updata_action");
        filter.addAction("logout_updata_action");
        filter.addAction("go_to_trade_action");
        filter.addAction("web_go_to_trade_action");
        filter.addAction("web_go_to_mine_action");
        // Registering before isOpenTrade means navigation broadcasts arrive even while the trade
        // switch is still being fetched.
        registerReceiver(myReceiver, filter);
        // Ends in init() either directly or from a network callback. The pager may therefore be
        // built after onCreate returns.
        isOpenTrade();
    }

    @Override
    protected void onDestroy() {
        // Stops the socket service started in onCreate before the base class tears down.
        stopService(mIntent);
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected boolean isExtendsBaseOnKeyDown() {
        return false;
    }

    @Override
    protected void initInject() {
        // Must run before any fragment field is used. Until then the four injected fragments are
        // null.
        DaggerMainComponent.builder().build().inject(this);
    }

    @Override
    protected void setListensers() {
        // The pager listener methods below are empty, so only the radio group drives page changes.
        rg_control_button.setOnCheckedChangeListener(this);
        vp_main.addOnPageChangeListener(this);
    }

    @Override
    protected void findViews() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Each tab logs an analytics event and jumps without animation (false), so intermediate pages
     * are not scrolled through. An id outside the listed cases changes no page but still updates
     * the overlay.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_home:
                MobclickAgent.onEvent(mContext, "Home_tap_page");
                vp_main.setCurrentItem(0, false);
                break;
            case R.id.rb_price:
                MobclickAgent.onEvent(mContext, "Quote_tap_page");
                vp_main.setCurrentItem(1, false);
                break;
            case R.id.rb_trade:
                MobclickAgent.onEvent(mContext, "Order_ap_page");
                vp_main.setCurrentItem(2, false);
                break;
            case R.id.rb_follow:
                MobclickAgent.onEvent(mContext, "Follow_ap_page");
                vp_main.setCurrentItem(3, false);
                break;
            case R.id.rb_my:
                MobclickAgent.onEvent(mContext, "My_tap_page");
                vp_main.setCurrentItem(4, false);
                break;
        }
        setImageVisibility(checkedId);
    }

    /**
     * The overlay stays visible only for the home tab or an id not listed. For the listed tabs it
     * is hidden, made fully transparent and disabled, together with both images, so they take no
     * taps. Example: rb_trade returns early with GONE and alpha 0, while rb_home falls past the
     * switch and gets VISIBLE and alpha 1.
     */
    private void setImageVisibility(int checkedId) {
        boolean enable = false;
        switch (checkedId) {
            case R.id.rb_trade:
            case R.id.rb_follow:
            case R.id.rb_price:
            case R.id.rb_my:
                rl_image.setVisibility(View.GONE);
                rl_image.setAlpha(0f);
                rl_image.setEnabled(enable);
                iv_index_activity.setEnabled(enable);
                iv_guide.setEnabled(enable);
                return;
        }
        enable = true;
        rl_image.setVisibility(View.VISIBLE);
        rl_image.setAlpha(1f);
        rl_image.setEnabled(enable);
        iv_index_activity.setEnabled(enable);
        iv_guide.setEnabled(enable);
    }


    /**
     * Handles buttons inside dialogs built in code, whose views are not bound by annotation.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.bt_close_register:
                mToRegisterDialog.cancel();
                break;
            case R.id.bt_guide_register:
                bundle = new Bundle();
                bundle.putBoolean("isReg", true);
                // Opens registration in sign-up mode (isReg true). The cancel that follows also
                // fires the register dialog's cancel listener, which shows the guide icon again.
                gotoActivity(mContext, RegisterLoginActivity.class, bundle);
                MobclickAgent.onEvent(mContext, "guide_reg");
                mToRegisterDialog.cancel();
                break;
            case R.id.bt_close_index_activity:
                mActivityDialog.cancel();
                // Closing the activity dialog brings back the floating image that opened it.
                iv_index_activity.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Both images hide themselves when tapped. The dialog they open depends on whether ticket data
     * is already held.
     */
    @OnClick({R.id.iv_index_activity, R.id.iv_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_index_activity:
                iv_index_activity.setVisibility(View.GONE);
                MobclickAgent.onEvent(mContext, "Home_Floating");
                if (ticketData != null) {
                    noviceDialog();
                } else {
                    // With a null bean, showActivityDialog shows an existing activity dialog or
                    // nothing.
                    showActivityDialog(null);
                }
                break;
            case R.id.iv_guide:
                hideGuide();
                // An unregistered user always gets the register prompt. A registered user without
                // stored ticket data sees the novice dialog only when a novice ticket is owned and
                // trading is on.
                if (!UserUtil.getIsRegisted(mContext)) {
                    showToRegDialog();
                } else {
                    if (ticketData != null) {
                        noviceDialog();
                    } else {
                        if (UserUtil.isHasNoviceTicket(mContext) && !UserUtil.isNoTrade(this)) {
                            MobclickAgent.onEvent(mContext, "Newbie_coupon_red_envelope");
                            noviceDialog();
                        }
                    }
                }
                break;
        }
    }


    /**
     * 切换到底部导航条对应的页面
     *
     * @param type 0首页;1行情;2交易;3跟单;4我的
     */
    public void turnToPage(int type) {
        // performClick checks the button and so fires onCheckedChanged, which moves the pager and
        // logs the event. Example: turnToPage(2) checks rb_trade and shows page 2. A type outside
        // 0 to 4 returns without a change.
        RadioButton radioButton = rb_home;
        switch (type) {
            case 0:
                radioButton = rb_home;
                break;
            case 1:
                radioButton = rb_market;
                break;
            case 2:
                radioButton = rb_trade;
                break;
            case 3:
                radioButton = rb_follow;
                break;
            case 4:
                radioButton = rb_my;
                break;
            default:
                return;
        }
        radioButton.performClick();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The bottom bar is hidden in landscape and restored in any other orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rg_control_button.setVisibility(View.GONE);
        } else {
            rg_control_button.setVisibility(View.VISIBLE);
        }
    }

    private void setViewPager() {
        // init() can run more than once (cached switch, app-init callback, presenter callbacks),
        // so the adapter is built only on the first call and later calls are no-ops.
        if (mViewPagerAdapter == null) {
            mViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
            vp_main.setAdapter(mViewPagerAdapter);
            // Keeps 3 pages alive beside the current one when trading is off, or 4 when it is on.
            vp_main.setOffscreenPageLimit(UserUtil.isNoTrade(this) ? 3 : 4);
        }
    }

    /**
     * True until the first back press. A 3-second timer restores it.
     */
    boolean isFirstBack = true;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // First press shows a toast and starts a 3000 ms one-shot timer. A second press inside
            // that window finishes the activity, reports the exit to analytics and kills the
            // process. Example: presses at 0 s and 2 s exit; presses at 0 s and 4 s show the toast
            // twice.
            if (isFirstBack) {
                isFirstBack = false;
                ToastUtil.showToast(mContext, "再按一次返回键退出");
                TimeCount timeCount = new TimeCount(3000, 3000) {
                    @Override
                    public void onFinish() {
                        isFirstBack = true;
                    }
                };
                timeCount.start();
            } else {
                MainActivity.this.finish();
                MobclickAgent.onKillProcess(mContext);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // Back is consumed here in both cases. Any other key goes to the base class.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the guide when a registered user has no pending ticket data, or when the user
        // holds no novice ticket.
        if ((UserUtil.getIsRegisted(mContext) && ticketData == null) || !UserUtil.isHasNoviceTicket(mContext)) {
            hideGuide();
        }
        // Ticket data from a previous login is dropped on logout so the floating image cannot open
        // a stale novice dialog.
        if (!UserUtil.getIsLogin(mContext)) {
            ticketData = null;
        }
        // Runs on every resume. The UpdateVersionUtil checks below stop a second prompt while one
        // update is running or was cancelled.
        checkVersion();
    }


    private void checkVersion() {
        AccessToken accessToken = new AccessToken(mContext);
        // Failures are ignored, so no update prompt appears when the request fails.
        accessToken.checkUpdateVersion(false, new BaseNetCallBack<ResVersionBean>() {
            @Override
            public void onFailure(String message, NetBase.ErrorType errorType, int errorNumber) {

            }

            @Override
            public void onSuccess(ResVersionBean version) {
                String url = version.getResponse().getData().getUrl();
                if (!UpdateVersionUtil.isUpdating && !UpdateVersionUtil.isUpdateCancal() && url != null && !url.isEmpty()) {
                    // The is_update value is turned into a string by concatenation before it is
                    // passed on.
                    mUpdateVersionUtil = new UpdateVersionUtil(mContext, version.getResponse().getData().getVersion(),
                            url, version.getResponse().getData().getContent(), version.getResponse().getData()
                            .getIs_update() + "");
                    mUpdateVersionUtil.checkUpdateInfo();
                }
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. The download dialog belongs to the
        // UpdateVersionUtil created by the last successful version check.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mUpdateVersionUtil.showDownloadDialog();
        }
    }

    /**
     * Event-bus handler: clicking the market tab switches pages, and the product code is logged as
     * the analytics label.
     */
    @Subscriber(tag = "POST_BUS_K_VIEW")
    private void getKViewData(String code) {
        rb_market.performClick();
        MobclickAgent.onEvent(mContext, "Home_prduct", code);
    }

    private void getIndexActivity() {
        // Cleared before the request so only the latest response can set ticket data again.
        ticketData = null;
        TradeAction tradeAction = new TradeAction(mContext);
        tradeAction.getIndexActivity(new JSONObject(), new BaseNetCallBack<ResIndexActivityBean>() {
            @Override
            public void onFailure(String message, NetBase.ErrorType errorType, int errorNumber) {
            }

            @Override
            public void onSuccess(ResIndexActivityBean activityBean) {
                // Responses are ignored for unregistered users, and failures are ignored entirely.
                if (UserUtil.getIsRegisted(mContext)) {
                    IndexActivityBean activityBean1 = activityBean.getResponse().getData();
                    // Assigned here and later reused by showActivityDialog to load the large
                    // activity image.
                    mBitmapUtils = XUtilsManager.getInstance(mContext).getBitmapUtils();
                    if (activityBean1 != null) {
                        mBitmapUtils.display(iv_index_activity, activityBean1.getS_img());
                    }

                    // With type 1 and the floating image hidden, the dialog opens for a logged-out
                    // user or when the response has ticket data. Otherwise the floating image is
                    // shown exactly when ticket data is present.
                    if (type == 1 && iv_index_activity.getVisibility() == View.GONE) {
                        if (!UserUtil.getIsLogin(mContext) || activityBean1 != null && activityBean1.getTicketData() != null) {
                            showActivityDialog(activityBean1);
                        }
                    } else {
                        if (activityBean1 != null && activityBean1.getTicketData() != null) {
                            iv_index_activity.setVisibility(View.VISIBLE);
                        } else {
                            iv_index_activity.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    private void initGuideDialog() {
        //主页没有显示弹窗
        if (!mHomeFragment.isVisible()) {
            return;
        }
        hideGuide();
        // With trading off, no prompt appears. Otherwise unregistered users get the register
        // prompt and registered users trigger the index-activity request.
        if (!UserUtil.isNoTrade(this)) {
            if (!UserUtil.getIsRegisted(mContext)) {
                showToRegDialog();
            } else {
                getIndexActivity();
            }
        }
    }

    /**
     * Event-bus entry that records the dialog mode in type before running the guide flow.
     */
    @Subscriber
    private void showAllDialog(int type) {
        this.type = type;
        initGuideDialog();
    }

    @Subscriber
    private void showNoviceGuide(NoviceTicketBean ticketBean) {
        // A null event is ignored. Otherwise the received ticket data replaces any stored value
        // before the dialog opens.
        if (ticketBean == null) return;
        ticketData = ticketBean.getResponse().getData();
        noviceDialog();
    }

    private void hideGuide() {
        iv_guide.setVisibility(View.GONE);
    }

    private void showGuide() {
        iv_guide.setVisibility(View.VISIBLE);
    }

    private void showToRegDialog() {
        // Built lazily once and reused. Its buttons are handled by onClick, and any cancel brings
        // back the guide icon.
        if (mToRegisterDialog == null) {
            mToRegisterDialog = new Dialog(this, R.style.dialog);
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_guide_reg, null);
            LinearLayout bt_close_register = (LinearLayout) inflate.findViewById(R.id.bt_close_register);
            TextView bt_guide_register = (TextView) inflate.findViewById(R.id.bt_guide_register);
            bt_close_register.setOnClickListener(this);
            bt_guide_register.setOnClickListener(this);
            mToRegisterDialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mToRegisterDialog.setCanceledOnTouchOutside(false);
            mToRegisterDialog.getWindow().setGravity(Gravity.CENTER);
            mToRegisterDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    showGuide();
                }
            });
        }
        // Guards against calling show on a dialog that is already on screen.
        if (!mToRegisterDialog.isShowing()) {
            mToRegisterDialog.show();
        }

    }

    private void showActivityDialog(IndexActivityBean activityBean) {
        // 有代金券的新手红包活动
        if (activityBean != null && activityBean.getTicketData() != null) {
            ticketData = activityBean.getTicketData();
            if (noviceOrderDialog != null) {
                iv_index_activity.setVisibility(View.VISIBLE);
            } else {
                noviceDialog();
            }
        } else {
            if (mActivityDialog == null) {
                // The activity dialog is created only once, and only from a bean carrying an
                // image. Until then a call with a null or image-less bean shows nothing.
                if (activityBean != null && activityBean.getImg() != null) {
                    mActivityDialog = new Dialog(this, R.style.dialog);
                    View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_index_activity, null);
                    View bt_close_register = inflate.findViewById(R.id.bt_close_index_activity);
                    ImageView ivActivityDetail = (ImageView) inflate.findViewById(R.id.iv_activity_detail);
                    mBitmapUtils.display(ivActivityDetail, activityBean.getImg());
                    bt_close_register.setOnClickListener(this);
                    // Tapping the image closes the dialog, restores the floating image and sends
                    // logged-out users to login.
                    ivActivityDetail.setOnClickListener((View v) -> {
                        MobclickAgent.onEvent(mContext, "Home_Blasting");
                        mActivityDialog.cancel();
                        iv_index_activity.setVisibility(View.VISIBLE);
                        if (!UserUtil.getIsLogin(mContext)) {
                            gotoActivity(mContext, RegisterLoginActivity.class, null);
                        }
                    });
                    mActivityDialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup
                            .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    mActivityDialog.setCanceledOnTouchOutside(false);
                    // Any cancel, including the close button, makes the floating image visible
                    // again.
                    mActivityDialog.setOnCancelListener((DialogInterface dialog) -> iv_index_activity.setVisibility(View.VISIBLE));
                }
            }

            if (mActivityDialog != null && !mActivityDialog.isShowing()) {
                mActivityDialog.show();
            }
        }
    }

    /**
     * Shared between the floating image, guide icon, event-bus handler and activity response. Its
     * value when noviceDialog first builds the dialog is the one that dialog uses.
     */
    private TicketData ticketData;

    private void isOpenTrade() {
        // The presenter's OpenTradeSuc and OpenTradeFail callbacks also call init, in addition to
        // the paths below.
        mPresenter.isOpenTrade(this);
        if (UserUtil.getSwitchSuc(this)) {
            init();
        } else {
            AccessToken accessToken = new AccessToken(this);
            accessToken.appInit(new BaseNetCallBack<ResAppInitBean>() {
                @Override
                public void onFailure(String message, NetBase.ErrorType errorType, int errorNumber) {
                    // On failure the app continues with whatever trade flags are already stored.
                    init();
                }

                @Override
                public void onSuccess(ResAppInitBean init) {
                    // Each switch value "off" is stored as true. Any other value, including null,
                    // is stored as false, which leaves that feature on.
                    UserUtil.setNoTrade(MainActivity.this, ("off".equals(init.getResponse().getData()
                            .getTrade())));
                    UserUtil.setSwitcherMetal(MainActivity.this, "off".equals(init.getResponse()
                            .getData().getMetal()));
                    UserUtil.setSwitcherHW(MainActivity.this, "off".equals(init.getResponse()
                            .getData().getMoni()));
                    UserUtil.setBuy_ident(MainActivity.this, init.getResponse().getData()
                            .getBuy_ident());
                    init();
                }
            });
        }
    }

    private void init() {
        // Reveals the tabs hidden in onCreate only when trading is on.
        if (!UserUtil.isNoTrade(this)) {
            rb_trade.setVisibility(View.VISIBLE);
            rb_follow.setVisibility(View.VISIBLE);
        }
        // A logged-in user is always marked registered, which later decides between the register
        // prompt and the activity request.
        if (UserUtil.getIsLogin(mContext)) {
            UserUtil.setIsRegisted(mContext, true);
        }
        initView();
    }


    private void initView() {
        setViewPager();
        //设置禁止滑动
        vp_main.setNoScroll(true);
    }

    @Override
    public void OpenTradeSuc() {
        init();
    }

    @Override
    public void OpenTradeFail() {
        init();
    }

    @Override
    public void onSuccess() {
        // Dropping the reference makes the next noviceDialog call build a fresh dialog from the
        // current ticketData.
        if (noviceOrderDialog != null) {
            noviceOrderDialog = null;
        }
        hideGuide();
        if (mHomeFragment != null) {
            mHomeFragment.refreshTicket();
        }
    }


    @Override
    public void onCancel() {
        if (noviceOrderDialog != null) {
            noviceOrderDialog = null;
        }
        // The guide icon returns only when trading is on, matching the other guide entry points.
        if (!UserUtil.isNoTrade(this)) {
            showGuide();
        }
    }

    public int getCurrentPage() {
        // Returns the pager index, 0 to 4 in the numbering turnToPage uses.
        return vp_main.getCurrentItem();
    }

    @Override
    public void onLogout() {
        if (noviceOrderDialog != null) {
            noviceOrderDialog = null;
        }
        if (!UserUtil.isNoTrade(this)) {
            showGuide();
        }
    }

    private void noviceDialog() {
        // An existing dialog is reshown as is. Ticket data set later takes effect only after a
        // listener callback clears this reference.
        if (noviceOrderDialog == null) {
            noviceOrderDialog = new NoviceOrderDialog(this, ticketData, this);
        }
        noviceOrderDialog.showNoviceDialog();
    }


    /**
     * Inner receiver so it can reach the fragments, dialogs and navigation of this activity.
     */
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "tcp_price_change_action": {
                    if (noviceOrderDialog != null) {
                        noviceOrderDialog.onPriceChanged();
                    }
                    break;
                }
                case "to_my_order_action": {
                    // Switches to the trade tab before asking the trade fragment to show its order
                    // list.
                    turnToPage(2);
                    mTradeFragment.toMyOrderList();
                    break;
                }
                case "go_to_market_action": {
                    turnToPage(1);
                    break;
                }
                case "to_order_hang_action": {
                    isHang = true;
                    // Asks the application to clear the temporary activities above this one in the
                    // back stack before switching to reserve orders.
                    myApplication.clearTempActivityInBackStack(MainActivity.class);
                    turnToPage(2);
                    mTradeFragment.toReserveOrderList();
                    // 不中断，继续执行新手引导分支
                }
                case "guide_novice_ticket_action": {
                    // Reached from the fall-through above: clear the flag and skip the guide flow
                    // for that broadcast.
                    if (isHang) {
                        isHang = false;
                        break;
                    }
                    if (!UserUtil.isNoTrade(MainActivity.this)) {
                        iv_index_activity.setVisibility(View.GONE);
                        // Switches to home first, since initGuideDialog returns early unless the
                        // home fragment is visible.
                        turnToPage(0);
                        hideGuide();
                        initGuideDialog();
                    }
                    break;
                }
                case "login_updata_action":
                // Login and logout refresh all four fragments the same way. The trade fragment's
                // app-list flag is reset so it is fetched again.
                case "logout_updata_action": {
                    if (mTradeFragment != null) {
                        mTradeFragment.setIsGetAppList(false);
                        mTradeFragment.refreshNotify();
                    }
                    if (marketFragment != null) {
                        marketFragment.setAccountInfo();
                    }
                    if (mineFragment != null) {
                        mineFragment.refreshView();
                    }
                    if (mHomeFragment != null) {
                        mHomeFragment.onRefresh();
                    }
                    break;
                }
                case "go_to_trade_action": {
                    // The three actions below do nothing while trading is off. This web action
                    // opens the market page at index 1.
                    if (!UserUtil.isNoTrade(MainActivity.this)) {
                        turnToPage(2);
                    }
                    break;
                }
                case "web_go_to_trade_action": {
                    if (!UserUtil.isNoTrade(MainActivity.this)) {
                        turnToPage(1);
                    }
                    break;
                }
                case "web_go_to_mine_action": {
                    if (!UserUtil.isNoTrade(MainActivity.this)) {
                        turnToPage(4);
                    }
                    break;
                }
            }
        }
    }

    /**
     * fastSort(array,0,array.length-1);
     * 快速排序
     *
     * @param array 待排序的数组；
     * @param head  0；
     * @param tail  数组的长度-1；
     */
    void fastSort(int array[], int head, int tail) {
        // A null or single-element array returns at once. An empty array reaches the head >= tail
        // check, because tail is -1.
        if (array == null || array.length == 1) return;
        if (head >= tail) return;
        // In-place quicksort over [head, tail] with the first element as pivot. q scans left past
        // values >= pivot, p scans right past values <= pivot, and a stuck pair is swapped.
        // Example: [3,1,4,2] has pivot 3; p stops at 4 and q at 2, the swap gives [3,1,2,4], then
        // p and q meet at index 2.
        int middle = array[head], p = head, q = tail;
        while (p < q) {
            //大于等于，排序为递增数组；小于等于，则从大到小
            while (middle <= array[q] && p < q) --q;//坑---空位
            while (middle >= array[p] && p < q) ++p;
            if (p < q) {
                int t = array[p];
                array[p] = array[q];
                array[q] = t;
            }
        }
        // The value at the meeting point is moved to head and the pivot takes its place. The
        // example becomes [2,1,3,4], with 3 in its final place.
        array[head] = array[p];
        array[p] = middle;
        //从中间分开数组，再针对数组的右边分开数组；
        fastSort(array, head, p - 1);
        // p equals q after the loop, so the two calls sort the parts on either side of the pivot.
        fastSort(array, q + 1, tail);
    }

    /**
     * Sorts the caller's array in place, then finds the longest chain in which every pair divides
     * one another. size[i] is the best chain length ending at i, and prev[i] is its predecessor
     * index for backtracking. An empty input returns an empty list.
     */
    public List<Integer> largestDivisibleSubset(int[] nums) {
        int len = nums.length;
        List<Integer> list = new ArrayList<Integer>();
        Arrays.sort(nums);
        if (len == 1) {
            list.add(nums[0]);
            return list;
        }
        int[] size = new int[len];
        int[] prev = new int[len];
        int j = -1;
        for (int i = 0; i < len; i++) {
            size[i] = 1;
            prev[i] = -1;
            for (int k = 0; k < i; k++) {
                // The non-zero checks keep the modulo from dividing by zero when the input holds
                // 0.
                if (((nums[k] != 0 && nums[i] % nums[k] == 0) || (nums[i] != 0 && nums[k] % nums[i] == 0))
                        && size[k] + 1 > size[i]) {
                    size[i] = size[k] + 1;
                    prev[i] = k;
                }
            }
            // A strict > keeps the earliest end index among equally long chains.
            if (j < 0 || size[i] > size[j]) {
                j = i;
            }
        }
        // Walks prev links back from the best end, inserting at the front so the result stays
        // ascending. Example: [1,2,3,4,8] gives sizes 1,2,2,3,4 and the result [1,2,4,8].
        for (int i = j; i >= 0; i = prev[i]) {
            list.add(0, nums[i]);
        }
        if (len > 0 && list.size() == 0) {
            list.add(nums[0]);
        }
        return list;
    }


    /**
     * Same partition scheme as fastSort over [s, t], without the null or length check. A range
     * with s > t returns, and a single element is rewritten onto itself.
     */
    void quickSort(final int a[], final int s, final int t) {
        if (s > t) return;
        int i = s, j = t, k = a[i];
        while (i < j) {
            while (k <= a[j] && i < j) --j;//坑---空位
            while (k >= a[i] && i < j) ++i;
            if (i < j) {
                int tmp = a[i];
                a[i] = a[j];
                a[j] = tmp;
            }
        }
        a[s] = a[i];
        // Puts the pivot at its final index i, then sorts the ranges on either side of it.
        a[i] = k;
        quickSort(a, s, i - 1);
        quickSort(a, i + 1, t);
    }

}
