/*
 * Binds each MoneyLogBean in mDatas to one item_money_log row, showing its remark, amount and
 * time. Rows are inflated only when the list has none to reuse. The inherited mInflater and mDatas
 * come from CommonAdapter.
 */
package com.elvilix.operate.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyneno.invest.R;
import com.elvilix.operate.model.MoneyLogBean;

import java.util.List;

/**
 * The money log: one row a change of the balance.
 */
public class RechargeHistoryAdapter extends CommonAdapter<MoneyLogBean> {
    public RechargeHistoryAdapter(Context context, List<MoneyLogBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the layout, so it is only rebound. All three labels are
        // overwritten on every call, which leaves no stale text from the previous item.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_money_log, parent, false);
        }
        MoneyLogBean bean = mDatas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_remark)).setText(bean.getRemark());
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(bean.getMoney());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getAdd_time());
        return convertView;
    }
}
