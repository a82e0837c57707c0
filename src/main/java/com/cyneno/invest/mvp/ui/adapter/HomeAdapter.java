/*
 * Binds the home screen's multi-type list: each HomeDateBean's item type (0 to 5) picks a layout
 * in the constructor and a setter in convert. The setters fill the login and ticket header, the
 * banner and shortcuts, a horizontal product strip, the profit broadcast, plaza trade cards and
 * opportunity news rows. Some taps go out as item-child clicks registered on the holder. Others
 * are handled here by opening PlazaActivity or WebViewActivity through gotoActivity, which needs
 * mContext to be an Activity. Login and trading flags are read from UserUtil on every bind, so
 * rebinding after a state change updates greetings and visibility.
 */
package com.cyneno.invest.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.app.utils.GlideUtils;
import com.cyneno.invest.custom.HoriItemDecoration;
import com.cyneno.invest.mvp.entity.HomeDateBean;
import com.cyneno.invest.mvp.entity.NoticeBean;
import com.cyneno.invest.mvp.entity.NoticeDataBean;
import com.cyneno.invest.mvp.entity.PlazaBean;
import com.cyneno.invest.mvp.ui.activity.PlazaActivity;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.ADInfo;
import com.elvilix.operate.model.NewsItemBean;
import com.elvilix.operate.model.OrderListItemBean;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.ResGuideLiveBean;
import com.elvilix.operate.utils.ArithUtil;
import com.elvilix.operate.utils.DisplayUtil;
import com.elvilix.operate.utils.UserUtil;
import com.elvilix.operate.view.ImageCycleView;
import com.elvilix.operate.view.RollingProfitView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Also serves as the banner carousel's listener, so slide loading and slide taps come back through
 * displayImage and onImageClick.
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeDateBean, BaseViewHolder> implements ImageCycleView.ImageCycleViewListener {

    /**
     * Created on the first product-strip bind and shared by every later one, so each inner
     * RecyclerView gets the same 10dp spacing object.
     */
    HoriItemDecoration horiItemDecoration;
    /**
     * These hold the inner adapter and list from the most recent product-strip bind; each rebind
     * replaces them, and notifyPro refreshes only the latest adapter.
     */
    HomeProAdapter homeProAdapter;
    List<ProGroupBean> listPro;

    public HomeAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_home_ticket);
        addItemType(1, R.layout.item_home_space);

        addItemType(2, R.layout.item_home_pro);
        // Type 3 uses the profit layout but is filled by setNoticeData in convert.
        addItemType(3, R.layout.item_home_profit);
        addItemType(4, R.layout.item_home_plaza);
        addItemType(5, R.layout.item_home_chance);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDateBean item) {
        // A view type outside 0 to 5 has no case, so its holder is left unbound.
        switch (helper.getItemViewType()) {
            case 0:
                setTicket(helper, item);
                break;
            case 1:
                setBannerData(helper, item);
                break;
            case 2:
                setPro(helper, item);
                break;
            case 3:
                setNoticeData(helper, item);
                break;
            case 4:
                setPlazaData(helper, item);
                break;
            case 5:
                setChanceData(helper, item);
                break;
        }
    }

    //票券部分
    private void setTicket(BaseViewHolder helper, HomeDateBean item) {
        // Shows a login prompt when logged out, otherwise a greeting with the stored nickname.
        helper.setText(R.id.tv_isLogin, !UserUtil.getIsLogin(mContext) ? "您好，请登录" : "您好," + UserUtil.getNickName(mContext));
        // These ids raise the adapter's item-child click callback, so the hosting screen decides
        // what the login, service, ticket and gift taps do.
        helper.addOnClickListener(R.id.tv_isLogin);
        helper.addOnClickListener(R.id.im_server);
        helper.addOnClickListener(R.id.ll_ticket);
        helper.addOnClickListener(R.id.tv_main_giveMoney);
        helper.addOnClickListener(R.id.im_ticket);

        // The gift entry shows only for a logged-in user not flagged by isNoTrade; both other
        // cases hide it, so a recycled holder never keeps it visible.
        if (UserUtil.getIsLogin(mContext)) {
            if (!UserUtil.isNoTrade(mContext)) {
                helper.getView(R.id.tv_main_giveMoney).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_main_giveMoney).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.tv_main_giveMoney).setVisibility(View.GONE);
        }


    }


    //banner部分
    private void setBannerData(BaseViewHolder helper, HomeDateBean item) {
        // Returning before the clicks are registered means the banner row's shortcuts stay inert
        // until banner data arrives.
        if (item.getBannerData() == null) {
            return;
        }
        helper.addOnClickListener(R.id.ll_fresh_learn);
        helper.addOnClickListener(R.id.ll_profit_list);
        helper.addOnClickListener(R.id.ll_learn_circle);
        helper.addOnClickListener(R.id.ll_learn_space);
        helper.addOnClickListener(R.id.rl_more);
        helper.addOnClickListener(R.id.ll_learn_addiction);
        helper.addOnClickListener(R.id.ll_learn_recharge);
        // The recharge shortcut is hidden for users flagged by isNoTrade.
        if (!UserUtil.isNoTrade(mContext)) {
            helper.getView(R.id.ll_learn_recharge).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_learn_recharge).setVisibility(View.GONE);
        }
        //轮播活动
        ArrayList<ADInfo> list = item.getBannerData().getResponse().getData().getList();
        ImageCycleView mTopAd = helper.getView(R.id.icv_image);

        // An empty list changes nothing, so the carousel and the static image keep whatever
        // visibility the layout or a previous bind left.
        if (!list.isEmpty()) {
            // Two or more ads use the cycling view with this adapter as listener; exactly one
            // shows as a static rounded image whose tap goes straight to onClickBanner.
            if (list.size() > 1) {
                mTopAd.setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_head).setVisibility(View.GONE);
                mTopAd.setImageResources(list, this);
            } else {
                mTopAd.setVisibility(View.GONE);
                helper.getView(R.id.iv_head).setVisibility(View.VISIBLE);
                GlideUtils.loadRoundCircleImage(mContext, list.get(0).getImg(), helper.getView(R.id.iv_head));
                helper.getView(R.id.iv_head).setOnClickListener(v -> onClickBanner(list.get(0).getUrl()));
            }
        }
    }

    //盈利列表
    private void setNoticeData(BaseViewHolder helper, HomeDateBean item) {
        if (item.getNoticeDataBean() == null) {
            return;
        }
        // The null checks on looked-up views let this run on a layout lacking these ids.
        RelativeLayout rl_profit = helper.getView(R.id.rl_profit);
        if (rl_profit != null) {
            // The header with the more link shows only for users not flagged by isNoTrade, and the
            // link opens PlazaActivity.
            if (!UserUtil.isNoTrade(mContext)) {
                rl_profit.setVisibility(View.VISIBLE);
                TextView tv_more = helper.getView(R.id.tv_more);
                if (tv_more != null) {
                    tv_more.setOnClickListener(v -> gotoActivity(mContext, PlazaActivity.class, null));
                }
            } else {
                rl_profit.setVisibility(View.GONE);
            }
        }
        NoticeDataBean noticeDataBean = item.getNoticeDataBean();
        if (noticeDataBean != null) {
            RelativeLayout iv_NoticeData = helper.getView(R.id.iv_NoticeData);
            // Missing data hides the whole broadcast block; present data shows it, but setData is
            // only called for a non-empty list.
            if (noticeDataBean.getResponse().getData() != null) {
                if (iv_NoticeData != null) {
                    iv_NoticeData.setVisibility(View.VISIBLE);
                    List<NoticeBean> list = noticeDataBean.getResponse().getData().getList();
                    RollingProfitView rpv = helper.getView(R.id.rpv_brocast);
                    ImageView iv_im = helper.getView(R.id.iv_profit_image);
                    // Any exception from the rolling view is printed and swallowed, so the rest of
                    // the bind is not interrupted.
                    try {
                        iv_im.setVisibility(View.VISIBLE);
                        rpv.setVisibility(View.VISIBLE);
                        if (list != null && list.size() > 0) {
                            rpv.setData(list);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (iv_NoticeData != null) {
                    iv_NoticeData.setVisibility(View.GONE);
                }
            }
        }

    }

    //盈利圈
    private void setProfitData(BaseViewHolder helper, HomeDateBean item) {
        if (item.getProfitListBean() == null) {
            return;
        }
        ResGuideLiveBean.Response.Data data = item.getProfitListBean().getResponse().getData();
        List<OrderListItemBean> list = item.getProfitListBean().getResponse().getData().getProfit_broadcast();
        RollingProfitView rpv = helper.getView(R.id.rpv_brocast);
        ImageView iv_im = helper.getView(R.id.iv_profit_image);
        try {
            iv_im.setVisibility(View.VISIBLE);
            rpv.setVisibility(View.VISIBLE);
            if (data != null && list != null) {
                list.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView tv_more = helper.getView(R.id.tv_more);
        if (tv_more != null) {
            tv_more.setOnClickListener(v -> gotoActivity(mContext, PlazaActivity.class, null));
        }
        if (!UserUtil.isNoTrade(mContext)) {
            rpv.setVisibility(View.VISIBLE);
            iv_im.setVisibility(View.VISIBLE);
        } else {
            rpv.setVisibility(View.GONE);
            iv_im.setVisibility(View.GONE);
        }
    }

    //产品列表
    private void setPro(BaseViewHolder helper, HomeDateBean item) {
        // Without product data the strip keeps whatever adapter a previous bind gave it.
        if (item.getProGroupData() == null) {
            return;
        }
        RecyclerView mRecyclerView = helper.getView(R.id.recycler_pro);
        // A new horizontal layout manager replaces the previous one on every bind.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The decoration is added only once per inner list, marked by a tag, so rebinding does not
        // stack extra spacing.
        if (horiItemDecoration == null) {
            horiItemDecoration = new HoriItemDecoration(DisplayUtil.dip2px(mContext, 10));
        }
        // The tag is stored under the view's own id as key, and only its presence is checked.
        if (mRecyclerView.getTag(R.id.recycler_pro) == null) {
            mRecyclerView.addItemDecoration(horiItemDecoration);
            mRecyclerView.setTag(R.id.recycler_pro, horiItemDecoration);
        }
        listPro = item.getProGroupData().getResponse().getData().getList();
        // A fresh inner adapter is built on each bind and kept in homeProAdapter so notifyPro can
        // refresh it.
        homeProAdapter = new HomeProAdapter(listPro);
        mRecyclerView.setAdapter(homeProAdapter);
        // An item tap logs the Kline analytics event, then posts the product code on the simple
        // EventBus under the tag POST_BUS_K_VIEW; a null bean only logs.
        homeProAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<ProGroupBean> listPro = adapter.getData();
            ProGroupBean proGroupBean = listPro.get(position);
            MobclickAgent.onEvent(mContext, "Kline");
            if (proGroupBean != null) {
                org.simple.eventbus.EventBus.getDefault().post(proGroupBean.getPro_code(), "POST_BUS_K_VIEW");
            }

        });
    }

    //广场
    private void setPlazaData(BaseViewHolder helper, HomeDateBean item) {
        // All views are looked up first; with a null bean nothing is bound, so a recycled holder
        // keeps its old contents.
        PlazaBean bean = item.getplazaBean();
        ImageView img_heard = helper.getView(R.id.img_heard);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_rise = helper.getView(R.id.tv_rise);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_pro_ame = helper.getView(R.id.tv_pro_ame);
        TextView tv_pro_invest_money = helper.getView(R.id.tv_pro_invest_money);
        TextView tv_pro_win_money = helper.getView(R.id.tv_pro_win_money);
        TextView tv_pro_rate = helper.getView(R.id.tv_pro_rate);
        TextView tv_buile_price = helper.getView(R.id.tv_buile_price);
        TextView tv_build_time = helper.getView(R.id.tv_build_time);
        TextView tv_cover_price = helper.getView(R.id.tv_cover_price);
        TextView tv_cover_time = helper.getView(R.id.tv_cover_time);
        LinearLayout ll_build_details = helper.getView(R.id.ll_build_details);
        LinearLayout ll_build_details_2 = helper.getView(R.id.ll_build_details_2);
        ImageView im_details = helper.getView(R.id.im_details);
        TextView tv_plaza_more = helper.getView(R.id.tv__plaza_more);
        if (bean != null) {
            GlideUtils.loadCircleImage(mContext, bean.getHead_img(), img_heard);
            tv_user_name.setText(bean.getNickname());
            // Trade type 1 gets a red rise label and 2 a green fall label; any other value leaves
            // the label as last bound.
            if (bean.getTrade_type().equals("1")) {
                tv_rise.setBackgroundColor(mContext.getResources().getColor(R.color.red_text));
                tv_rise.setText("看涨");
            } else if (bean.getTrade_type().equals("2")) {
                tv_rise.setBackgroundColor(mContext.getResources().getColor(R.color.green_text));
                tv_rise.setText("看跌");
            }
            // "more" is shown only on the last of consecutive plaza items
            boolean hasmore_plaza = false;
            // Maps the holder's layout position to an index in mData by removing header rows. For
            // types [4, 4, 5], index 0 sees another plaza item next and hides more, while index 1
            // sees type 5 and shows it. A plaza item at the end of the list also shows it.
            int curPositon = helper.getLayoutPosition() - getHeaderLayoutCount();
            if (mData.size() > curPositon + 1) {
                if (mData.get(curPositon + 1).itemType != 4) {
                    hasmore_plaza = true;
                }
            } else {
                hasmore_plaza = true;
            }

            tv_plaza_more.setVisibility(hasmore_plaza ? View.VISIBLE : View.GONE);
            tv_time.setText(bean.getNew_liqui_time());
            tv_pro_ame.setText(bean.getPro_name());

            String price_deposit = bean.getTrade_deposit() + "元/手X" + bean.getAmount() + "手";
            tv_pro_rate.setText(bean.getActual_pro_loss_percent() + "%");
            tv_buile_price.setText(bean.getBuild_price());
            tv_build_time.setText(bean.getBuild_time());
            tv_cover_price.setText(bean.getLiqui_price());
            tv_cover_time.setText(bean.getLiqui_time());

            tv_pro_invest_money.setText(bean.getInvest_money());
            tv_pro_win_money.setText(bean.getWin_money());

            // The arrow toggles both detail blocks together, using the first block's visibility as
            // the current state; that state lives only in the views, so a recycled holder keeps
            // it.
            helper.getView(R.id.ll_im_details).setOnClickListener(v -> {
                if (ll_build_details.getVisibility() == View.VISIBLE) {
                    if (im_details != null) {
                        im_details.setImageResource(R.mipmap.narrow_down);
                    }
                    ll_build_details.setVisibility(View.GONE);
                    ll_build_details_2.setVisibility(View.GONE);
                } else {
                    if (im_details != null) {
                        im_details.setImageResource(R.mipmap.narrow_up);
                    }
                    ll_build_details.setVisibility(View.VISIBLE);
                    ll_build_details_2.setVisibility(View.VISIBLE);
                }
            });
            helper.getView(R.id.tv__plaza_more).setOnClickListener(v -> gotoActivity(mContext, PlazaActivity.class, null));
        }
    }

    //机会
    private void setChanceData(BaseViewHolder helper, HomeDateBean item) {
        // Formats hours and minutes only; a new formatter is made on each bind.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);

        NewsItemBean chanceData = item.getChanceData();
        // Items of data type 3 return before any view is touched, so their holder shows whatever
        // it last held.
        if (chanceData != null)
            if ("3".equals(chanceData.getData_type())) {
                return;
            }

        //标题
        RelativeLayout titleLayout = helper.getView(R.id.home_title);
        View titleLine = helper.getView(R.id.home_title_line);
        LinearLayout expertLayout = helper.getView(R.id.home_title_expert);


        TextView titleTv = helper.getView(R.id.tv_title);
        TextView describTv = helper.getView(R.id.tv_describe);
        RelativeLayout ll_adv_pic = helper.getView(R.id.tv_from_bottom);

        TextView timeTv = helper.getView(R.id.tv_time);
        TextView fromTv = helper.getView(R.id.tv_from);
        TextView upTv = helper.getView(R.id.tv_up);
        TextView downTv = helper.getView(R.id.tv_down);
        LinearLayout mLayoutCancel = helper.getView(R.id.home_chance);

        // The section title and its divider show only when the item asks for a title, and are
        // hidden otherwise, including for a null item.
        if (chanceData != null && chanceData.getBshow_title()) {
            titleLayout.setVisibility(View.VISIBLE);
            titleLine.setVisibility(View.VISIBLE);
        } else {
            titleLine.setVisibility(View.GONE);
            titleLayout.setVisibility(View.GONE);

        }

        // A tap opens the news detail URL built from the item id in WebViewActivity with mode 2,
        // but only for users not flagged by isNoTrade and only when the item is non-null.
        if (mLayoutCancel != null) {
            mLayoutCancel.setOnClickListener(v -> {
                if (!UserUtil.isNoTrade(mContext)) {
                    //跳转
                    if (chanceData != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", NetConstantValue.getNewsInfoUrl(chanceData.getId(), mContext));
                        String title;


                        if ("3".equals(chanceData.getData_type())) {
                            title = chanceData.getTag();
                        } else {
                            MobclickAgent.onEvent(mContext, "Trading_opportunity");
                            title = "交易机会";
                        }
                        bundle.putString("title", title);
                        bundle.putInt("mode", 2);
                        gotoActivity(mContext, WebViewActivity.class, bundle);
                    }
                }
            });
        }
        //赋值
        try {
            if (chanceData != null) {

                NewsItemBean newsItemBean = chanceData;
                titleTv.setText(newsItemBean.getTitle());
                describTv.setText(newsItemBean.getDescription());
                //底部
                fromTv.setText(newsItemBean.getAdd_name());
                // Up and down are each truncated to int, so they can sum to 99: if up works out to
                // 62.7, up shows 62% and down shows (int) 37.3 = 37%.
                float up = (float) ArithUtil.div(newsItemBean.getUp_percent(), 100.0) * 100;
                int upPer = (int) up;
                String upStr = upPer + "%用户买涨";
                upTv.setText(upStr);
                String downStr = (int) (100 - up) + "%用户买跌";
                downTv.setText(downStr);
                // add_time is treated as seconds and scaled to milliseconds; a non-numeric value
                // throws NumberFormatException, which is caught after title, description, source
                // and percentages are already set.
                String timeStr = simpleDateFormat.format(new Date(Long.parseLong(newsItemBean.getAdd_time()) * 1000));
                timeTv.setText(timeStr);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requires context to be an Activity, because the slide transition is applied through a cast
     * after startActivity; a null bundle just means no extras.
     */
    protected void gotoActivity(Context context, Class<?> to, Bundle bundle) {
        Intent mIntent = new Intent(context, to);
        if (bundle != null) {
            mIntent.putExtras(bundle);
        }
        context.startActivity(mIntent);
        ((Activity) context).overridePendingTransition(R.anim.push_right_in, R.anim.not_exit_push_left_out);
    }

    /**
     * Does nothing before the product strip has been bound at least once.
     */
    public void notifyPro() {
        if (homeProAdapter != null) {
            homeProAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Logs the Home_banner event and opens the ad URL in WebViewActivity with a fixed activity
     * title and mode 2.
     */
    public void onClickBanner(String url) {
        MobclickAgent.onEvent(mContext, "Home_banner");
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", "活动");
        bundle.putInt("mode", 2);
        gotoActivity(mContext, WebViewActivity.class, bundle);
    }


    @Override
    public void displayImage(String imageURL, ImageView imageView) {
        GlideUtils.loadRoundCircleImage(mContext, imageURL, imageView);
    }

    @Override
    public void onImageClick(ADInfo info, int position, View imageView) {
        onClickBanner(info.getUrl());
    }
}
