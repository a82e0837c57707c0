/*
 * Binds product spec options into item_product_spec rows. Each row is a radio button labelled with
 * a rounded per-lot price, plus an optional badge. Checked state comes from the item, and a tap is
 * reported to the registered listener with the row's position. The adapter itself never changes an
 * item's checked flag.
 */
package com.cyneno.invest.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyneno.invest.R;
import com.elvilix.operate.listener.ItemChildClicklistener;
import com.elvilix.operate.model.ProInfoItemBean;

import java.util.List;

public class ProductSpecAdapter extends BaseQuickAdapter<ProInfoItemBean, BaseViewHolder> {
    private ItemChildClicklistener listener;

    public ProductSpecAdapter(List<ProInfoItemBean> data) {
        super(R.layout.item_product_spec, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProInfoItemBean item) {
        RadioButton rb_spec = helper.getView(R.id.rb_spec);
        ImageView enjoy_img = helper.getView(R.id.enjoy_img);
        // The price is rounded to a whole number: 99.5 gives 100元/手 and 99.4 gives 99元/手.
        rb_spec.setText(Math.round(item.getUnit_price()) + "元/手");

        // The badge shows only when enjoy equals "1"; null or any other value hides it.
        enjoy_img.setVisibility(item.getEnjoy() != null && item.getEnjoy().equals("1") ? View.VISIBLE : View.GONE);

        rb_spec.setChecked(item.isChecked());
        rb_spec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the layout position at click time. The listener is optional, and the
                    // call is skipped when it is unset.
                    listener.childClickListener(helper.getLayoutPosition());
                }
            }
        });
    }

    public void setItemRbClick(ItemChildClicklistener listener) {
        this.listener = listener;
    }
}
