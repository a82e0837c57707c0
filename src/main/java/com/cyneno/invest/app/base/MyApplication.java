/*
 * Keeps app-wide state for the other screens. At startup it picks the current app: if the user is
 * not logged in, it first fetches an access token and then the app list; otherwise it fetches the
 * app list directly. Activities register themselves in a shared list and report the resumed
 * context. The notification dialog is drawn over that context, and its buttons go through onClick
 * and gotoTarget. A JSON price string stored through setmTcpJson is parsed into a map by product
 * code, which isTradeTime reads. Screen-off broadcasts and UI-hidden trim events clear the
 * isAppResume flag that showDialog checks.
 */
package com.cyneno.invest.app.base;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.activity.BeforeRechargeActivity;
import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.AppInfoBean;
import com.elvilix.operate.model.LatestProPriceBean;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.ResAccessTokenBean;
import com.elvilix.operate.model.ResAppListBean;
import com.elvilix.operate.net.api.AccessToken;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.GsonUtil;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.LogUtil;
import com.elvilix.operate.utils.UserUtil;
import com.elvilix.operate.view.PublicDialog;
import com.elvilix.operate.view.SysLogoutDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyApplication extends Application implements View.OnClickListener {

    /**
     * Default app id and name. They stand until getAppList succeeds or the setters replace them,
     * and isTradeTime() matches price entries against appId.
     */
    private String appId = "5";
    private String appName = "华人文化商城";
    private AppInfoBean appInfoBean;
    private List<ProGroupBean> proGroupList;
    /**
     * List changes go through the synchronized methods below, but getAllActivities hands out this
     * same live list, not a copy.
     */
    private volatile ArrayList<Activity> mTempActivity;
    /**
     * Set by activities through setResumeContext. showDialog, gotoTarget and marketWaveDialog all
     * draw on it, and gotoTarget casts it to BaseActivity for push types 1 and 100.
     */
    private Context mResumeContext;
    //极光推送的自定义dialog
    private Dialog dialog;
    private TextView tv_title;
    //关闭view
    private View view_close;
    private TextView tv_dialog_confirm;
    private TextView tv_content;
    /**
     * Starts true and is cleared by the screen-off broadcast and by TRIM_MEMORY_UI_HIDDEN. Only
     * setAppResume sets it back to true.
     */
    private boolean isAppResume = true;
    private MyReceiver myReceiver;
    private TextView tv_go;
    private TextView tv_to_live;
    /**
     * Id and title of the last shown notification, kept so gotoTarget can open the news detail
     * after the dialog is built.
     */
    private String mId;
    private String mTitle;
    //弹窗跳转类型：1.充值 2.交易 100.资讯详情
    private int mPushType;
    /**
     * Only stored and read back here, through setNeedAutoLogin and isNeedAutoLogin.
     */
    private boolean isNeedAutoLogin = false;
    private String tempPassword = "";


    /**
     * Gson target for the notification data string, so field names must match the JSON keys.
     * showDialog reads is_live_reminder directly, not through its getter.
     */
    class NotifyBean {
        /**
         * is_live_reminder : 1
         * push_type  1.跳转到充值页面  2.跳转到交易页面
         * title : 标题
         * message : 消息
         * type : 消息通知的类型 1弹窗
         * id
         */
        private int is_live_reminder;
        private int push_type;
        private String title = "";
        private String message = "";
        private int type;
        private String id;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public int getIs_live_reminder() {
            return is_live_reminder;
        }

        public void setIs_live_reminder(int is_live_reminder) {
            this.is_live_reminder = is_live_reminder;
        }

        public int getPush_type() {
            return push_type;
        }

        public void setPush_type(int push_type) {
            this.push_type = push_type;
        }


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Raw JSON array of price entries. The empty string means there is nothing to parse.
     */
    private String mTcpJson = "";
    /**
     * Keyed by pro_code. Entries are added or replaced but never removed, so products from an
     * earlier mTcpJson stay in the map.
     */
    private Map<String, LatestProPriceBean> mPriceMap = new HashMap<>();

    private final String TAG = "MyJPushReceiver";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate, so classes in secondary dex files can
        // load before any startup code uses them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A logged-out user has the stored token cleared first. getAppList then runs only from the
        // token callback's onSuccess, so a failed token request leaves the default app id in
        // place.
        if (!UserUtil.getIsLogin(this)) {
            UserUtil.setToken(this, "");
            getAccessToken();
        } else {
            getAppList();
        }

        //注册锁屏广播
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        // Kept in a field so onTerminate can unregister the same receiver instance.
        myReceiver = new MyReceiver();
        registerReceiver(myReceiver, intentFilter);
        //初始化SDK
        initSDK();
    }

    private void getAccessToken() {
        new AccessToken(this).getAccessToken(
                new BaseNetCallBack<ResAccessTokenBean>() {
                    @Override
                    public void onSuccess(ResAccessTokenBean model) {
                        // Saves the token response before requesting the app list, which
                        // presumably needs it.
                        UserUtil.setUserInfo(MyApplication.this, model);
                        getAppList();
                    }

                    @Override
                    public void onFailure(final String msg, NetBase.ErrorType errorType, int errorCode) {

                    }
                }
        );
    }

    private void getAppList() {
        TradeAction tradeAction = new TradeAction(this);
        tradeAction.getAppList(new JSONObject(), new BaseNetCallBack<ResAppListBean>() {
            @Override
            public void onSuccess(ResAppListBean model) {

                // An app id already stored through UserUtil wins over the server list. The
                // response is ignored, and appInfoBean is rebuilt from the stored id and name.
                if (!TextUtils.isEmpty(UserUtil.getAppId(MyApplication.this))) {
                    appId = UserUtil.getAppId(MyApplication.this);
                    appName = UserUtil.getAppName(MyApplication.this);
                    appInfoBean = new AppInfoBean();
                    appInfoBean.setApp_id(appId);
                    appInfoBean.setName(appName);
                    return;
                }

                // An empty list is ignored; otherwise the first entry becomes the current
                // app.
                if (model.getResponse().getData().getList().isEmpty()) {
                    return;
                }
                // Example: a list of [A, B] makes A the current app, and appId and appName are
                // copied from it.
                appInfoBean = model.getResponse().getData().getList().get(0);

                appId = appInfoBean.getApp_id();
                appName = appInfoBean.getName();
            }

            @Override
            public void onFailure(final String msg, NetBase.ErrorType errorType, int errorCode) {

            }
        });
    }


    public Context getResumeContext() {
        return mResumeContext;
    }

    public void setResumeContext(Context resumeContext) {
        mResumeContext = resumeContext;
    }

    class MyReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only ACTION_SCREEN_OFF is registered for this receiver in onCreate, so that is the
            // only case handled.
            switch (action) {
                case Intent.ACTION_SCREEN_OFF:
                    isAppResume = false;
                    break;
            }
        }
    }


    /**
     * Parses data into a NotifyBean and shows a dialog only for type 1, and only when no earlier
     * dialog is still showing. Any exception, including a parse failure, is printed and swallowed.
     */
    public void showDialog(String content, String data, boolean isBackground) {
        try {
            NotifyBean notifyBean = GsonUtil.json2bean(data, NotifyBean.class);
            if (notifyBean.getType() == 1) {
                LogUtil.d(TAG, (dialog == null) + "dialog");
                if (dialog == null || !dialog.isShowing()) {
                    Context mContext = getResumeContext();
                    // With no resumed context there is nothing to attach the dialog to, so the
                    // notification is dropped.
                    if (getResumeContext() == null) return;
                    if (getResumeContext() != null && MainActivity.class.getName().equals(getResumeContext().getClass().getName())) {
                        // A live reminder is suppressed while MainActivity is resumed on page 3.
                        if (((MainActivity)getResumeContext()).getCurrentPage() == 3 && notifyBean.is_live_reminder == 1) {
                            return;
                        }
                    }
                    // A fresh dialog and view set is built each time and replaces the fields, so
                    // onClick always acts on the latest dialog.
                    dialog = new Dialog(mContext, R.style.dialog);
                    View view = LayoutInflater.from(mContext).inflate(
                            R.layout.dialog_notifation, null);
                    //必须要添加着一行称否则无法呈现布局
                    dialog.setContentView(view);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    window.setGravity(Gravity.CENTER);

                    view_close = view.findViewById(R.id.view_close);
                    tv_dialog_confirm = (TextView) view.findViewById(R.id.tv_dialog_confirm);
                    tv_content = (TextView) view.findViewById(R.id.tv_content);
                    tv_title = (TextView) view.findViewById(R.id.tv_title);
                    tv_go = (TextView) view.findViewById(R.id.tv_go);
                    tv_to_live = (TextView) view.findViewById(R.id.tv_to_live);
                    // All four views share this as their listener, and onClick tells them apart by
                    // view id.
                    tv_dialog_confirm.setOnClickListener(this);

                    view_close.setOnClickListener(this);
                    tv_go.setOnClickListener(this);
                    tv_to_live.setOnClickListener(this);

                    // Returns after the dialog is assigned but before show(). The field then holds
                    // an unshown dialog, which passes the isShowing check, so the next call builds
                    // a new one.
                    if (!isBackground && !isAppResume) {
                        return;
                    }
                    // When isNoTrade is true, the layout's default buttons are kept and mPushType,
                    // mId and mTitle are not updated, so they keep the previous notification's
                    // values.
                    if (!UserUtil.isNoTrade(mContext)) {
                        view_close.setVisibility(View.VISIBLE);
                        tv_dialog_confirm.setVisibility(View.GONE);
                        mPushType = notifyBean.getPush_type();
                        mId = notifyBean.getId();
                        mTitle = notifyBean.getTitle();
                        switch (mPushType) {
                            case 1:
                                tv_go.setText("去充值");
                                break;
                            case 2:
                                tv_go.setText("去交易");
                                break;
                            // Example: push_type 5 with id "12" sets mPushType to 100 and labels
                            // the buttons "查看详情"/"关闭". With an empty id, only the confirm button
                            // is shown.
                            default:
                                //弹窗跳转到资讯
                                if (mId == null || mId.isEmpty()) {
                                    view_close.setVisibility(View.GONE);
                                    tv_dialog_confirm.setVisibility(View.VISIBLE);
                                } else {
                                    view_close.setVisibility(View.GONE);
                                    tv_go.setText("查看详情");
                                    tv_to_live.setText("关闭");
                                    mPushType = 100;
                                }
                                break;
                        }
                    }
                    tv_content.setText(content);
                    tv_title.setText(notifyBean.getTitle());
                    dialog.show();
                }
                LogUtil.d(TAG, (dialog == null) + "dialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Acts on the mPushType left by the most recent showDialog. Types other than 1, 2 and 100 do
     * nothing, and the dialog stays open.
     */
    private void gotoTarget() {
        switch (mPushType) {
            case 1:
                dialog.cancel();
                if (getResumeContext() != null) {
                    ((BaseActivity) getResumeContext()).gotoActivity(getResumeContext(), BeforeRechargeActivity.class, null);
                }
                break;
            case 2:
                dialog.cancel();
                //去交易
                Intent goToTrade = new Intent("go_to_trade_action");
                sendBroadcast(goToTrade);
                clearTempActivityInBackStack(MainActivity.class);
                break;
            case 100:
                // With no id, it returns before cancel(), so the dialog stays open.
                if (mId == null || mId.isEmpty()) return;
                dialog.cancel();
                Bundle bundle = new Bundle();
                // Builds the news URL from the id and the resumed context, and passes mode 2 to
                // WebViewActivity.
                bundle.putString("url", NetConstantValue.getNewsInfoUrl(mId, getResumeContext()));
                bundle.putString("title", mTitle);
                bundle.putInt("mode", 2);
                ((BaseActivity) getResumeContext()).gotoActivity(getResumeContext(), WebViewActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_confirm:
            case R.id.view_close:
                dialog.cancel();
                break;
            case R.id.tv_go:
                gotoTarget();
                break;
            case R.id.tv_to_live:
                dialog.cancel();
                // For type 100 this button is labelled close, so it only cancels. Otherwise it
                // broadcasts go_to_live_action and trims the back stack to MainActivity.
                if (mPushType != 100) {
                    Intent goToLive = new Intent("go_to_live_action");
                    sendBroadcast(goToLive);
                    clearTempActivityInBackStack(MainActivity.class);
                }
                break;
        }
    }

    //    获取屏幕宽度
    public int getScreenWidth(Activity activity) {
        // Fills the metrics from the activity's default display.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    //    获取屏幕高度
    public int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public ArrayList<Activity> getAllActivities() {
        return mTempActivity;
    }

    public MyApplication getApplication() {
        return this;
    }

    public MyApplication() {
        // The list is created in the constructor, so it exists before attachBaseContext and
        // onCreate run.
        mTempActivity = new ArrayList<Activity>();
    }

    //    将activity加入数组，保存在虚拟机中
    public synchronized void addTempActivityInBackStack(Activity activity) {
        mTempActivity.add(activity);
    }

    //    将activity从activity list中移除
    public synchronized void removeTempActivityInBackStack(Activity activity) {
        mTempActivity.remove(activity);
    }

    //    将所有在activity list中的activity移除
    public synchronized void clearTempActivityInBackStack() {
        // Finishes each registered activity, empties the list, and also cancels and drops the
        // notification dialog.
        for (Activity activity : mTempActivity) {
            activity.finish();
        }
        mTempActivity.clear();
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog = null;
        }
    }

    //    移除activity list中除指定类之外的所有activity
    public synchronized void clearTempActivityInBackStack(Class<?> c) {
        // A null class leaves the list untouched.
        if (c == null) return;
        Activity target = null;
        // Two passes: the first finishes every activity whose class name differs, and the second
        // keeps the last match. Example: [Main#1, Trade, Main#2] finishes Trade and leaves
        // [Main#2]; Main#1 is dropped from the list but not finished.
        for (Activity activity : mTempActivity) {
            if (!activity.getClass().getName().equals(c.getName())) {
                activity.finish();
            }
        }
        for (Activity activity : mTempActivity) {
            if (activity.getClass().getName().equals(c.getName())) {
                target = activity;
            }
        }

        mTempActivity.clear();
        if (target != null) {
            // Re-adds through the synchronized method; the lock is reentrant and already held.
            addTempActivityInBackStack(target);
        }
    }

    public synchronized void clearTempActivityInBackStack2() {
        // Finishes every activity except the last one added, but leaves them all in the list.
        for (int i = 0; i < mTempActivity.size() - 1; i++) {
            mTempActivity.get(i).finish();
        }
    }

    public boolean isAppResume() {
        return isAppResume;
    }

    public void setAppResume(boolean appResume) {
        isAppResume = appResume;
    }


    public void setmTcpJson(String mTcpJson) {
        this.mTcpJson = mTcpJson;
    }

    /**
     * Each array element becomes a LatestProPriceBean stored under its pro_code. A parse error
     * stops the loop, but entries added so far stay in the map.
     */
    public void setPriceMap() {
        try {
            if (!mTcpJson.equals("")) {
                JSONArray jsonArray = new JSONArray(mTcpJson);
                int length = jsonArray.length();

                for (int i = 0; i < length; i++) {
                    LatestProPriceBean bean = GsonUtil.json2bean(jsonArray
                            .getString(i), LatestProPriceBean.class);
                    mPriceMap.put(bean.getPro_code(), bean);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Map<String, LatestProPriceBean> getPriceMap() {
        return mPriceMap;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isTradeTime() {
        return isTradeTime(appId);
    }

    public boolean isTradeTime(String appId) {
        // Re-parses mTcpJson on every call. It returns whether during_type is 1 for the first
        // entry whose app_id matches. Since HashMap order is unspecified, which entry decides is
        // not fixed when several share an app id. No match or an exception gives false.
        setPriceMap();
        try {
            Set<String> strings = mPriceMap.keySet();
            for (String key : strings) {
                if (mPriceMap.get(key).getApp_id().equals(appId)) {
                    return mPriceMap.get(key).getDuring_type() == 1;
                }
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public void setNeedAutoLogin(boolean needAutoLogin) {
        isNeedAutoLogin = needAutoLogin;
    }

    public boolean isNeedAutoLogin() {
        return isNeedAutoLogin;
    }

    private SysLogoutDialog sysLogoutDialog;

    public void logout(Context context) {
        // Only one logout dialog exists at a time. Its dismiss callback clears the field so a
        // later logout can show a new one.
        if (sysLogoutDialog == null) {
            sysLogoutDialog = new SysLogoutDialog(context, () -> sysLogoutDialog = null);
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnBackPressed(false);
            builder.dismissOnTouchOutside(false);
            builder.asCustom(sysLogoutDialog);
            sysLogoutDialog.show();
        }

    }

    public void marketWaveDialog(String content) {
        // Skipped when no activity has reported a resumed context.
        if (mResumeContext != null)
            PublicDialog.marketWaveDialog(mResumeContext, content);
    }

    public String getTempPassword() {
        return tempPassword;
    }

    public void setTempPassword(String tempPassword) {
        this.tempPassword = tempPassword;
    }

    public void closeDialog() {
        // Cancels but keeps the reference. showDialog's isShowing check still lets a new dialog
        // through.
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public List<ProGroupBean> getProGroupList() {
        return proGroupList;
    }

    public void setProGroupList(List<ProGroupBean> proGroupList) {
        this.proGroupList = proGroupList;
    }

    public AppInfoBean getAppInfoBean() {
        return appInfoBean;
    }

    public void setAppInfoBean(AppInfoBean appInfoBean) {
        this.appInfoBean = appInfoBean;
    }

    public void initSDK() {
        try {
            //禁用默认App页面采集
            MobclickAgent.openActivityDurationTrack(false);
            //调试模式，正式应用不能打开
            JPushInterface.setDebugMode(true);
            // Called after debug mode is set. Any startup exception is printed rather than thrown.
            JPushInterface.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        //移除容器的activity
        clearTempActivityInBackStack();
        // Unregisters the receiver registered in onCreate.
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        switch (level) {
            // Only the UI-hidden level is handled; it marks the app as no longer in the
            // foreground.
            case TRIM_MEMORY_UI_HIDDEN:
                isAppResume = false;
                break;
        }
    }
}
