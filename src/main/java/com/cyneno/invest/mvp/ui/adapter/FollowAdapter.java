/*
 * Binds each FollowData to a copy-trade row. The row shows the product, price and lots, the
 * take-profit and stop-loss levels, the order and latest prices, and the trader's name, avatar and
 * weekly profit rate. Html.fromHtml highlights the follower count and the points returned in
 * orange. A direction badge, a signed price difference coloured by sign, and the follow button
 * finish the row. The follow button is hidden when the trader's nickname matches the logged-in
 * user's stored nickname.
 */
package com.cyneno.invest.mvp.ui.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyneno.invest.R;
import com.cyneno.invest.app.utils.GlideUtils;
import com.cyneno.invest.mvp.entity.FollowData;
import com.elvilix.operate.utils.ArithUtil;
import com.elvilix.operate.utils.UserUtil;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<FollowData, BaseViewHolder> {

    public FollowAdapter(List<FollowData> data) {
        super(R.layout.item_follow_follow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowData item) {
        // The product name and unit price are joined with no separator, then "/", the amount and
        // the lots unit.
        helper.setText(R.id.tv_pro_num, "" + item.getPro_name() + item.getUnit_price() + "/" + item.getAmount() + "手")
                .setText(R.id.tv_profit_up, "止盈点：" + item.getTarget_profit_money())
                .setText(R.id.tv_profit_down, "止损点：" + item.getStop_loss_money())
                .setText(R.id.tv_create_price, "下单价：" + item.getBuild_price())
                .setText(R.id.tv_new_price, "最新价：" + item.getLatest_price())
                .setText(R.id.tv_create_time, item.getBuild_time())
                .setText(R.id.tv_float_, "浮动点")
                .setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_week_profit, "周盈利率" + item.getProfit_rate() + "%")
                .setText(R.id.tv_follow_des, Html.fromHtml("<font color='#FF9630'>" + item.getFollow_num() + "</font>人跟买，已返<font color='#FF9630'>" + item.getIntegral() + "</font>积分"))
                .addOnClickListener(R.id.tv_follow)
                .addOnClickListener(R.id.tv_market);
        // A row whose nickname equals the current user's has no follow button, so users cannot
        // follow their own orders. A null nickname throws here.
        helper.getView(R.id.tv_follow).setVisibility(item.getNickname().equals(UserUtil.getNickName(mContext)) ? View.GONE : View.VISIBLE);
        GlideUtils.loadCircleImage(mContext, item.getHead_img(), (ImageView) helper.getView(R.id.im_head));
        TextView tv_up_down = (TextView) helper.getView(R.id.tv_up_down);
        // Trade type "1" is a rise call with a red badge. Any other value is shown as a fall call
        // with a green badge.
        tv_up_down.setText(item.getTrade_type().equals("1") ? "看涨" : "看跌");
        tv_up_down.setBackground(mContext.getResources().getDrawable(item.getTrade_type().equals("1") ? R.drawable.circle_right_red : R.drawable.circle_right_green));
        // This is the raw difference between the latest price and the order price, not a
        // percentage.
        double bfb = ArithUtil.sub(item.getLatest_price(), item.getBuild_price());

        TextView tv_float_num = (TextView) helper.getView(R.id.tv_float_num);
        tv_float_num.setText( "" + bfb);
        // Zero or above shows red, and below zero shows green. Example: order price 100 and latest
        // price 99.5 give -0.5 in green.
        tv_float_num.setTextColor(mContext.getResources().getColor(bfb >= 0 ? R.color.red_text : R.color.green_text));
    }

}
