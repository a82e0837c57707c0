/*
 * Fills one coupon row per TicketData; the list library calls convert for each row it shows. The
 * text fields are set first: the amount, a suffix chosen from the ticket type, and the validity
 * range. The status from getType then picks the background, whether the user label or a stamp
 * image shows, and whether the row still takes clicks. A child click on ll_bg is registered for
 * every row, and only the used and expired states turn it off again.
 */
package com.cyneno.invest.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyneno.invest.R;
import com.cyneno.invest.mvp.entity.TicketData;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<TicketData, BaseViewHolder> {

    public CouponAdapter(List<TicketData> data) {
        super(R.layout.item_frag_coupon, data);
    }

    /**
     * Context.getDrawable(int) needs API 21, and this lint suppression covers the three calls
     * below.
     */
    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, TicketData item) {
        // Ticket type "1" gets the newcomer-voucher suffix, and any other value gets the plain
        // one. A null ticket type throws here, because equals is called on it.
        String type_ = item.getTicket_type().equals("1") ? "元新手代金券" : "元代金券";
        // The click on ll_bg goes to the adapter's item-child click listener. The validity text
        // joins the start and end dates with a hyphen.
        helper.setText(R.id.tv_money, item.getSum())
                .setText(R.id.tv_content, type_)
                .addOnClickListener(R.id.ll_bg)
                .setText(R.id.tv_time, String.format("有效期：%s-%s", item.getAdd_date(), item.getEnd_date()));
        TextView tv_user = (TextView) helper.getView(R.id.tv_user);
        ImageView img_type = (ImageView) helper.getView(R.id.img_type);
        LinearLayout ll_bg = (LinearLayout) helper.getView(R.id.ll_bg);
        // Rows are recycled, so each branch sets the visibility of both tv_user and img_type
        // rather than relying on the layout defaults.
        switch (item.getType()) {
            case "1":
                tv_user.setVisibility(View.VISIBLE);
                img_type.setVisibility(View.GONE);
                ll_bg.setBackground(mContext.getDrawable(R.mipmap.couponvoucher_1));
                break;
            case "2":
                tv_user.setVisibility(View.GONE);
                ll_bg.setBackground(mContext.getDrawable(R.mipmap.couponvoucher));
                img_type.setVisibility(View.VISIBLE);
                img_type.setImageResource(R.mipmap.has_been_used);
                // Status "2" keeps the used stamp but disables the click registered above, so a
                // used coupon cannot be picked.
                ll_bg.setClickable(false);
                break;
            case "3":
                tv_user.setVisibility(View.GONE);
                ll_bg.setBackground(mContext.getDrawable(R.mipmap.couponvoucher));
                img_type.setVisibility(View.VISIBLE);
                img_type.setImageResource(R.mipmap.ticket_is_out_of_date);
                // Status "3" does the same with the expired stamp.
                ll_bg.setClickable(false);
                break;
        }
    }
}
