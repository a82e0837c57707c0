/*
 * Backs an expandable list in which each trade is a group with exactly one child. The group row
 * shows direction, product with lot count, and profit or loss, coloured by sign. The child shows
 * the trade's prices, deposit, fee, times and actual result. Group and child both read the same
 * bean at groupPosition, and the list is used as given.
 */
package com.elvilix.operate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyneno.invest.R;
import com.elvilix.operate.model.OrderListItemBean;

import java.util.List;

/**
 * Closed trades: a group row a trade (product, direction, profit), its child the details.
 */
public class TradeDetailsAdapter extends BaseExpandableListAdapter {
    private final List<OrderListItemBean> mList;
    private final Context mContext;

    public TradeDetailsAdapter(List<OrderListItemBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every trade has exactly one child, so childPosition is always 0 in the methods below.
        return 1;
    }

    @Override
    public OrderListItemBean getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public OrderListItemBean getChild(int groupPosition, int childPosition) {
        // The child is the same bean as its group, since the detail row only re-displays that
        // trade.
        return mList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0, because each group has one child.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which change if the list changes, so they are declared unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_trade_detail_group, parent, false);
        }
        OrderListItemBean bean = mList.get(groupPosition);
        TextView tv_buy_type = convertView.findViewById(R.id.tv_buy_type);
        TextView tv_profit_loss = convertView.findViewById(R.id.tv_profit_loss);
        // trade_type 1 is buy-up (red). Any other value is buy-down (green).
        tv_buy_type.setText(bean.getTrade_type() == 1 ? "买涨" : "买跌");
        tv_buy_type.setTextColor(mContext.getResources().getColor(bean.getTrade_type() == 1 ? R.color.buy_red : R.color.buy_green));
        ((TextView) convertView.findViewById(R.id.tv_order_amount)).setText(bean.getPro_name() + bean.getAmount() + "手");
        tv_profit_loss.setText(bean.getPro_loss());
        // The profit string is parsed to choose the colour. "0" and "12.3" are red, and "-3.5" is
        // green. A value that is not a number, such as an empty string, throws
        // NumberFormatException.
        tv_profit_loss.setTextColor(mContext.getResources().getColor(Double.parseDouble(bean.getPro_loss()) >= 0 ? R.color.buy_red : R.color.buy_green));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_trade_detail_child, parent, false);
        }
        OrderListItemBean bean = mList.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(
                "建仓价 " + bean.getBuild_price() + "    平仓价 " + bean.getLiqui_price()
                        + "\n保证金 " + (bean.getUse_ticket() == 0 ? bean.getTrade_deposit() : "代金券") + "    手续费 " + bean.getTrade_fee()
                        + "\n建仓 " + bean.getBuild_time() + "\n平仓 " + bean.getLiqui_time()
                        + "\n实际盈亏 " + bean.getActual_pro_loss() + "元");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Detail rows are display only and cannot be selected.
        return false;
    }
}
