/*
 * Lists points records, each row showing a remark, the time added and the points change. Rows
 * whose type is "-1" show the value in green exactly as given; all other rows show it in red with
 * a plus sign. Views are recycled through a holder stored in each view's tag.
 */
package com.elvilix.operate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyneno.invest.R;
import com.elvilix.operate.model.IntegralDetailsModel;

import java.util.List;

public class IntegralDetailsAdapter extends CommonAdapter<IntegralDetailsModel.ResponseBean.DataBean.ListBean> {

    /**
     * At construction this holds the same list reference as mDatas. setList replaces only mDatas,
     * so after that call the two differ while the rows still read from this one.
     */
    private List<IntegralDetailsModel.ResponseBean.DataBean.ListBean> goodsList;

    public IntegralDetailsAdapter(Context context, List<IntegralDetailsModel.ResponseBean.DataBean.ListBean> list) {
        super(context, list);
        this.goodsList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExchangViewHolder holder;
        if (convertView == null) {
            holder = new ExchangViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_integral_details, parent, false);
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ExchangViewHolder) convertView.getTag();
        }

        holder.setData(position);
        return convertView;
    }


    class ExchangViewHolder implements View.OnClickListener {

        int position;
        private TextView tv_desc;
        private TextView tv_date;
        private TextView tv_change;


        public void findViews(View view) {

            tv_desc = view.findViewById(R.id.tv_desc);
            tv_date = view.findViewById(R.id.tv_date);
            tv_change = view.findViewById(R.id.tv_change);
        }


        public void setData(int position) {
            this.position = position;

            // Rows are read from goodsList, not mDatas, while getCount still takes its size from
            // mDatas.
            IntegralDetailsModel.ResponseBean.DataBean.ListBean listBean = goodsList.get(this.position);

            tv_desc.setText(listBean.getRemark());
            tv_date.setText(listBean.getAdd_time() + "");
           // The type is compared as a string, so only the exact text "-1" takes the green branch,
           // with the integral shown unchanged. For example, type "1" with integral "20" shows
           // "+20" in red.
           if ("-1".equals(listBean.getType() )){
               tv_change.setTextColor(mContext.getResources().getColor(R.color.green_text));
               tv_change.setText(listBean.getIntegral());
           }else {
               tv_change.setTextColor(mContext.getResources().getColor(R.color.red_text));
               tv_change.setText("+"+listBean.getIntegral());
           }


        }

        @Override
        public void onClick(View v) {
        }


    }

}
