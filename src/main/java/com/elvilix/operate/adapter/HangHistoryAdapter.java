/*
 * Lists past pending orders, each row showing the product name with its unit price, the time added
 * and a status word. Tapping a row opens HangHistoryDetailsActivity with that row's OrderInfoBean
 * as the serializable "data" extra. Views are recycled through a ViewHolder kept in the view tag,
 * and the holder remembers the position it last bound so the click handler reads the current row.
 */
package com.elvilix.operate.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyneno.invest.R;
import com.cyneno.invest.activity.HangHistoryDetailsActivity;
import com.elvilix.operate.model.OrderInfoBean;

import java.io.Serializable;
import java.util.List;

public class HangHistoryAdapter extends CommonAdapter<OrderInfoBean>
{
    public HangHistoryAdapter(Context context, List<OrderInfoBean> mDatas)
    {
        super(context, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hang_history, parent, false);
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setData(mDatas.get(position), position);
        return convertView;
    }

    class ViewHolder
    {
        private RelativeLayout rl_root;
        private TextView tv_name_price;
        private TextView tv_hang_date;
        private TextView tv_hang_status;
        private int mPosition;

        private void findViews(View convertView)
        {
            rl_root = (RelativeLayout) convertView.findViewById(R.id.rl_root);
            tv_name_price = (TextView) convertView.findViewById(R.id.tv_name_price);
            tv_hang_date = (TextView) convertView.findViewById(R.id.tv_hang_date);
            tv_hang_status = (TextView) convertView.findViewById(R.id.tv_hang_status);
            // The listener is attached once per inflated view, so it reads mPosition when clicked
            // instead of capturing a position. The cast throws ClassCastException unless
            // OrderInfoBean implements Serializable.
            rl_root.setOnClickListener(v->
            {
                Intent intent = new Intent(mContext, HangHistoryDetailsActivity.class);
                intent.putExtra("data", (Serializable) mDatas.get(mPosition));
                mContext.startActivity(intent);
            });
        }

        private void setData(OrderInfoBean orderInfoBean, int position)
        {
            // Updated on every bind, so a recycled view opens the row it now shows.
            mPosition = position;
            // For example, name Silver with unit price 5.0 shows as "Silver(5.0元)".
            tv_name_price.setText(orderInfoBean.getPro_name() + "(" + orderInfoBean.getUnit_price() + "元)");
            tv_hang_date.setText(orderInfoBean.getAdd_time());
            // A negative status means failure and 1 means success. Any other value clears the
            // status text.
            if (orderInfoBean.getStatus() < 0)
            {
                tv_hang_status.setText("挂单失败");
            } else if (orderInfoBean.getStatus() == 1)
            {
                tv_hang_status.setText("挂单成功");
            } else
            {
                tv_hang_status.setText("");
            }
        }
    }
}
