/*
 * Shows an attached popup with two choices, a quote reminder and a function explanation. Each tap
 * logs its own analytics event, dismisses the popup and reports index 0 or 1 to the listener given
 * through setListener.
 */
package com.elvilix.operate.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.elvilix.operate.listener.ItemChildClicklistener;
import com.elvilix.operate.utils.UserUtil;

public class CustomRemindPop extends AttachPopupView {
    private Context context;
    private int num;
    private ItemChildClicklistener listener;

    public CustomRemindPop(Context context, int num) {
        super(context);
        this.context = context;
        this.num = num;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pop_chart;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView mTvRemind = (TextView) findViewById(R.id.tv_remind); //行情提醒
        TextView mTvExplain = (TextView) findViewById(R.id.tv_explain); //功能解释
        // The listener is called without a null check, so setListener must run before the user can
        // tap.
        mTvRemind.setOnClickListener(b -> {
            MobclickAgent.onEvent(context, "Quotes_reminder");
            dismiss();
            listener.childClickListener(0);
        });

        mTvExplain.setOnClickListener(b -> {
            MobclickAgent.onEvent(context, "Quote_Function");
            dismiss();
            listener.childClickListener(1);
        });
        // The explanation row is hidden when UserUtil.isNoTrade returns true, which leaves only
        // index 0 reachable.
        mTvExplain.setVisibility(UserUtil.isNoTrade(context) ? GONE : VISIBLE);
    }

    public void setListener(ItemChildClicklistener listener) {
        this.listener = listener;
    }
}
