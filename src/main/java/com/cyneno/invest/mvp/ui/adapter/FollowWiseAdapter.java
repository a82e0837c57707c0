/*
 * Binds each FollowWiseData to a ranking tile with a nickname, weekly profit rate and round
 * avatar. The background comes from the row's layout position: the first three positions each get
 * their own image, and every later row shares one.
 */
package com.cyneno.invest.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyneno.invest.R;
import com.cyneno.invest.app.utils.GlideUtils;
import com.cyneno.invest.mvp.entity.FollowWiseData;

import java.util.List;

public class FollowWiseAdapter extends BaseQuickAdapter<FollowWiseData, BaseViewHolder> {

    public FollowWiseAdapter(List<FollowWiseData> data) {
        super(R.layout.item_follow_wise, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowWiseData item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_profit, String.format("周盈利率%s", item.getProfit_rate()) + "%");
        GlideUtils.loadCircleImage(mContext, item.getHead_img(), (ImageView) helper.getView(R.id.im_head));
        LinearLayout ll_bg = (LinearLayout) helper.getView(R.id.ll_bg);
        // The layout position counts every row the adapter lays out, so any header view added to
        // the adapter moves which items get the top-three images.
        int postion = helper.getLayoutPosition();
        // This is the default for position 3 and beyond; for example, position 5 keeps wise_other.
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
        ll_bg.setBackground(mContext.getResources().getDrawable(id));
    }
}
