/*
 * Shows a web page whose URL, title, cache mode and optional share info come from intent extras.
 * onCreate adds app_id to the URL when missing, then initWebView enables JavaScript, installs the
 * page and progress clients and the script bridges, and loads the page through loadFaqUrl.
 * loadFaqUrl and the progress callback together switch between the progress bar, the WebView and
 * the refresh panel depending on network state. Page script can call gift_pack (as "active") and,
 * on API 17 and up, directToLive and directToTrade (as "jsToAndroid"); these broadcast navigation
 * actions, open recharge, or log out. Back input first steps back through the WebView history
 * before leaving the screen.
 */
package com.cyneno.invest.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyneno.invest.R;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.elvilix.operate.model.ResShareInfoBean;
import com.elvilix.operate.model.ResShareResultBean;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.net.base.NetCheck;
import com.elvilix.operate.utils.LogUtil;
import com.elvilix.operate.utils.ToastUtil;
import com.elvilix.operate.utils.UserUtil;
import com.elvilix.operate.view.TitleBar;

import org.json.JSONObject;

public class WebViewActivity extends BaseActivity implements View.OnClickListener, TitleBar.TitleBarListener, View.OnTouchListener {

    private WebView wv_web;
    private ProgressBar pb_loading;
    private View ll_inviation_refresh;
    private View btn_refresh;
    private String mUrl;
    private TitleBar tb_title;
    /**
     * Created on the UI thread, so posted runnables run there; used to hide the progress bar after
     * a delay.
     */
    private Handler mHandler = new Handler();
    /**
     * Set only when the intent extra isClick is true.
     */
    private boolean isClickAble = false;
    private ResShareInfoBean shareInfoBean;

    /**
     * Touch-down position and time, read again on ACTION_UP to decide whether the gesture was a
     * tap.
     */
    float x;
    float y;
    long timestart;

    /**
     * 获取最终分享结果
     */
    private void getShareResult() {
        // The share-result request has an empty JSON body.
        JSONObject json = new JSONObject();
        UserAction action = new UserAction(mContext);
        BaseNetCallBack<ResShareResultBean> callBack = new BaseNetCallBack<ResShareResultBean>() {
            @Override
            public void onSuccess(ResShareResultBean bean) {
                // The server's message is shown in a dialog titled as a share success.
                showDialog(bean.getResponse().getMessage());
            }

            @Override
            public void onFailure(String errorToast, NetBase.ErrorType type, int code) {

            }
        };
        action.getShareResult(json, callBack);
    }

