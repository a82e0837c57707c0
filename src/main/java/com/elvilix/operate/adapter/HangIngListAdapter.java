/*
 * Renders open pending orders. Each row shows the latest price and its change against the previous
 * close, the trade direction, size, pending price, deposit, fee, allowed point error, time and
 * stop levels. Taps on the details area, the edit button and the cancel button go to a
 * HangViewListener with the row position, so the hosting screen handles the action. Views are
 * reused through a ViewHolder stored in the view tag, and that holder is also the click listener
 * for those children.
 */
package com.elvilix.operate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyneno.invest.R;
import com.elvilix.operate.model.OrderInfoBean;
import com.elvilix.operate.utils.ArithUtil;

import java.util.List;

public class HangIngListAdapter extends CommonAdapter<OrderInfoBean>
{

    /**
     * Receives every tap and is never null-checked, so with a null listener any tap throws.
     */
    private HangViewListener mListener;

    public HangIngListAdapter(Context context, List<OrderInfoBean> mDatas, HangViewListener listener)
    {
        super(context, mDatas);
        mListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hang_ing, parent, false);
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setData(mDatas.get(position), position);
        return convertView;
    }

    /**
     * Callbacks carry only the adapter position, so the receiver must look the order up in a list
     * holding the same rows as mDatas.
     */
    public interface HangViewListener
    {
        void onClickHangCancle(int mPosition);

        void onClickHangDetails(int mPosition);

        void onClickHangEdit(int mPosition);
    }

    class ViewHolder implements View.OnClickListener
    {
        private TextView tv_pro_name;
        private TextView tv_pro_mum;
        private TextView tv_pro_status;
        private TextView tv_pro_amount;
        private TextView tv_hang_price;
        private TextView tv_hang_cost;
        private TextView tv_hang_service;
        private TextView tv_hang_model;
        private TextView tv_hang_date;
        private TextView tv_hang_up;
        private TextView tv_hang_down;
        private TextView tv_hang_cancle;
        private TextView tv_hang_edit;
        private RelativeLayout rl_pro_details;
        private View view_change;
        /**
         * Rewritten on each bind. One holder listens for three views, so a click reports the row
         * the recycled view currently shows.
         */
        private int mPosition;

        private void findViews(View view)
        {
            view_change = view.findViewById(R.id.view_change);
            tv_pro_name = (TextView) view.findViewById(R.id.tv_pro_name);
            tv_pro_mum = (TextView) view.findViewById(R.id.tv_pro_mum);
            rl_pro_details = (RelativeLayout) view.findViewById(R.id.rl_pro_details);
            tv_pro_status = (TextView) view.findViewById(R.id.tv_pro_status);
            tv_pro_amount = (TextView) view.findViewById(R.id.tv_pro_amount);
            tv_hang_price = (TextView) view.findViewById(R.id.tv_hang_price);
            tv_hang_cost = (TextView) view.findViewById(R.id.tv_hang_cost);
            tv_hang_service = (TextView) view.findViewById(R.id.tv_hang_service);
            tv_hang_model = (TextView) view.findViewById(R.id.tv_hang_model);
            tv_hang_date = (TextView) view.findViewById(R.id.tv_hang_date);
            tv_hang_up = (TextView) view.findViewById(R.id.tv_hang_up);
            tv_hang_down = (TextView) view.findViewById(R.id.tv_hang_down);
            tv_hang_cancle = (TextView) view.findViewById(R.id.tv_hang_cancle);
            tv_hang_edit = (TextView) view.findViewById(R.id.tv_hang_edit);

            // Only these three views respond to clicks, and the holder itself handles all of them.
            tv_hang_cancle.setOnClickListener(this);
            tv_hang_edit.setOnClickListener(this);
            rl_pro_details.setOnClickListener(this);
        }

        private void setData(OrderInfoBean orderInfoBean, int position)
        {
            mPosition = position;
            tv_pro_name.setText(orderInfoBean.getPro_name());
            // Despite the names, lastDayPrice holds the latest price and todayPrice holds the
            // previous day's close.
            double lastDayPrice = orderInfoBean.getLatest_price();
            double todayPrice = orderInfoBean.getPrice_end_lastday();
            // The change is latest_price minus price_end_lastday. The percentage is 100 times that
            // change over price_end_lastday, with scale 2 passed to ArithUtil.div.
            double number = ArithUtil.sub(lastDayPrice, todayPrice);
            double percent = ArithUtil.div(ArithUtil.mul(number, 100), todayPrice, 2);
            // For example, latest 105 and close 100 give number 5.0 and percent 5.0, shown in red
            // as "105.0 +5.0 +5.0%"; a zero change also takes this branch. Negative values already
            // carry a minus sign, so no sign is added and the text is green.
            if (number >= 0)
            {
                tv_pro_mum.setText(lastDayPrice + " +" + number + " +" + percent + "%");
                tv_pro_mum.setTextColor(mContext.getResources().getColor(R.color.buy_red));
            } else
            {
                tv_pro_mum.setText(lastDayPrice + " " + number + " " + percent + "%");
                tv_pro_mum.setTextColor(mContext.getResources().getColor(R.color.buy_green));
            }
            // Trade type 1 is labelled as buying up, in red. Every other value is labelled as
            // buying down, in green, and the side bar takes the same color.
            if (orderInfoBean.getTrade_type() == 1)
            {
                tv_pro_status.setText("买涨");
                tv_pro_status.setTextColor(mContext.getResources().getColor(R.color.buy_red));
                view_change.setBackgroundColor(mContext.getResources().getColor(R.color.buy_red));
            } else
            {
                tv_pro_status.setText("买跌");
                tv_pro_status.setTextColor(mContext.getResources().getColor(R.color.buy_green));
                view_change.setBackgroundColor(mContext.getResources().getColor(R.color.buy_green));
            }
            // The fields are joined with no separators and end with the lot count followed by its
            // unit character.
            tv_pro_amount.setText(orderInfoBean.getPro_name() + orderInfoBean.getPro_amount() + orderInfoBean.getPro_unit() + orderInfoBean.getAmount() + "手");
            tv_hang_price.setText("挂单价" + orderInfoBean.getPrice());
            tv_hang_cost.setText("建仓成本：" + orderInfoBean.getTrade_deposit());
            tv_hang_service.setText("建仓手续费：" + orderInfoBean.getTrade_fee());
            tv_hang_model.setText("挂单模式：允许" + orderInfoBean.getFloat_point() + "点误差");
            tv_hang_date.setText("挂单时间：" + orderInfoBean.getAdd_time());
            // Stop values are strings, so only the exact text "0" shows the unlimited label; any
            // other value is displayed as given.
            if ("0".equals(orderInfoBean.getStop_loss()))
            {
                tv_hang_down.setText("不限");
            } else
            {
                tv_hang_down.setText(orderInfoBean.getStop_loss());
            }
            if ("0".equals(orderInfoBean.getStop_profit()))
            {
                tv_hang_up.setText("不限");
            } else
            {
                tv_hang_up.setText(orderInfoBean.getStop_profit());
            }

        }

        /**
         * Dispatches by view id, and ids not listed are ignored.
         */
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.rl_pro_details:
                    mListener.onClickHangDetails(mPosition);
                    break;
                case R.id.tv_hang_edit:
                    mListener.onClickHangEdit(mPosition);
                    break;
                case R.id.tv_hang_cancle:
                    mListener.onClickHangCancle(mPosition);
                    break;
            }
        }
    }
}
