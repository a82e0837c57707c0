package com.cyneno.invest.mvp.ui.adapter;

import android.support.v7.widget.CardView;

import b.b.a.a.a.i;
import b.b.a.a.a.k;

import com.cyneno.invest.R;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.view.ProdItemView;

import java.util.List;

/**
 * Product cards for the market screen. A card's background follows the item's checked flag.
 */
public class MarketKProAdapter extends i<ProGroupBean, k> {
    public MarketKProAdapter(List<ProGroupBean> data) {
        super(R.layout.item_market_pro, data);

    }

    @Override
    protected void convert(k helper, ProGroupBean item) {
        ProdItemView proItemView = helper.b(R.id.pro_item);
        CardView cardView = helper.b(R.id.container);
        proItemView.setText(item);
        // Both branches set a color, so a reused card never keeps the previous item's highlight.
        int color = item.isChecked() ? R.color.default_yellow_bg : R.color.white;
        cardView.setCardBackgroundColor(mContext.getResources().getColor(color));
    }
}
