/*
 * Obtains a top-up page address from the server and shows it in a WebView, handing non-http
 * addresses to another app instead. Extras may set the app id, name, type and amount; otherwise
 * the application's own id and name with type "0" are used. onResume requests the address while
 * mUrl is still empty, getRechargeUrl stores it and loadRechargeUrl loads it, and the retry button
 * repeats whichever step is missing. ll_inviation_refresh is the retry view shown when offline,
 * and pb_loading tracks page progress.
 */
package com.cyneno.invest.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.app.base.BaseActivity;
import com.elvilix.operate.model.ResRechargeBean;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.net.base.NetCheck;
import com.elvilix.operate.utils.LogUtil;
import com.elvilix.operate.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 充值
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {

	private WebView wv_recharge;
	private View ll_inviation_refresh, btn_refresh;
	private ProgressBar pb_loading;
	/**
	 * Empty until the server returns an address; onResume and onClick use the empty value to
	 * decide whether to request it again.
	 */
	private String mUrl = "";
	private Handler mHandler = new Handler();
	private String mAppId, mAppName, type;

	@Override
	protected int setContentView() {
		return R.layout.activity_recharge;
	}

	@Override
	protected void findViews() {
		wv_recharge = (WebView) findViewById(R.id.wv_recharge);
		ll_inviation_refresh = findViewById(R.id.ll_inviation_refresh);
		btn_refresh = findViewById(R.id.btn_refresh);
		pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		// Extras count only when they hold an "id"; a bundle without one falls back to the
		// application's values.
		if (bundle != null && bundle.getString("id") != null) {
			mAppId = bundle.getString("id");
			mAppName = bundle.getString("name");
			type = bundle.getString("type");
		} else {
			mAppId = myApplication.getAppId();
			mAppName = myApplication.getAppName();
			type = "0";
		}
		initWebview();
	}

	@Override
	protected void setListensers() {
		btn_refresh.setOnClickListener(this);
	}

	private void getRechargeUrl() {
		ll_inviation_refresh.setVisibility(View.GONE);
		try {
			JSONObject jo = new JSONObject();
			jo.put("app_id", mAppId);
			Bundle bundle = getIntent().getExtras();
			jo.put("type", type);
			// The amount comes only from the launching extras, whichever branch filled the other
			// fields; without extras none is sent.
			jo.put("amount", bundle != null ? bundle.getString("amount") : null);
			new UserAction(this).getRechargeUrl(jo, new BaseNetCallBack<ResRechargeBean>() {

				@Override
				public void onFailure(String msgInfo, NetBase.ErrorType type, int status) {
					// Only a missing network shows the retry view; other failures leave the screen
					// as it is and mUrl empty, so the next onResume asks again.
					if (type == NetBase.ErrorType.NO_NETWORK) {
						ll_inviation_refresh.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onSuccess(ResRechargeBean data) {
					mUrl = data.getResponse().getData().getUrl();
					loadRechargeUrl();
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected boolean isExtendsBaseOnKeyDown() {
		return false;
	}

	@SuppressWarnings("deprecation")
	private void initWebview() {

		WebSettings webSettings = wv_recharge.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		wv_recharge.setWebChromeClient(new WebChromeClient() {

			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				pb_loading.setProgress(newProgress);
				if (newProgress == 100) {
					// Reaching 100 while offline shows the retry view instead of the page;
					// otherwise the WebView appears and the bar hides half a second later.
					if (!NetCheck.isNetConnected(mContext)) {
						ll_inviation_refresh.setVisibility(View.VISIBLE);
						pb_loading.setVisibility(View.GONE);
						ToastUtil.showToast(mContext, "请检查网络");
					} else {
						wv_recharge.setVisibility(View.VISIBLE);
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
		wv_recharge.setWebViewClient(new WebViewClient() {

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// 证书校验失败时停止加载
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link followed inside the page is loaded in this same WebView rather than
                // in an outside browser.
                LogUtil.d("ret", url);
				view.loadUrl(url);
				return true;
			}

		});
		// 支持js
		webSettings.setJavaScriptEnabled(true);
		// 解决js不能操作本地存储
		webSettings.setDatabaseEnabled(true);
		webSettings.setDomStorageEnabled(true);
		// setMixedContentMode exists only from API 21, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			wv_recharge.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
	}

	private void loadRechargeUrl() {
		// Both http and https addresses pass this test; anything else, such as a custom scheme,
		// goes to whichever app handles ACTION_VIEW and this screen closes, and if starting that
		// app throws, the address falls through to the WebView.
		if (!mUrl.startsWith("http")) {
			try {
				Uri uri = Uri.parse(mUrl);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
				finish();
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// All three views start hidden; the progress callback makes the WebView visible once
		// loading reaches 100.
		wv_recharge.setVisibility(View.GONE);
		ll_inviation_refresh.setVisibility(View.GONE);
		pb_loading.setVisibility(View.GONE);

		if (!NetCheck.isNetConnected(mContext)) {
			ll_inviation_refresh.setVisibility(View.VISIBLE);
			ToastUtil.showToast(mContext, "请检查网络");
		} else {
			pb_loading.setVisibility(View.VISIBLE);
            wv_recharge.loadUrl(mUrl);
            LogUtil.d("ret", "WebViewActivity--" + mUrl);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4 is the back key; with no WebView history backActivity runs and the event
		// still reaches the superclass.
		if (keyCode == 4) { // Webview页面实现回退
			if (wv_recharge.canGoBack()) {
				wv_recharge.goBack();
				return true;
			} else {
				backActivity();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Opens any URL in an outside app through ACTION_VIEW; startActivity throws
	 * ActivityNotFoundException if no app can handle it.
	 */
	public static void openBrowser(Context context, String url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		context.startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		// Only the retry button is registered, so any click retries: fetch the address if none was
		// received yet, else reload it.
		if (mUrl.equals("")) {
			getRechargeUrl();
		} else {
			loadRechargeUrl();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// onPageStart here and onPageEnd in onPause use the same page name, so the analytics page
		// view spans the time the screen is visible.
		MobclickAgent.onPageStart("other充值");
		super.onResume();
		if (mUrl.equals("")) {
			getRechargeUrl();
		}
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("other充值");
		super.onPause();
	}
}