    /**
     * Builds a dialog that ignores outside touches and the back key, so only its confirm view
     * closes it; any exception while building or showing it is caught and printed.
     */
    public void showDialog(String msg) {
        try {
            final Dialog dialog = new Dialog(mContext, R.style.dialog);
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_notifation, null);
            dialog.setContentView(v);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            TextView tv_dialog_confirm = (TextView) v.findViewById(R.id.tv_dialog_confirm);
            TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
            TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
            tv_dialog_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            tv_content.setText(msg);
            tv_title.setText("分享成功");
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(boolean isNoCache) {
        //获取WebSettings对象
        WebSettings webSettings = wv_web.getSettings();
        //JavaScript是否可以启用
        webSettings.setJavaScriptEnabled(true);
        // Mode 2 bypasses the cache with LOAD_NO_CACHE; every other mode uses LOAD_DEFAULT.
        webSettings.setCacheMode(isNoCache ? WebSettings.LOAD_NO_CACHE : WebSettings.LOAD_DEFAULT);

        wv_web.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling means a page whose certificate check fails is not loaded.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d("ret", url);
                // Every link is loaded in this same WebView, and returning true tells the WebView
                // the navigation was handled.
                view.loadUrl(url);
                return true;
            }
        });

        wv_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pb_loading.setProgress(newProgress);//设置进度值
                // At 100 percent the WebView, kept hidden by loadFaqUrl, is revealed and the bar
                // hides 500 ms later; offline, the refresh panel shows instead and the WebView
                // stays hidden.
                if (newProgress == 100) {
                    if (!NetCheck.isNetConnected(mContext)) {
                        ll_inviation_refresh.setVisibility(View.VISIBLE);
                        pb_loading.setVisibility(View.GONE);
                        ToastUtil.showToast(mContext, "请检查网络");
                    } else {
                        wv_web.setVisibility(View.VISIBLE);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pb_loading.setVisibility(View.GONE);
                            }
                        }, 500);
                    }

                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 当运行在5.0及以上的系统时，允许https和http混合
            wv_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        /* 判断版本号是否是 4.2 及以上 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Both bridge methods broadcast an action and then call
            // clearTempActivityInBackStack(MainActivity.class) on the application.
            wv_web.addJavascriptInterface(new Object() {
                @JavascriptInterface /* 这个注解是 4.2 以后安全需要的 */
                public void directToLive() {
                    // 跳转至直播
                    Intent intent = new Intent("go_to_live_action");
                    sendBroadcast(intent);
                    MyApplication app = (MyApplication) getApplicationContext();
                    app.clearTempActivityInBackStack(MainActivity.class);
                }

                @JavascriptInterface /* 这个注解是 4.2 以后安全需要的 */
                public void directToTrade() {
                    // 跳转至交易
                    Intent intent = new Intent("go_to_trade_action");
                    sendBroadcast(intent);
                    MyApplication app = (MyApplication) WebViewActivity.this.getApplicationContext();
                    app.clearTempActivityInBackStack(MainActivity.class);
                }
            }, "jsToAndroid");
        }

        // Loads the page with the settings and clients above already in place.
        loadFaqUrl();
        // Exposes this activity's @JavascriptInterface methods, such as gift_pack, to page script
        // as active.
        wv_web.addJavascriptInterface(this, "active");
    }

    @Override
    protected boolean isExtendsBaseOnKeyDown() {
        return false;
    }

    private void loadFaqUrl() {
        // All three views are hidden first; then either the refresh panel shows (offline) or the
        // bar shows and loading starts. The refresh button calls this again to retry.
        wv_web.setVisibility(View.GONE);
        ll_inviation_refresh.setVisibility(View.GONE);
        pb_loading.setVisibility(View.GONE);
        if (!NetCheck.isNetConnected(mContext)) {
            ll_inviation_refresh.setVisibility(View.VISIBLE);
            ToastUtil.showToast(mContext, "请检查网络");
        } else {
            pb_loading.setVisibility(View.VISIBLE);
            wv_web.loadUrl(mUrl);
            LogUtil.d("ret", "WebViewActivity--" + mUrl);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void findViews() {
        wv_web = (WebView) findViewById(R.id.wv_web);
        tb_title = (TitleBar) findViewById(R.id.tb_title);
        ll_inviation_refresh = findViewById(R.id.ll_inviation_refresh);
        btn_refresh = findViewById(R.id.btn_refresh);
        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);

    }

    @Override
    protected void setListensers() {
        btn_refresh.setOnClickListener(this);
        tb_title.setTieleBarListener(this);
        wv_web.setOnTouchListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Share info is read from the bean extra only when isClick is true; otherwise
        // shareInfoBean stays null.
        boolean isClick = extras.getBoolean("isClick");
        if (isClick) {
            isClickAble = true;
            shareInfoBean = (ResShareInfoBean) extras.getSerializable("bean");

        }
        mUrl = extras.getString("url");
        tb_title.setTitle(extras.getString("title"));
        // The parameter is appended with "&", so a URL of page?x=1 becomes page?x=1&app_id=
        // followed by the app id; a URL that already has app_id= or is null is left as it is.
        if (mUrl != null && !mUrl.contains("app_id=")) {
            mUrl = mUrl + "&app_id=" + ((MyApplication) mContext.getApplicationContext()).getAppId();
        }
        // getInt gives 0 when the extra is absent, which selects the cached mode.
        int mode = extras.getInt("mode");
        // mode 为 2 时不使用缓存
        initWebView(mode == 2);

    }

    @Override
    public void onClick(View view) {
        // Only btn_refresh has this listener, so every click here reloads the page.
        loadFaqUrl();
    }

    @Override
    public boolean onClickBack() {
        // With history, back steps within the page and returns false; without history it returns
        // true.
        if (wv_web.canGoBack()) {
            wv_web.goBack();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onLeftClick() {

    }

    @JavascriptInterface
    public void gift_pack(int which) {
        switch (which) {
            case 0: //跳转我的
                if (UserUtil.getIsLogin(mContext)) {
                    Intent mineIntent = new Intent("web_go_to_mine_action");
                    sendBroadcast(mineIntent);
                    MyApplication app = (MyApplication) getApplicationContext();
                    app.clearTempActivityInBackStack(MainActivity.class);
                } else {
                    runOnUiThread(() -> myApplication.logout(mContext));
                }
                break;
            case 1: //跳转我的
                if (UserUtil.getIsLogin(mContext)) {
                    Intent mineIntent = new Intent("web_go_to_mine_action");
                    sendBroadcast(mineIntent);
                    MyApplication app = (MyApplication) getApplicationContext();
                    app.clearTempActivityInBackStack(MainActivity.class);
                } else {
                    runOnUiThread(() -> myApplication.logout(mContext));
                }
                break;
            case 2://充值
                // When UserUtil.isNoTrade is true nothing happens at all, not even the logout.
                if (!UserUtil.isNoTrade(mContext)) {
                    if (UserUtil.getIsLogin(mContext)) {
                        gotoActivity(mContext, BeforeRechargeActivity.class, null);
                        backActivity();
                    } else {
                        runOnUiThread(() -> myApplication.logout(mContext));
                    }
                }
                break;
            case 3://开始交易
                if (!UserUtil.isNoTrade(mContext)) {
                    if (UserUtil.getIsLogin(mContext)) {
                        // web跳转至交易页面
                        Intent intent = new Intent("web_go_to_trade_action");
                        sendBroadcast(intent);
                        MyApplication app = (MyApplication) getApplicationContext();
                        app.clearTempActivityInBackStack(MainActivity.class);
                    } else {
                        runOnUiThread(() -> myApplication.logout(mContext));
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // With history the key is consumed after stepping back; without it, backActivity runs
            // and the event still goes on to super.onKeyDown.
            if (wv_web.canGoBack()) {
                wv_web.goBack();
                return true;
            } else {
                backActivity();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                timestart = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                float x2 = event.getX();
                float y2 = event.getY();
                long timeend = System.currentTimeMillis();
                // A tap means under 10 px of movement on each axis and under 1000 ms; down at
                // (100, 200) and up at (105, 208) after 300 ms counts.
                if (Math.abs(x2 - x) < 10 && Math.abs(y2 - y) < 10 && timeend - timestart < 1000) {//说明这是一次点击事件
                    if (isClickAble) {
                    }
                }
        }
        // Returning false leaves the event to the WebView, so scrolling and link clicks still
        // work.
        return false;
    }
}
