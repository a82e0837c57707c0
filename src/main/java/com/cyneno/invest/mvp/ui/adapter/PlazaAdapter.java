/*
 * Binds plaza entries into item_home_plaza rows through BaseQuickAdapter. Each row shows avatar,
 * nickname, rise/fall label, times, product, money figures and return rate. Each row also has a
 * detail section made of two layouts, which starts collapsed on every bind and is toggled by
 * tapping the arrow area; the arrow image tracks the state. The listener passed to setItemRbClick
 * is only stored here.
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
import com.cyneno.invest.app.utils.GlideUtils;
import com.cyneno.invest.mvp.entity.PlazaBean;
import com.elvilix.operate.listener.ItemChildClicklistener;

import java.util.List;

public class PlazaAdapter extends BaseQuickAdapter<PlazaBean, BaseViewHolder> {
    private ItemChildClicklistener listener;

    public PlazaAdapter(List<PlazaBean> data) {
        super(R.layout.item_home_plaza, data);
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, PlazaBean item) {
        if (item != null) {
            ImageView img_heard = helper.getView(R.id.img_heard);//头像
            TextView tv_user_name = helper.getView(R.id.tv_user_name);//用户姓名
            TextView tv_rise = helper.getView(R.id.tv_rise); //看涨看跌
            TextView tv_time = helper.getView(R.id.tv_time); //时间
            TextView tv_pro_ame = helper.getView(R.id.tv_pro_ame);//品名
            TextView tv_pro_invest_money = helper.getView(R.id.tv_pro_invest_money);//本金
            TextView tv_pro_win_money = helper.getView(R.id.tv_pro_win_money);//盈利
            TextView tv_pro_rate = helper.getView(R.id.tv_pro_rate);//收益率
            TextView tv_buile_price = helper.getView(R.id.tv_buile_price);//建仓价 建仓时间
            TextView tv_build_time = helper.getView(R.id.tv_build_time);
            TextView tv_cover_price = helper.getView(R.id.tv_cover_price);//平仓价 平仓时间
            TextView tv_cover_time = helper.getView(R.id.tv_cover_time);

            LinearLayout ll_build_details = helper.getView(R.id.ll_build_details);
            LinearLayout ll_build_details_2 = helper.getView(R.id.ll_build_details_2);
            ImageView im_details = helper.getView(R.id.im_details);

            if (item != null) {
                // The avatar is loaded as a circle through GlideUtils.
                GlideUtils.loadCircleImage(mContext, item.getHead_img(), img_heard);
                tv_user_name.setText(item.getNickname());

                // Trade type "1" gives a red rise label and "2" a green fall label. Any other
                // value leaves tv_rise as it was last bound on this recycled view.
                if (item.getTrade_type().equals("1")) {
                    tv_rise.setBackgroundColor(mContext.getResources().getColor(R.color.red_text));
                    tv_rise.setText("看涨");
                } else if (item.getTrade_type().equals("2")) {
                    tv_rise.setBackgroundColor(mContext.getResources().getColor(R.color.green_text));
                    tv_rise.setText("看跌");
                }
                tv_time.setText(item.getNew_liqui_time());

                tv_pro_ame.setText(item.getPro_name());
                String contract_size = item.getTrade_deposit() + "元/" + item.getAmount() + "手";
                // The rate gets a percent sign appended, so 12.5 is shown as 12.5%.
                tv_pro_rate.setText(item.getActual_pro_loss_percent() + "%");
                tv_buile_price.setText(item.getBuild_price());
                tv_build_time.setText(item.getBuild_time());
                tv_cover_price.setText(item.getLiqui_price());
                tv_cover_time.setText(item.getLiqui_time());
                tv_pro_invest_money.setText(item.getInvest_money());
                tv_pro_win_money.setText(item.getWin_money());

                // Details are collapsed on each bind because the row may be recycled from an
                // expanded entry.
                ll_build_details.setVisibility(View.GONE);
                ll_build_details_2.setVisibility(View.GONE);
                if (im_details != null) {
                    im_details.setImageResource(R.mipmap.narrow_down);
                }

                // The listener is replaced on every bind and captures this row's views. State is
                // read from ll_build_details alone and applied to both detail layouts, so they
                // open and close together. im_details is checked for null before each use.
                helper.getView(R.id.ll_im_details).setOnClickListener(v -> {
                    int visibility;
                    if (ll_build_details.getVisibility() == View.VISIBLE) {
                        visibility = View.GONE;
                        if (im_details != null) {
                            im_details.setImageResource(R.mipmap.narrow_down);
                        }
                    } else {
                        visibility = View.VISIBLE;
                        if (im_details != null) {
                            im_details.setImageResource(R.mipmap.narrow_up);
                        }
                    }

                    ll_build_details.setVisibility(visibility);
                    ll_build_details_2.setVisibility(visibility);

                });
            }
        }
    }

    public void setItemRbClick(ItemChildClicklistener listener) {
        this.listener = listener;
    }
}
