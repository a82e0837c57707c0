/*
 * Shows a points-mall list whose first row is a header with the user's points, level and discount,
 * and whose other rows are exchangeable tickets. The constructor reads the goods list and user
 * info out of the response model once. getCount and getItemViewType then map list position 0 to
 * the header and position n to goods index n minus 1. Each row type has a holder that binds its
 * data and handles its clicks. Those clicks open other screens or an exchange dialog by casting
 * mContext, so mContext must be an Activity.
 */
package com.elvilix.operate.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyneno.invest.R;
import com.cyneno.invest.activity.IntegralDetailsActivity;
import com.cyneno.invest.activity.WebViewActivity;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.IntegralMallModel;
import com.elvilix.operate.model.IntegralTicketModel;
import com.elvilix.operate.utils.UserUtil;
import com.elvilix.operate.view.PublicDialog;

import java.util.ArrayList;
import java.util.List;

public class IntegralMallAdapter extends CommonAdapter<IntegralTicketModel> {


    /**
     * Read once in the constructor, then shown in the header and passed as the points value to the
     * details screens.
     */
    IntegralMallModel.ResponseBean.DataBean.UserInfoBean userInfo;

    /**
     * Goods that back the ticket rows. The list given to the superclass stays empty, and getCount
     * and the ticket holder read this one instead.
     */
    List<IntegralTicketModel> goodsList;

    /**
     * Kept whole because the exchange dialog receives the full model along with a goods index.
     */
    IntegralMallModel integralMallData;

    public IntegralMallAdapter(Context mContext, IntegralMallModel integralMallData) {
        super(mContext, new ArrayList<IntegralTicketModel>());
        this.integralMallData = integralMallData;
        // The chained getters need a response, data and goods list, so a null at any level throws
        // NullPointerException while the adapter is being built.
        goodsList = this.integralMallData.getResponse().getData().getGoods();
        userInfo = this.integralMallData.getResponse().getData().getUser_info();
    }

