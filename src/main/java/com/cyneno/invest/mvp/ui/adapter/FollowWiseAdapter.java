package com.cyneno.invest.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import b.b.a.a.a.i;
import b.b.a.a.a.k;

import com.cyneno.invest.R;
import com.cyneno.invest.app.utils.GlideUtils;
import com.cyneno.invest.mvp.entity.FollowWiseData;

import java.util.List;

public class FollowWiseAdapter extends i<FollowWiseData, k> {

    public FollowWiseAdapter(List<FollowWiseData> data) {
        super(R.layout.item_follow_wise, data);
    }

    @Override
    protected void convert(k helper, FollowWiseData item) {
        helper.a(R.id.tv_name, item.getNickname())
                .a(R.id.tv_profit, String.format("周盈利率%s", item.getProfit_rate()) + "%");
        GlideUtils.loadCircleImage(mContext, item.getHead_img(), (ImageView) helper.b(R.id.im_head));
        LinearLayout ll_bg = (LinearLayout) helper.b(R.id.ll_bg);
        // Layout positions 0, 1 and 2 get their own backgrounds; every later position uses
        // wise_other.
        int postion = helper.getLayoutPosition();
        int id = R.mipmap.wise_other;
        switch (postion){
            case 0:
                id=  R.mipmap.wise_1;
                break;
            case 1:
                id=  R.mipmap.wise_2;
                break;
            case 2:
                id=  R.mipmap.wise_3;
                break;
        }
        // The background is set on every bind, so a reused row never keeps an earlier position's
        // image.
        ll_bg.setBackground(mContext.getResources().getDrawable(id));
    }
}
