/*
 * Binds each ProGroupBean to a product row. The row shows the product name, a market-closed flag,
 * trading hours, the latest price and the share of buy-up and buy-down orders. Convert then
 * compares the latest price with the previous close to get a signed change and a percentage,
 * colouring the row red for a rise or no change and green for a fall. A GridView below lists the
 * group's goods, one column each, with single selection; the chosen index is stored on the group
 * bean. Five child views are registered for clicks and are handled by the adapter's child click
 * listener.
 */
package com.cyneno.invest.mvp.ui.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyneno.invest.R;
import com.elvilix.operate.adapter.CreateOrderGridAdapter;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.ProInfoItemBean;
import com.elvilix.operate.utils.ArithUtil;

import java.util.List;

public class DealListAdapter extends BaseQuickAdapter<ProGroupBean, BaseViewHolder> {

    public DealListAdapter(List<ProGroupBean> data) {
        super(R.layout.item_create_order_list_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProGroupBean proGroupBean) {

        // The name comes from the first goods entry, so an empty goods list throws here. A
        // during_type of 1 shows an empty string, and any other value shows the market-closed
        // label.
        helper.setText(R.id.tv_name, proGroupBean.getGoods_list().get(0).getPro_name())
                .setText(R.id.tv_during, "" + (proGroupBean.getDuring_type() == 1 ? "" : "休市中"))
                .setText(R.id.tv_trade_time, proGroupBean.getOpen_timespan())
                .setText(R.id.tv_now_price, "" + proGroupBean.getLatest_price())
                .setText(R.id.tv_buy_up_count, proGroupBean.getTread().getZ_l() + "%买涨")
                .setText(R.id.tv_buy_down_count, proGroupBean.getTread().getD_l() + "%买跌")
                .addOnClickListener(R.id.rl_top)
                .addOnClickListener(R.id.ll_buy_up)
                .addOnClickListener(R.id.tv_buy_up)
                .addOnClickListener(R.id.tv_buy_down)
                .addOnClickListener(R.id.ll_buy_down);
        TextView tv_now_price = (TextView) helper.getView(R.id.tv_now_price);
        TextView tv_change_range = (TextView) helper.getView(R.id.tv_change_range);
        GridView gv_create_order = (GridView) helper.getView(R.id.gv_create_order);
        double change = ArithUtil.sub(proGroupBean.getLatest_price(), proGroupBean.getPrice_end_lastday());
        // The percentage uses the absolute change, so range is never negative and the sign is
        // written into the text. A previous close of 0 gives 0% instead of dividing. Example:
        // latest 98 and close 100 give change -2.0, and range is 2×100/100 = 2.0.
        double range = proGroupBean.getPrice_end_lastday()!=0?ArithUtil.div(ArithUtil.mul(Math.abs(change),100),proGroupBean.getPrice_end_lastday(),2):0;
        // A change of exactly zero counts as a rise, so it shows red as "+0.0   +0.0%".
        if (change>=0) {
            tv_now_price.setTextColor(mContext.getResources().getColor(R.color.red_text));
            tv_change_range.setTextColor(mContext.getResources().getColor(R.color.red_text));
            tv_change_range.setText("+"+change+"   +"+range+"%");
        }else {
            tv_now_price.setTextColor(mContext.getResources().getColor(R.color.green_text));
            tv_change_range.setTextColor(mContext.getResources().getColor(R.color.green_text));
            // change already has its own minus sign, so only the percentage gets an explicit "-".
            // The example above shows "-2.0   -2.0%".
            tv_change_range.setText(change+"   -"+range+"%");
        }
        // A fresh grid adapter is built on every bind, so the selection has to live on the beans,
        // not on the adapter.
        CreateOrderGridAdapter mAdapter = new CreateOrderGridAdapter(mContext);
        // One column per goods entry keeps all goods on a single grid row.
        gv_create_order.setNumColumns(proGroupBean.getGoods_list().size());
        gv_create_order.setAdapter(mAdapter);
        gv_create_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The group bean records the tapped index, and the loop marks only that goods item
                // as checked before the grid redraws.
                proGroupBean.setCheckedIndex(i);
                int count = mAdapter.getCount();
                for (int j = 0; j < count; j++) {
                    ProInfoItemBean itemBean = (ProInfoItemBean) mAdapter.getItem(j);
                    itemBean.setChecked(j == i);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // The goods are attached after the listener is set, and the listener's getItem calls read
        // back these same beans.
        mAdapter.setDataSource(proGroupBean.getGoods_list());
    }
}
