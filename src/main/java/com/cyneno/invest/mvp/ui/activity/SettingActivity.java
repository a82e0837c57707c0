/*
 * Shows the settings screen: a version label, a logout entry shown only when logged in, About
 * pages and a manual update check. Logout goes through the presenter, and both logOutSuccess and
 * logOutError leave the screen. The update check calls AccessToken directly and keeps any
 * UpdateVersionUtil it creates in mUpdateVersionUtil. onRequestPermissionsResult later uses that
 * field to show the download dialog.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyneno.invest.R;
import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.mvp.contract.SettingContract;
import com.cyneno.invest.mvp.presenter.SettingPresenter;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.ResAccessTokenBean;
import com.elvilix.operate.model.ResVersionBean;
import com.elvilix.operate.net.api.AccessToken;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.ToastUtil;
import com.elvilix.operate.utils.UpdateVersionUtil;
import com.elvilix.operate.utils.UserUtil;

/**
 * 设置界面
 */

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {


    @BindView(R.id.tv_out)
    TextView tv_out;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.ll_about)
    LinearLayout l_about;
    /**
     * Set only in checkVersion, when the server returns a non-empty URL and no download is
     * running.
     */
    private UpdateVersionUtil mUpdateVersionUtil;

    @Override
    protected void findViews() {
        String umKey;
        // umKey ends up as "v" or "w" from the manifest metadata, or "" when the package lookup
        // fails.
        try {
            // 按友盟 AppKey 前缀区分渠道标记
            umKey = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("UMENG_APPKEY").startsWith("5de9") ? "v" : "w";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            umKey = "";
        }
        // The label reads version, then key and client ID; for example "1.2.0", "v" and ID "x"
        // give "1.2.0 (v-x)".
        tv_version.setText(getVersion()+" ("+umKey+"-"+ NetConstantValue.CLIENTID+")");



        // Logout is offered only while UserUtil reports a logged-in user.
        if (UserUtil.getIsLogin(mContext)) {
            tv_out.setVisibility(View.VISIBLE);
        } else {
            tv_out.setVisibility(View.GONE);
        }

    }

    /**
     * 获取本地软件版本号
     */
    private String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure puts "Fail" in the version label in place of a version name.
            return "Fail";
        }
    }


    @Override
    protected void setListensers() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_setting_avtivity;
    }


    @OnClick({ R.id.tv_out, R.id.ll_about, R.id.ll_ti, R.id.ll_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_out:
                mPresenter.logOut(this);
                break;
            case R.id.ll_about:
            // The About row and ll_ti both open the same About page.
            case R.id.ll_ti:
                loadUrl(NetConstantValue.getAboutUrl(), "关于我们");
                break;

            case R.id.ll_version:
                checkVersion();
                break;
        }
    }

    @Override
    public void logOutSuccess(ResAccessTokenBean data) {
        // The returned token data is stored before the broadcast, so receivers of
        // "logout_updata_action" see the logged-out state.
        UserUtil.setUserInfo(mContext, data);
        sendBroadcast(new Intent("logout_updata_action"));
        backActivity();
    }

    @Override
    public void logOutError() {
        ToastUtil.showToast(this,"退出登录失败");
        // The screen closes even when logout fails, after the error toast.
        backActivity();
    }



    /**
     * 加载静态页面
     *
     * @param url
     */
    private void loadUrl(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        gotoActivity(mContext, WebViewActivity.class, bundle);

    }

    /**
     * 检查版本更新
     */
    private void checkVersion() {
        AccessToken accessToken = new AccessToken(mContext);
        accessToken.checkUpdateVersion(true, new BaseNetCallBack<ResVersionBean>() {
            @Override
            public void onSuccess(ResVersionBean data) {
                String url = data.getResponse().getData().getUrl();
                // A non-empty URL means an update exists; null or "" is treated as already up to
                // date.
                if (url != null && !url.equals("")) {
                    // The static isUpdating flag stops a second download from starting while one
                    // is in progress.
                    if (UpdateVersionUtil.isUpdating) {
                        ToastUtil.showToast(mContext, "正在下载,下载进度请查看通知栏");
                    } else {
                        mUpdateVersionUtil = new UpdateVersionUtil(mContext, data.getResponse().getData().getVersion(),
                                url, data.getResponse().getData().getContent(), String.valueOf(data.getResponse().getData().getIs_update()));
                        mUpdateVersionUtil.checkUpdateInfo();
                    }
                } else {
                    ToastUtil.showToast(mContext, "已经是最新版本");
                }

            }

            @Override
            public void onFailure(String msg, NetBase.ErrorType errorType, int errorCode) {
                // A failed request shows the same "已经是最新版本" toast as the no-update case.
                ToastUtil.showToast(mContext, "已经是最新版本");

            }
        });
    }



    @Override
    protected SettingPresenter createPresenter() {
        // The presenter is created directly here rather than injected.
        return new SettingPresenter();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked and requestCode is not examined, so any granted request
        // opens the download dialog.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mUpdateVersionUtil.showDownloadDialog();
        }
    }

    @Override
    public void checkVersionSuccess() {

    }

    @Override
    public void checkVersionError() {

    }


}
