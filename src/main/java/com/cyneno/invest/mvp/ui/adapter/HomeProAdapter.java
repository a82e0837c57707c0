package com.cyneno.invest.mvp.ui.adapter;

import b.b.a.a.a.i;
import b.b.a.a.a.k;

import com.cyneno.invest.R;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.view.ProdItemView;

import java.util.List;

/**
 * Horizontal product strip inside the home list. Each product gets one item_home_pro_des row.
 */
public class HomeProAdapter extends i<ProGroupBean, k> {
    public HomeProAdapter(List<ProGroupBean> data) {
        super(R.layout.item_home_pro_des, data);
    }

    @Override
    protected void convert(k helper, ProGroupBean item) {
        ProdItemView prodItemView = helper.b(R.id.pro_item);
        prodItemView.setText(item);
    }
}
