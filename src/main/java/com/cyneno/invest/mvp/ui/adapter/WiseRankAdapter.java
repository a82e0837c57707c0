/*
 * Binds weekly profit leaders into item_wise_rank rows: nickname, returned points highlighted with
 * inline HTML colour, weekly profit rate and circular avatar. Rank markers follow the layout
 * position. Positions 1 to 3 get a medal background with empty text, and other positions show
 * their number.
 */
package com.cyneno.invest.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyneno.invest.R;
import com.cyneno.invest.app.utils.GlideUtils;
import com.cyneno.invest.mvp.entity.FollowWiseData;

import java.util.List;

public class WiseRankAdapter extends BaseQuickAdapter<FollowWiseData, BaseViewHolder> {


    public WiseRankAdapter(List<FollowWiseData> data) {
        super(R.layout.item_wise_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowWiseData item) {
        helper.setText(R.id.tv_name, item.getNickname());
        // Html.fromHtml turns the font tag into a coloured span that covers only the points value.
        helper.setText(R.id.tv_integral, Html.fromHtml("已返积分<font color='#FF9630'>"+item.getIntegral()+"</font>"));
        helper.setText(R.id.tv_profit, item.getProfit_rate()+"%");
        helper.setText(R.id.tv_profit_desc, "周盈利率");
        TextView tv_rank =  helper.getView(R.id.tv_rank);

        // Stays null outside ranks 1 to 3, so setBackground below clears any medal left on a
        // recycled row.
        Drawable drawable = null;

        switch (helper.getLayoutPosition()) {
            case 1:
                tv_rank.setText("");
                drawable = mContext.getResources().getDrawable(R.mipmap.wise_1st);

                break;
            case 2:
                tv_rank.setText("");
                drawable = mContext.getResources().getDrawable(R.mipmap.wise_2sc);

                break;
            case 3:
                tv_rank.setText("");
                drawable = mContext.getResources().getDrawable(R.mipmap.wise_3thi);

                break;
            default:

                // For example, position 7 shows 7 with no background.
                tv_rank.setText(helper.getLayoutPosition() + "");
                break;

        }
        tv_rank.setBackground(drawable);
        GlideUtils.loadCircleImage(mContext, item.getHead_img(), helper.getView(R.id.im_head));
    }
}
