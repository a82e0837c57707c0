/*
 * Binds each product in the home screen's horizontal strip to one ProdItemView, passing the whole
 * ProGroupBean to the view's setText; HomeAdapter builds a new instance on each product-strip
 * bind.
 */
package com.cyneno.invest.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyneno.invest.R;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.view.ProdItemView;

import java.util.List;

public class HomeProAdapter extends BaseQuickAdapter<ProGroupBean, BaseViewHolder> {
    public HomeProAdapter(List<ProGroupBean> data) {
        super(R.layout.item_home_pro_des, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProGroupBean item) {
        ProdItemView prodItemView = helper.getView(R.id.pro_item);
        prodItemView.setText(item);
    }
}
