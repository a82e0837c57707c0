/*
 * Shows a new-user coupon order dialog and places the order when the user confirms. The
 * constructor resolves the ticket's product group from the application's product list, then the
 * goods item whose unit price equals the ticket money. showNoviceDialog inflates and shows the
 * view, fills it from that item and routes clicks to onClick. onClick handles the up/down choice,
 * buy, market and welfare actions, and onPriceChanged refreshes the displayed price once the
 * dialog exists. Every dismissal of the dialog, including the one after a successful order, calls
 * listener.onCancel through the dismiss listener.
 */
package com.cyneno.invest.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.entity.TicketData;
import com.cyneno.invest.mvp.listener.NoviceOrderListener;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.LatestProPriceBean;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.ProInfoItemBean;
import com.elvilix.operate.model.ResCreateProBean;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.DisplayUtil;
import com.elvilix.operate.utils.ToastUtil;
import com.elvilix.operate.utils.UserUtil;
import com.elvilix.operate.view.PublicDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import java.util.List;

/**
 * 新手红包弹窗
 */
public class NoviceOrderDialog implements View.OnClickListener {
    private NoviceOrderListener listener;
    private Context mContext;
    private Dialog dialog;
    private TicketData ticketData;
    private ProGroupBean proData;
    private ProInfoItemBean itemBean;
    private int mAmout;
    /**
     * Coupon budget that sets the order amount by integer division by the unit price: a price of
     * 10 gives 12 and a price of 50 gives 2, with the remainder dropped.
     */
    private final int TICKET_QUOTA = 120;
    private ImageView im_tip_bg, im_tip_1, im_tip_2, im_tip_3;

    private TextView tv_up_select, tv_up_select2, tv_down_select, tv_down_select2, tv_new_price;
    private LinearLayout ll_up_select, ll_down_select;
    /**
     * Sent unchanged as trade_type in createOrder, so it must stay 1 or 2. It stays at 1 until the
     * user taps the down option.
     */
    private int selectType = 1;  //1为涨买，2为跌卖
    private TextView tv_hangqing;

    /**
     * Resolves the product data here rather than at show time, so the application's product list
     * must already be loaded. The context must also be an Activity, because showNoviceDialog casts
     * it to one.
     */
    public NoviceOrderDialog(Context context, TicketData ticketData, NoviceOrderListener listener) {
        mContext = context;
        this.ticketData = ticketData;
        this.listener = listener;
        initProData();
    }

    /**
     * itemBean is looked up only when a product group matched. Otherwise both fields stay null,
     * which showNoviceDialog checks before filling the view.
     */
    private void initProData() {
        proData = getCurrentProData();
        if (proData != null) {
            itemBean = getCurrentGoods();
        }
    }

