/*
 * Binds selectable recharge amounts, each with a radio button, an amount label and an optional
 * first-recharge bonus line. Taps on the radio button are reported with the row's position to an
 * optional listener.
 */
package com.elvilix.operate.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyneno.invest.R;
import com.elvilix.operate.listener.ItemChildClicklistener;
import com.elvilix.operate.model.ReAmountsModel;

import java.util.List;

public class RechangeMoneyAdapter extends BaseQuickAdapter<ReAmountsModel, BaseViewHolder> {
    private ItemChildClicklistener listener;

    public RechangeMoneyAdapter(List<ReAmountsModel> data) {
        super(R.layout.item_recharge_moey, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, ReAmountsModel item) {
        RadioButton rbMoney = (RadioButton) helper.getView(R.id.rb_money);
        TextView tvAmount = (TextView) helper.getView(R.id.tv_Amount);
        TextView tvAmountInfo = (TextView) helper.getView(R.id.tv_Amount_Info);
        // An amount of 100 shows "100 元".
        tvAmount.setText(item.getAmount() + " 元");

        // Only defaultX 1 draws the row checked with white text, and every other row gets dark
        // amount text and a contrasting info colour. Both branches set the colours and the checked
        // state, so a recycled row does not keep its old look.
        if (item.getDefaultX() == 1) {
            rbMoney.setChecked(true);
            tvAmount.setTextColor(Color.parseColor("#FFFFFF"));
            tvAmountInfo.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tvAmount.setTextColor(Color.parseColor("#333333"));
            tvAmountInfo.setTextColor(Color.parseColor("#FC0544"));
            rbMoney.setChecked(false);
        }

        // The bonus line appears only for a coupon above 0, so 20 gives a line ending in "20元",
        // while zero or a negative value hides it.
        if (item.getCoupon() > 0) {
            tvAmountInfo.setText("首次充值 送" + item.getCoupon() + "元");
            tvAmountInfo.setVisibility(View.VISIBLE);
        } else {
            tvAmountInfo.setVisibility(View.GONE);
        }

        rbMoney.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so it matches the row now shown even
                    // after items have moved.
                    listener.childClickListener(helper.getLayoutPosition());
                }
            }
        });

    }

    public void setItemRbClick(ItemChildClicklistener listener) {
        this.listener = listener;
    }

}
