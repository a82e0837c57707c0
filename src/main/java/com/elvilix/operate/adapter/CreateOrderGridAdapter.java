/*
 * Grid adapter for product option cells. Each cell is a square a third of the screen width after a
 * margin, shows the item's remark and unit price, and shows its body view only when the item is
 * checked. The adapter starts with an empty, non-null list, so setDataSource can fill it in place.
 */
package com.elvilix.operate.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyneno.invest.R;
import com.elvilix.operate.model.ProInfoItemBean;

import java.util.ArrayList;

public class CreateOrderGridAdapter extends CommonAdapter<ProInfoItemBean>
{

    public CreateOrderGridAdapter(Context context)
    {
        super(context, new ArrayList<ProInfoItemBean>());
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A holder is created and bound only for a newly inflated view; recycled views reuse the
        // holder stored in their tag.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_create_order_grid_view, parent, false);
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setData(mDatas.get(position));
        return convertView;
    }

    class ViewHolder
    {
        private View rl_border;
        private View view_body;
        private TextView tv_count;
        private TextView tv_price;

        private void findViews(View convertView)
        {
            rl_border = convertView.findViewById(R.id.rl_border);
            view_body = convertView.findViewById(R.id.view_body);
            tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            // Takes 30dp off the screen width, divides by three and rounds to the nearest pixel.
            // For example, 1080px at density 3 gives (1080 − 90) / 3 + 0.5 = 330.5, which
            // truncates to 330. The size is applied only when it is positive, and both sides get
            // it so the cell stays square.
            int width = (int) ((dm.widthPixels - 30 * dm.density) / 3.0 + 0.5);
            if (width > 0)
            {
                rl_border.getLayoutParams().width = width;
                rl_border.getLayoutParams().height = width;
            }

        }

        private void setData(ProInfoItemBean proInfoItemBean)
        {
            if (proInfoItemBean != null)
            {
                view_body.setVisibility(proInfoItemBean.isChecked() ? View.VISIBLE : View.GONE);
                tv_count.setText(proInfoItemBean.getRemark());
                // Whole prices print without a decimal part, so 12.0 shows as "12", while 12.5
                // keeps its fraction.
                if ((int) proInfoItemBean.getUnit_price() == proInfoItemBean.getUnit_price())
                {
                    tv_price.setText((int) proInfoItemBean.getUnit_price() + "");
                } else
                {
                    tv_price.setText(proInfoItemBean.getUnit_price() + "");
                }
            }
        }
    }
}
