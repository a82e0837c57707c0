/*
 * Binds one holding order per row and colours the direction label, current price and profit by
 * sign. It enables or disables the four action buttons according to During_type. Each holder
 * remembers the row position it last bound, and its button clicks pass that position to the
 * OrderHoldingListener given to the constructor. Edit and sell also record an analytics event
 * before calling the listener.
 */
package com.elvilix.operate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.mvp.listener.OrderHoldingListener;
import com.elvilix.operate.model.OrderInfoBean;

import java.util.List;

/**
 * 功能： order holding
 */
public class OrderListAdapter extends CommonAdapter<OrderInfoBean> {

    /**
     * Receives every button click, and onClick calls it without a null check, so the constructor
     * must be given a non-null listener.
     */
    private OrderHoldingListener mListener;
    public OrderListAdapter(Context context, List<OrderInfoBean> datas, OrderHoldingListener mListener) {
        super(context, datas);
        this.mListener = mListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        view = convertView;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_order_info, parent, false);
            holder.findViews(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The position is passed with the data so clicks report the row this view shows now, not
        // the row it was first created for.
        holder.setData(mDatas.get(position), position);
        return view;
    }

    class ViewHolder implements View.OnClickListener {
        private TextView tv_buy_type, tv_follow_type, tv_pro_name, tv_new_price, tv_create_price, tv_order_amount, tv_safe_price, tv_profit_loss;
        private Button bt_buy_up, bt_buy_down, bt_sell, bt_edit;
        private ImageView im_narrow, im_triangle_up, im_triangle_down;
        private int mPosition;

        private void findViews(View view) {
            tv_buy_type = (TextView) view.findViewById(R.id.tv_buy_type);
            tv_follow_type = (TextView) view.findViewById(R.id.tv_follow_type);
            tv_pro_name = (TextView) view.findViewById(R.id.tv_pro_name);
            tv_new_price = (TextView) view.findViewById(R.id.tv_new_price);
            tv_create_price = (TextView) view.findViewById(R.id.tv_create_price);
            tv_order_amount = (TextView) view.findViewById(R.id.tv_order_amount);
            tv_safe_price = (TextView) view.findViewById(R.id.tv_safe_price);
            tv_profit_loss = (TextView) view.findViewById(R.id.tv_profit_loss);
            bt_buy_up = (Button) view.findViewById(R.id.bt_buy_up);
            bt_buy_down = (Button) view.findViewById(R.id.bt_buy_down);
            im_triangle_up = (ImageView) view.findViewById(R.id.im_triangle_up);
            im_triangle_down = (ImageView) view.findViewById(R.id.im_triangle_down);
            bt_sell = (Button) view.findViewById(R.id.bt_sell);
            bt_edit = (Button) view.findViewById(R.id.bt_edit);

            // Set once per inflated view, and the holder reads mPosition at click time.
            bt_buy_up.setOnClickListener(this);
            bt_edit.setOnClickListener(this);
            bt_buy_down.setOnClickListener(this);
            bt_sell.setOnClickListener(this);
        }

        private void setData(OrderInfoBean orderInfoBean, int position) {
            mPosition = position;
            // A null order leaves every view as the last bind set it, though mPosition has already
            // been updated.
            if (orderInfoBean != null) {
                // With During_type 1, trade_type 1 gets the red label and up arrow, any other
                // trade_type gets the green label and down arrow, and all buttons are enabled.
                // With During_type 0 the label turns grey with no background, both arrows are
                // hidden and all buttons are disabled. Any other During_type skips both branches,
                // so label, arrows and buttons keep their previous state.
                if (orderInfoBean.getDuring_type() == 1) {
                    if (orderInfoBean.getTrade_type() == 1) {
                        tv_buy_type.setText("涨");
                        tv_buy_type.setBackgroundResource(R.drawable.trade_type_red_shape);
                        tv_buy_type.setTextColor(mContext.getResources().getColor(R.color.red_text));

                        im_triangle_down.setVisibility(View.GONE);
                        im_triangle_up.setVisibility(View.VISIBLE);
                    } else {
                        tv_buy_type.setText("跌");
                        tv_buy_type.setBackgroundResource(R.drawable.trade_type_green_shape);
                        tv_buy_type.setTextColor(mContext.getResources().getColor(R.color.green_text));

                        im_triangle_down.setVisibility(View.VISIBLE);
                        im_triangle_up.setVisibility(View.GONE);
                    }
                    bt_buy_down.setEnabled(true);
                    bt_buy_up.setEnabled(true);
                    bt_sell.setEnabled(true);
                    bt_edit.setEnabled(true);
                } else if (orderInfoBean.getDuring_type() == 0) {
                    tv_buy_type.setText("休");
                    tv_buy_type.setBackgroundResource(0);
                    tv_buy_type.setTextColor(mContext.getResources().getColor(R.color.text_gray_color));
                    im_triangle_down.setVisibility(View.GONE);
                    im_triangle_up.setVisibility(View.GONE);
                    bt_buy_down.setEnabled(false);
                    bt_buy_up.setEnabled(false);
                    bt_sell.setEnabled(false);
                    bt_edit.setEnabled(false);
                }

                // The follow tag is shown for any non-zero buy_type.
                tv_follow_type.setVisibility(orderInfoBean.getBuy_type() != 0 ? View.VISIBLE : View.GONE);
                // Name, amount and unit are joined with no spaces, so name "Gold", amount 100 and
                // unit "g" give "Gold100g".
                tv_pro_name.setText(orderInfoBean.getPro_name() + orderInfoBean.getPro_amount() + orderInfoBean.getPro_unit());
                // A price equal to the previous day's close counts as up, so 5.0 against a close
                // of 5.0 is shown in red.
                if (orderInfoBean.getNew_price() >= orderInfoBean.getPrice_end_lastday()) {
                    tv_new_price.setTextColor(mContext.getResources().getColor(R.color.red_text));
                } else {
                    tv_new_price.setTextColor(mContext.getResources().getColor(R.color.green_text));
                }
                tv_new_price.setText(orderInfoBean.getNew_price() + "");
                tv_create_price.setText(orderInfoBean.getBuild_price() + "");
                tv_order_amount.setText(orderInfoBean.getAmount() + "");
                tv_safe_price.setText(orderInfoBean.getGuaranteed());
                // Zero profit is shown in red along with gains, and only negative values are
                // green.
                if (orderInfoBean.getProfitAndLoss() >= 0) {
                    tv_profit_loss.setTextColor(mContext.getResources().getColor(R.color.red_text));
                } else {
                    tv_profit_loss.setTextColor(mContext.getResources().getColor(R.color.green_text));
                }
                tv_profit_loss.setText(orderInfoBean.getProfitAndLoss() + "");
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_buy_up: //看涨(买入)
                    mListener.onClickBuyUp(mPosition);
                    break;
                case R.id.bt_buy_down: //看跌（卖出）
                    mListener.onClickBuyDown(mPosition);
                    break;
                case R.id.bt_edit: //持仓详情
                    MobclickAgent.onEvent(mContext,"Order-position-modification");

                    mListener.onClickDetail(mPosition);
                    break;
                case R.id.bt_sell:
                    MobclickAgent.onEvent(mContext,"Order-position-opening");
                    mListener.onClickSell(mPosition);
                    break;
            }
        }
    }
}