    public void showNoviceDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_novice_order, null);
        // showDialogView already shows the dialog, so it is visible before the views below are
        // bound or filled.
        dialog = showDialogView(view, (Activity) mContext);
        // Runs on every dismissal path: data error, buy success, logout, market jump and system
        // cancel.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onCancel();
            }
        });
        im_tip_bg = (ImageView) view.findViewById(R.id.im_tip_bg);
        im_tip_1 = (ImageView) view.findViewById(R.id.im_tip_1);
        im_tip_2 = (ImageView) view.findViewById(R.id.im_tip_2);
        im_tip_3 = (ImageView) view.findViewById(R.id.im_tip_3);

        tv_hangqing = (TextView) view.findViewById(R.id.tv_hangqing);

        TextView tv_pro_name = (TextView) view.findViewById(R.id.tv_pro_name);
        tv_new_price = (TextView) view.findViewById(R.id.tv_new_price);
        TextView tv_go_market = (TextView) view.findViewById(R.id.tv_go_market);
        TextView tv_unit_price = (TextView) view.findViewById(R.id.tv_unit_price);
        TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
        TextView tv_up_percent = (TextView) view.findViewById(R.id.tv_up_percent);
        TextView tv_down_percent = (TextView) view.findViewById(R.id.tv_down_percent);
        TextView tv_fresh_welfare = (TextView) view.findViewById(R.id.tv_fresh_welfare);
        Button btn_but = (Button) view.findViewById(R.id.btn_buy);
        ll_up_select = (LinearLayout) view.findViewById(R.id.ll_up_select);
        tv_up_select = (TextView) view.findViewById(R.id.tv_up_select);
        tv_up_select2 = (TextView) view.findViewById(R.id.tv_up_select2);
        ll_down_select = (LinearLayout) view.findViewById(R.id.ll_down_select);
        tv_down_select = (TextView) view.findViewById(R.id.tv_down_select);
        tv_down_select2 = (TextView) view.findViewById(R.id.tv_down_select2);

        tv_go_market.setOnClickListener(this);
        tv_fresh_welfare.setOnClickListener(this);
        btn_but.setOnClickListener(this);
        ll_up_select.setOnClickListener(this);
        ll_down_select.setOnClickListener(this);
        im_tip_bg.setOnClickListener(this);
        tv_hangqing.setOnClickListener(this);

        // Click listeners are attached before this check. On missing data the dialog is dismissed
        // right after being shown, and onCancel fires.
        if (proData == null || itemBean == null) {
            ToastUtil.showToast(mContext, "数据异常");
            dialog.dismiss();
            return;
        }

        tv_pro_name.setText(proData.getPro_name());
        tv_new_price.setText(proData.getLatest_price() + "");

        // A latest price equal to yesterday's close counts as a rise and shows red. Only a
        // strictly lower price shows green.
        if (proData.getPrice_end_lastday() <= proData.getLatest_price()) {
            tv_new_price.setTextColor(ContextCompat.getColor(mContext, R.color.red_text));
        } else {
            tv_new_price.setTextColor(ContextCompat.getColor(mContext, R.color.green_text));
        }

        // The cast truncates, so a unit price of 12.5 is shown and divided as 12. A unit price
        // below 1 becomes 0, and the division then throws ArithmeticException.
        int price = (int) itemBean.getUnit_price();
        mAmout = TICKET_QUOTA / price;
        tv_unit_price.setText(price + "");
        tv_count.setText(mAmout + "");
        tv_up_percent.setText(itemBean.getNew_max_target_profit() + "");
        tv_down_percent.setText(itemBean.getMax_stop_loss() + "");

        // The guide tips appear once per user: only when isNoTrade is false and the guide flag is
        // unset. The flag is saved before the tips show, so every later dialog hides them.
        if (!UserUtil.isNoTrade(mContext) && !UserUtil.getGuide1(mContext)) {
            UserUtil.setGuide1(mContext, true);
            showTips();
        } else {
            hideTips();
        }


    }

    private void hideTips() {
        if (im_tip_bg != null) im_tip_bg.setVisibility(View.GONE);
        if (im_tip_1 != null) im_tip_1.setVisibility(View.GONE);
        if (im_tip_2 != null) im_tip_2.setVisibility(View.GONE);
        if (im_tip_3 != null) im_tip_3.setVisibility(View.GONE);
    }

    private void showTips() {
        if (im_tip_bg != null) im_tip_bg.setVisibility(View.VISIBLE);
        if (im_tip_1 != null) im_tip_1.setVisibility(View.VISIBLE);
        if (im_tip_2 != null) im_tip_2.setVisibility(View.VISIBLE);
        if (im_tip_3 != null) im_tip_3.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Both market entries open the K-line popup first and then dismiss this dialog, which in
        // turn triggers onCancel.
        switch (view.getId()) {
            case R.id.tv_go_market:
            case R.id.tv_hangqing:
                marketKDalog();
                dismiss();
                break;
            case R.id.btn_buy:
                // A logged-out user gets no order. The dialog is dismissed before the application
                // logout runs.
                if (!UserUtil.getIsLogin(mContext)) {
                    dismiss();
                    ((MyApplication) mContext.getApplicationContext()).logout(mContext);
                } else {
                    createOrder();
                }
                break;
            case R.id.ll_up_select:
                selectType = 1;
                selectType();
                break;
            case R.id.ll_down_select:
                selectType = 2;
                selectType();
                break;
            case R.id.tv_fresh_welfare:
                loadUrl();
                break;
            case R.id.im_tip_bg:
                hideTips();
                break;
        }
    }

    /**
     * Holds the most recently opened market popup. Each market click replaces it with a new
     * instance.
     */
    MarketKDialog marketKDialog;

    private void marketKDalog() {
        // The popup is keyed by the ticket's product code, not by proData.
        marketKDialog = new MarketKDialog(mContext);
        marketKDialog.setProCode(ticketData.getPro_code());
        XPopup.Builder builder = new XPopup.Builder(mContext);
        builder.asCustom(marketKDialog);
        marketKDialog.show();
    }

    /**
     * Opens WebViewActivity with the novice-welfare address under "url" and a fixed title under
     * "title".
     */
    private void loadUrl() {
        Bundle bundle = new Bundle();
        bundle.putString("url", NetConstantValue.getNoviceFLUrl());
        bundle.putString("title", "新手福利");
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Does nothing before showNoviceDialog has created the dialog. It reloads the application's
     * price map and reads this product's entry. A missing entry or a null proData throws inside
     * the try and is only logged.
     */
    public void onPriceChanged() {
        if (dialog == null) {
            return;
        }
        try {
            ((MyApplication) mContext.getApplicationContext()).setPriceMap();
            LatestProPriceBean bean = (LatestProPriceBean) ((MyApplication) mContext.getApplicationContext()).getPriceMap().get(proData.getPro_code());
            tv_new_price.setText(bean.getLatest_price() + "");
            // Uses the same red-or-equal versus green rule as the initial fill. It overrides any
            // color set by selectType until the next call.
            if (bean.getPrice_end_lastday() <= bean.getLatest_price()) {
                tv_new_price.setTextColor(ContextCompat.getColor(mContext, R.color.red_text));
            } else {
                tv_new_price.setTextColor(ContextCompat.getColor(mContext, R.color.green_text));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 活动红包，用户选择布局
     */
    private void selectType() {
        // Recolors the latest-price text for the chosen direction, replacing the rise/fall color
        // until onPriceChanged runs again.
        if (selectType == 1) {//涨买
            tv_new_price.setTextColor(mContext.getResources().getColor(R.color.buy_red));
            ll_up_select.setBackgroundResource(R.drawable.border_red_empty);
            tv_up_select.setTextColor(mContext.getResources().getColor(R.color.red_text));
            tv_up_select2.setTextColor(mContext.getResources().getColor(R.color.red_text));
            ll_down_select.setBackgroundResource(R.drawable.border_gray_empty);
            tv_down_select.setTextColor(mContext.getResources().getColor(R.color.text_33));
            tv_down_select2.setTextColor(mContext.getResources().getColor(R.color.text_33));
        } else {//跌卖
            tv_new_price.setTextColor(mContext.getResources().getColor(R.color.buy_green));
            ll_down_select.setBackgroundResource(R.drawable.border_green_empty);
            tv_down_select.setTextColor(mContext.getResources().getColor(R.color.buy_green));
            tv_down_select2.setTextColor(mContext.getResources().getColor(R.color.buy_green));
            ll_up_select.setBackgroundResource(R.drawable.border_gray_empty);
            tv_up_select.setTextColor(mContext.getResources().getColor(R.color.text_33));
            tv_up_select2.setTextColor(mContext.getResources().getColor(R.color.text_33));
        }
    }

    /**
     * Shows the dialog before reading its window attributes, then fixes the width at 300dp and
     * centers it. The height keeps whatever the style gives.
     */
    private static void setWinLP(Dialog dialog, Activity act) {
        WindowManager.LayoutParams lp;
        int windowWidth = DisplayUtil.dip2px(act, 300.f);
        Window mWindow = dialog.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        dialog.show();
        act.getWindowManager().getDefaultDisplay();
        lp = mWindow.getAttributes();
        lp.width = windowWidth;
        mWindow.setAttributes(lp);
    }

    private static Dialog showDialogView(View v1, Activity act) {
        // The pub_dialog style controls the frame and background. Returning the dialog lets the
        // caller attach the dismiss listener after it is already showing.
        Dialog dialog = new Dialog(act, R.style.pub_dialog);
        dialog.setContentView(v1);
        setWinLP(dialog, act);
        return dialog;
    }


    /**
     * 创建订单
     */
    private void createOrder() {
        try {
            // The analytics event is logged on each buy attempt, before the request and whether or
            // not it succeeds.
            MobclickAgent.onEvent(mContext, "Newbie_coupons_order");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("goods_id", itemBean.getGoods_id());
            // 1 means buy on a rise and 2 means sell on a fall, taken from the current selection.
            jsonObject.put("trade_type", selectType);//1为涨买，2为跌卖
            // Uses mAmout as computed in showNoviceDialog, so this must run only after the dialog
            // was filled.
            jsonObject.put("amount", mAmout);
            jsonObject.put("use_ticket", 2);
            // target_profit is sent as a string, while stop_loss keeps its numeric type.
            jsonObject.put("target_profit", itemBean.getNew_max_target_profit() + "");//止盈
            jsonObject.put("stop_loss", itemBean.getMax_stop_loss());//止损
            jsonObject.put("app_id", proData.getApp_id());//品种的app_id
            jsonObject.put("deferred", 2);
            TradeAction tradeAction = new TradeAction(mContext);
            tradeAction.createPro(jsonObject, new BaseNetCallBack<ResCreateProBean>() {
                @Override
                public void onSuccess(ResCreateProBean param) {
                    // Clears the stored novice-ticket flag before anything else, so the coupon is
                    // treated as used even if later steps throw.
                    UserUtil.setHasNoviceTicket(mContext, false);
                    // The dismissal triggers onCancel through the dismiss listener before
                    // onSuccess is called on the same listener.
                    dismiss();
                    listener.onSuccess();

                    // Posts the boxed integer 2 to EventBus subscribers.
                    EventBus.getDefault().post(2);
                    ToastUtil.showToast(mContext, "下单成功");
                    // The implicit broadcast with action "to_my_order_action" is sent before the
                    // back stack is cleared down to MainActivity.
                    Intent intent = new Intent("to_my_order_action");
                    mContext.sendBroadcast(intent);
                    ((MyApplication) mContext.getApplicationContext()).clearTempActivityInBackStack(MainActivity.class);
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType errorType, int code) {

                }

                @Override
                public void onLogout() {
                    // The listener is told about the logout before the dialog is dismissed, so
                    // onCancel follows onLogout.
                    listener.onLogout();
                    dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds its own local success dialog through PublicDialog, separate from the field dialog,
     * and a tap outside closes it.
     */
    private void noviceSuccessDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_novice_success, null);
        final Dialog dialog = PublicDialog.showDialogView(view, (Activity) mContext);
        dialog.setCanceledOnTouchOutside(true);

        TextView tv_fresh_welfare = (TextView) view.findViewById(R.id.tv_fresh_welfare);

        TextView tv_holding = (TextView) view.findViewById(R.id.tv_holding);

        // Each button closes the success dialog before opening its target, so the web page or
        // order list appears without it on top.
        tv_fresh_welfare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                loadUrl();
            }
        });

        tv_holding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent("to_my_order_action");
                mContext.sendBroadcast(intent);
                ((MyApplication) mContext.getApplicationContext()).clearTempActivityInBackStack(MainActivity.class);
            }
        });
    }

    /**
     * The null guard makes calls before showNoviceDialog harmless.
     */
    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    //----------------------------------------------数据转换
    private ProGroupBean getCurrentProData() {
        // Linear scan that returns the first group whose pro_code equals the ticket's. It returns
        // null when ticketData is null or nothing matches, and the list itself must not be null.
        List<ProGroupBean> proList = ((MyApplication) mContext.getApplicationContext()).getProGroupList();
        ProGroupBean bean = null;
        for (ProGroupBean item : proList) {
            if (item.getPro_code() != null && ticketData != null && item.getPro_code().equals(ticketData.getPro_code())) {
                return item;
            }
        }
        return bean;
    }

    //获取当前金额下商品
    private ProInfoItemBean getCurrentGoods() {
        // Only an exact equality between unit price and ticket money selects an item, and the
        // first match wins. For example, a ticket of 10 matches only a goods item priced exactly
        // 10. Null is returned when none match.
        List<ProInfoItemBean> goodsList = proData.getGoods_list();
        ProInfoItemBean goodsData = null;
        for (ProInfoItemBean item : goodsList) {
            if (item.getUnit_price() == ticketData.getMoney()) {
                goodsData = item;
                break;
            }
        }
        return goodsData;
    }
}
