/*
 * Binds profit ranking rows into item_profit: mobile, profit rate, expected reward, avatar and a
 * rank marker. The rank comes from the row's layout position. Positions 1 to 3 show medal images,
 * and other positions show plain numbers.
 */
package com.cyneno.invest.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.cyneno.invest.R;
import com.elvilix.operate.model.ProfitItemBean;

import java.util.List;

public class ProfitAdapter extends BaseQuickAdapter<ProfitItemBean, BaseViewHolder> {
    public ProfitAdapter(List<ProfitItemBean> data) {
        super(R.layout.item_profit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitItemBean item) {
        helper.setText(R.id.tv_name, item.getMobile());
        // For example, lv 8.5 is shown as 盈利8.5%.
        helper.setText(R.id.tv_profit, "盈利" + item.getLv() + "%");
        helper.setText(R.id.tv_integ, "预计奖励" + item.getCoupon());

        ImageView img_heard = helper.getView(R.id.img_rank);
        TextView tv_rank = helper.getView(R.id.tv_rank);

        ImageView img_head = helper.getView(R.id.img_heard);

        // Each branch sets the visibility of both the medal image and the rank text, because a
        // recycled row may have shown the other kind. Position 0 falls to the default branch and
        // shows 0.
        switch (helper.getLayoutPosition()) {
            case 1:
                img_heard.setImageResource(R.mipmap.list_first);
                img_heard.setVisibility(View.VISIBLE);
                tv_rank.setVisibility(View.GONE);
                break;
            case 2:
                img_heard.setImageResource(R.mipmap.list_second);
                img_heard.setVisibility(View.VISIBLE);
                tv_rank.setVisibility(View.GONE);
                break;
            case 3:
                img_heard.setImageResource(R.mipmap.list_three);
                img_heard.setVisibility(View.VISIBLE);
                tv_rank.setVisibility(View.GONE);
                break;
            default:
                img_heard.setVisibility(View.GONE);
                tv_rank.setVisibility(View.VISIBLE);
                // For example, layout position 5 shows 5.
                tv_rank.setText(helper.getLayoutPosition() + "");
                break;

        }


        // Glide loads the avatar asynchronously into the head image view.
        Glide.with(mContext).load(item.getHead_img()).into(img_head);
    }
}
