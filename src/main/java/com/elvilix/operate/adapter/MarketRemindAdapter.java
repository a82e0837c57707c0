/*
 * Binds reminder rows that show a customized point, a float point and an expiry date, each with a
 * delete control. Tapping the delete area scrolls the row content sideways, and tapping the delete
 * text sends a delete request with the row's id. On success the row with that id is removed and
 * the registered listener is told which index it held.
 */
package com.elvilix.operate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyneno.invest.R;
import com.elvilix.operate.listener.MarktRemindDelListener;
import com.elvilix.operate.model.MarketRemindSetModel;
import com.elvilix.operate.model.RemindListModel;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.DisplayUtil;

import java.util.List;

import org.json.JSONObject;

public class MarketRemindAdapter extends BaseQuickAdapter<RemindListModel, BaseViewHolder> {


    /**
     * Optional: when it is null, rows are still removed but nothing is notified.
     */
    private MarktRemindDelListener listener;

    public MarketRemindAdapter(List<RemindListModel> data) {
        super(R.layout.item_market_remind, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RemindListModel item) {

        ImageView im_del = (ImageView) helper.getView(R.id.im_del);
        TextView tv_del = (TextView) helper.getView(R.id.tv_del);
        TextView tv_market_num = (TextView) helper.getView(R.id.tv_market_num);
        TextView tv_market_range_date = (TextView) helper.getView(R.id.tv_market_range_date);
        final LinearLayout ll_item = (LinearLayout) helper.getView(R.id.ll_item);
        LinearLayout ll_del = (LinearLayout) helper.getView(R.id.ll_del);

        tv_market_num.setText(item.getCustomized_point());
        tv_market_range_date.setText(item.getFloat_point() + "  | 有效期至：" + item.getExpiration_date());

        // Resets the scroll, because a recycled view may still be shifted from the row it showed
        // before.
        ll_item.scrollTo(0, 0);
        // The delete area is visible only for items whose toDel is true.
        ll_del.setVisibility(item.getToDel() ? View.VISIBLE : View.GONE);
        ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the row content by the value DisplayUtil.dip2px returns for 56, and the
                // next bind scrolls it back to 0.
                ll_item.scrollTo(DisplayUtil.dip2px(mContext, 56), 0);
            }
        });
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is located by id when the server replies, so rows removed since this one
                // was bound do not matter.
                delMarketData(item.getId());
            }
        });
    }

    public void setRemindDelListenter(MarktRemindDelListener listener) {
        this.listener = listener;
    }

    /**
     * A failure reply leaves the list as it is, and an exception while building or sending the
     * request is caught with no further effect.
     */
    private void delMarketData(final String id) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);//alarm id
            new UserAction(mContext).delMarketRemindData(json, new BaseNetCallBack<MarketRemindSetModel>() {

                @Override
                public void onFailure(String content, NetBase.ErrorType errorType, int errorCode) {
                }

                @Override
                public void onSuccess(MarketRemindSetModel marketRemindSetModel) {
                    int current = -1;
                    for (int i = 0; i < mData.size(); i++) {
                        if (id.equals(mData.get(i).getId())) {
                            current = i;
                            break;
                        }
                    }
                    // If the id is no longer in the list, for example because an earlier tap
                    // already removed it, nothing is removed and the listener is not called.
                    if (current < 0) return;
                    remove(current);
                    // The index reported is the position the row held just before it was removed.
                    if (listener != null) listener.remindDelListener(current);
                }

            });
        } catch (Exception e) {
        }
    }
}