    @Override
    public int getViewTypeCount() {
        // Two view types make the list recycle header views only into the header and ticket views
        // only into tickets, so the tag casts in getView match the view.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        view = convertView;
        if (getItemViewType(position) == 0) {
            final TopViewHolder holder;
            if (view == null) {
                holder = new TopViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_integral_top, parent, false);
                holder.findViews(view);
                view.setTag(holder);
            } else {
                holder = (TopViewHolder) view.getTag();
            }
            holder.setData(position);

        } else {
            final ExchangViewHolder holder;
            if (view == null) {
                holder = new ExchangViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_integral_exchange, parent, false);
                holder.findViews(view);
                view.setTag(holder);
            } else {
                holder = (ExchangViewHolder) view.getTag();
            }
            holder.setData(position);
        }


        return view;
    }

    @Override
    public int getCount() {
        // The header row is always counted, and ticket rows are added only when UserUtil.isNoTrade
        // is false. With three goods the count is 4, or 1 when that check is true.
        int count = 1;
        if (!UserUtil.isNoTrade(mContext)) {
            count += goodsList.size();
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Starts the target with the optional extras, then sets the transition animation. The cast
     * requires an Activity, otherwise ClassCastException is thrown after the activity has already
     * been started.
     */
    public void gotoActivity(Context activity, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(activity, target);
        if (bundle != null) intent.putExtras(bundle);
        activity.startActivity(intent);
        //execute the animation
        ((Activity) activity).overridePendingTransition(com.sobot.chat.R.anim.push_right_in, R.anim.not_exit_push_left_out);
    }

    class TopViewHolder implements View.OnClickListener {
        private TextView tv_score, tv_level, tv_discount_before, tv_discount, tv_discount_after, tv_rule, tv_details;
        private RelativeLayout rl_exchange_history;

        public void findViews(View view) {
            tv_score = (TextView) view.findViewById(R.id.tv_score);
            tv_level = (TextView) view.findViewById(R.id.tv_level);
            tv_discount_before = (TextView) view.findViewById(R.id.tv_discount_before);
            tv_discount = (TextView) view.findViewById(R.id.tv_discount);
            tv_discount_after = (TextView) view.findViewById(R.id.tv_discount_after);
            tv_rule = (TextView) view.findViewById(R.id.tv_rule);
            tv_details = (TextView) view.findViewById(R.id.tv_details);
            rl_exchange_history = (RelativeLayout) view.findViewById(R.id.rl_exchange_history);

            // The rules link is hidden under the same isNoTrade check that drops the ticket rows,
            // and it is set only when a header view is inflated.
            tv_rule.setVisibility(UserUtil.isNoTrade(mContext) ? View.GONE : View.VISIBLE);
        }

        public void setData(int position) {
            tv_score.setText(userInfo.getIntegral());
            tv_level.setText("V" + userInfo.getLevel());
            // A discount below 10 is shown as a number between two fixed labels, for example 8
            // shows "8". A value of 10 or more swaps the first label for a no-discount message and
            // hides the other two.
            if (userInfo.getDiscount() < 10) {
                tv_discount.setVisibility(View.VISIBLE);
                tv_discount_after.setVisibility(View.VISIBLE);
                tv_discount_before.setText("可享受商城");
                tv_discount.setText(userInfo.getDiscount() + "");
                tv_discount_after.setText("折优惠");
            } else {
                tv_discount_before.setText("积分商城暂时无优惠");
                tv_discount.setVisibility(View.GONE);
                tv_discount_after.setVisibility(View.GONE);

            }

            tv_rule.setOnClickListener(this);
            tv_details.setOnClickListener(this);
            rl_exchange_history.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            Bundle bundle;
            // Rules opens a web page with the rule URL and a title. Details and exchange history
            // both open the same details screen with the current points and differ only in the
            // type extra, "1" or "-1".
            switch (view.getId()) {
                case R.id.tv_rule://规则
                    bundle = new Bundle();
                    bundle.putString("url", NetConstantValue.getIntegralRuleUrl());
                    bundle.putString("title", "积分规则");
                    gotoActivity(mContext, WebViewActivity.class, bundle);
                    break;
                case R.id.tv_details://明细
                    bundle = new Bundle();
                    bundle.putString("integral", userInfo.getIntegral());
                    bundle.putString("type", "1");
                    gotoActivity(mContext, IntegralDetailsActivity.class, bundle);
                    break;
                case R.id.rl_exchange_history://兑换记录
                    bundle = new Bundle();
                    bundle.putString("integral", userInfo.getIntegral());
                    bundle.putString("type", "-1");
                    gotoActivity(mContext, IntegralDetailsActivity.class, bundle);
                    break;
            }
        }
    }


    class ExchangViewHolder implements View.OnClickListener {
        private TextView tv_money, tv_ticket_text, tv_integral, tv_exchange_num, tv_exchange_now;
        private RelativeLayout rl_ticket;
        /**
         * Goods index of the row this recycled view shows now, stored by setData and read by
         * onClick.
         */
        int position;

        public void findViews(View view) {
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_ticket_text = (TextView) view.findViewById(R.id.tv_ticket_text);
            tv_integral = (TextView) view.findViewById(R.id.tv_integral);
            tv_exchange_num = (TextView) view.findViewById(R.id.tv_exchange_num);
            tv_exchange_now = (TextView) view.findViewById(R.id.tv_exchange_now);
            rl_ticket = (RelativeLayout) view.findViewById(R.id.rl_ticket);

            // Set once per inflated view, and because onClick reads position at click time,
            // rebinding needs no new listener.
            tv_exchange_now.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_exchange_now:
                    // The dialog gets the whole mall model plus the goods index rather than the
                    // ticket itself.
                    PublicDialog.intagralMallEachange((Activity) mContext, integralMallData, position);
                    break;
            }
        }

        public void setData(int position) {
            // Subtracts the header row, so list position 3 binds goods index 2.
            this.position = position - 1;
            IntegralTicketModel model = goodsList.get(this.position);
            String money = model.getMoney();

            // integer part of the amount; the whole string when there is no decimal point
            int dot = money.indexOf(".");
            // For "12.50" dot is 2 and "12" is shown, while "30" has no dot and is shown as it is.
            String moneyInt = dot >= 0 ? money.substring(0, dot) : money;
            tv_money.setText(moneyInt);
            tv_ticket_text.setText(model.getTitle());
            tv_integral.setText(model.getIntegral());
            tv_exchange_num.setText(model.getExchange_count() + "人已兑换");
            model.getApp_id();

        }
    }
}
