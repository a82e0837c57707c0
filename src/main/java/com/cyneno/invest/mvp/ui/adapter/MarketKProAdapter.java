/*
 * Lists products as cards, each showing one ProdItemView filled from the ProGroupBean. The card
 * background marks selection: the default yellow when the bean reports isChecked, otherwise white.
 */
package com.cyneno.invest.mvp.ui.adapter;

import android.support.v7.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyneno.invest.R;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.view.ProdItemView;

import java.util.List;

public class MarketKProAdapter extends BaseQuickAdapter<ProGroupBean, BaseViewHolder> {
    public MarketKProAdapter(List<ProGroupBean> data) {
        super(R.layout.item_market_pro, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProGroupBean item) {
        ProdItemView proItemView = helper.getView(R.id.pro_item);
        CardView cardView = helper.getView(R.id.container);
        proItemView.setText(item);
        // Both colors are set explicitly, so a recycled card never keeps the highlight of a
        // previously checked item.
        int color = item.isChecked() ? R.color.default_yellow_bg : R.color.white;
        cardView.setCardBackgroundColor(mContext.getResources().getColor(color));
    }
}
