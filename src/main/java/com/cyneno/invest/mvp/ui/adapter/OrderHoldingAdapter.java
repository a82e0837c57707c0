/*
 * Feeds an ExpandableListView of held orders. Each OrderInfoBean in the list is one group row,
 * which shows direction, product name and latest price. Each group has exactly one child row,
 * which holds entry price, amount, guaranteed value, profit/loss and action buttons. Rows are
 * recycled through holder objects kept in each view's tag, so every bind must overwrite all the
 * state it shows. Taps in the child row become calls on the OrderHoldingListener with the group
 * position bound last. A separate routine can show a guide overlay on a given view once,
 * remembered through a stored user flag.
 */
package com.cyneno.invest.mvp.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.mvp.listener.OrderHoldingListener;
import com.elvilix.operate.model.OrderInfoBean;
import com.elvilix.operate.utils.LogUtil;
import com.elvilix.operate.utils.UserUtil;
import com.elvilix.operate.view.CustomGuideView;
import com.elvilix.operate.view.GuideView;

import java.util.List;

public class OrderHoldingAdapter extends BaseExpandableListAdapter {

    /**
     * Receives every child-row action and is called without a null check, so a listener must be
     * supplied whenever child buttons can be tapped.
     */
    private OrderHoldingListener mListener;

    private Context mContext;

    /**
     * Backs both group and child rows. The list is held by reference, so changes to it only appear
     * after the list view is told to refresh. Entries may be null.
     */
    List<OrderInfoBean> mDatas;

    public OrderHoldingAdapter(Context mContext, List<OrderInfoBean> mDatas, OrderHoldingListener mListener) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mListener = mListener;
    }

    @Override
    public int getGroupCount() {
        // One group per list entry, null entries included.
        return mDatas.size();
    }

    @Override
    public Object getGroup(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group reports id 0, which matches hasStableIds returning false, so the list view
        // does not rely on ids to track rows.
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The parent is passed only so the row gets layout params; attachToRoot is false
            // because the list view attaches the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_info, parent, false);
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry skips binding, so a recycled view keeps whatever the last bound order put
        // into it.
        if (mDatas.get(groupPosition) != null) {
            holder.setData(mDatas.get(groupPosition), groupPosition, isExpanded);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each order has exactly one detail child, even when its entry is null. getChild returns
        // null because the child view reads the group's bean directly.
        return 1;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_info_child, parent, false);
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // A null order hides its child row with GONE, and the VISIBLE branch undoes that when the
        // view is recycled for a non-null order.
        if (mDatas.get(groupPosition) != null) {
            holder.setData(mDatas.get(groupPosition), groupPosition);
            convertView.setVisibility(View.VISIBLE);
        } else {
            convertView.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable as a whole; interaction goes through the buttons and body
        // clicks wired in ChildViewHolder.
        return false;
    }




    /**
     * Holds the group row's views; it is created once per inflated view and reused through the
     * tag.
     */
    class ViewHolder implements View.OnClickListener{
        private TextView tv_buy_type, tv_pro_name, tv_new_price;
        private ImageView im_narrow, im_triangle_up, im_triangle_down;


        /**
         * Group position from the latest bind.
         */
        private int mPosition;

        private void findViews(View view) {
            im_narrow = (ImageView) view.findViewById(R.id.im_narrow);
            tv_buy_type = (TextView) view.findViewById(R.id.tv_buy_type);
            tv_pro_name = (TextView) view.findViewById(R.id.tv_pro_name);
            tv_new_price = (TextView) view.findViewById(R.id.tv_new_price);
            im_triangle_up = (ImageView) view.findViewById(R.id.im_triangle_up);
            im_triangle_down = (ImageView) view.findViewById(R.id.im_triangle_down);
            tv_new_price = (TextView) view.findViewById(R.id.tv_new_price);

        }

        /**
         * Trade type 1 shows the rise label in red with the up triangle. Any other value,
         * including 2, shows the fall label in green with the down triangle. Both triangles are
         * set each time because the view may be recycled.
         */
        private void setData(OrderInfoBean bean, int position, boolean isExpanded) {
            mPosition = position;
            if (bean != null) {

                if (bean.getTrade_type() == 1) {
                    tv_buy_type.setText("涨");//1涨 2跌
                    tv_buy_type.setBackgroundResource(R.drawable.trade_type_red_shape);
                    tv_buy_type.setTextColor(mContext.getResources().getColor(R.color.red_text));

                    im_triangle_down.setVisibility(View.GONE);
                    im_triangle_up.setVisibility(View.VISIBLE);
                } else {
                    tv_buy_type.setText("跌");
                    tv_buy_type.setBackgroundResource(R.drawable.trade_type_green_shape);
                    tv_buy_type.setTextColor(mContext.getResources().getColor(R.color.green_text));

                    im_triangle_down.setVisibility(View.VISIBLE);
                    im_triangle_up.setVisibility(View.GONE);
                }
                // Name, amount and unit are joined with no separator, so amount 10 and unit 克
                // follow the name directly as 10克.
                tv_pro_name.setText(bean.getPro_name() + bean.getPro_amount() + bean.getPro_unit());

                //新价>=昨结算价
                if (bean.getNew_price() >= bean.getPrice_end_lastday()) {
                    // Equal prices count as a rise. A new price of 10.5 against a previous
                    // settlement of 10.5 gives red text, and 10.4 gives green.
                    tv_new_price.setTextColor(mContext.getResources().getColor(R.color.red_text));
                } else {
                    tv_new_price.setTextColor(mContext.getResources().getColor(R.color.green_text));
                }
                // Appending to an empty string turns the numeric price into its default string
                // form.
                tv_new_price.setText(bean.getNew_price() + "");
                // The arrow follows the expanded flag the list view passes in, so it flips when
                // the group is rebound after expanding or collapsing.
                if (isExpanded) {
                    im_narrow.setImageResource(R.mipmap.narrow_up);
                } else {
                    im_narrow.setImageResource(R.mipmap.narrow_down);
                }
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_body:

                    break;
            }
        }

    }

    /**
     * Holds the detail row's views and handles clicks for its four buttons and its body.
     */
    class ChildViewHolder implements View.OnClickListener{
        private TextView tv_create_price, tv_order_amount, tv_safe_price, tv_profit_loss;
        private Button bt_buy_up, bt_buy_down, bt_sell, bt_edit;
        private View rl_body;
        /**
         * Group position from the latest bind. Clicks report this value, so a recycled row reports
         * the order it currently shows.
         */
        private int mPosition;

        private void findViews(View view) {
            tv_create_price = (TextView) view.findViewById(R.id.tv_create_price);
            tv_order_amount = (TextView) view.findViewById(R.id.tv_order_amount);
            tv_safe_price = (TextView) view.findViewById(R.id.tv_safe_price);
            tv_profit_loss = (TextView) view.findViewById(R.id.tv_profit_loss);
            bt_buy_up = (Button) view.findViewById(R.id.bt_buy_up);
            bt_buy_down = (Button) view.findViewById(R.id.bt_buy_down);
            bt_sell = (Button) view.findViewById(R.id.bt_sell);
            bt_edit = (Button) view.findViewById(R.id.bt_edit);
            rl_body = view.findViewById(R.id.rl_body);
            // Listeners are attached once at inflation, and the handler reads mPosition at click
            // time rather than capturing a position.
            bt_buy_up.setOnClickListener(this);
            bt_buy_down.setOnClickListener(this);
            bt_sell.setOnClickListener(this);
            bt_edit.setOnClickListener(this);
            rl_body.setOnClickListener(this);
        }

        /**
         * getChildView calls this only with a non-null bean.
         */
        private void setData(OrderInfoBean bean, int position) {
            mPosition = position;
            tv_create_price.setText(bean.getBuild_price() + "");
            tv_order_amount.setText(bean.getAmount() + "");
            tv_safe_price.setText(bean.getGuaranteed());
            // Zero profit counts with gains: 0 shows red, and -1.5 shows green.
            if(bean.getProfitAndLoss() >= 0){
                tv_profit_loss.setTextColor(mContext.getResources().getColor(R.color.red_text));
            }else{
                tv_profit_loss.setTextColor(mContext.getResources().getColor(R.color.green_text));
            }

            tv_profit_loss.setText(bean.getProfitAndLoss() + "");
        }

        @Override
        public void onClick(View v) {
            // Routes by the tapped view's id to the matching listener call, passing the bound
            // group position.
            switch (v.getId()) {
                case R.id.bt_buy_up:
                    mListener.onClickBuyUp(mPosition);

                    break;
                case R.id.bt_buy_down:
                    mListener.onClickBuyDown(mPosition);
                    break;
                case R.id.bt_sell:
                    // The analytics event is recorded before the sell callback runs.
                    MobclickAgent.onEvent(mContext, "Order-position-opening");
                    LogUtil.d("============", "=========mPosition========" + mPosition);
                    mListener.onClickSell(mPosition);
                    break;
                case R.id.bt_edit:
                    // There is no break here. After recording the edit event, control falls into
                    // the body case, so editing triggers the same detail callback as tapping the
                    // row body.
                    MobclickAgent.onEvent(mContext, "Order-position-modification");
                case R.id.rl_body:
                    mListener.onClickDetail(mPosition);
                    break;
            }
        }
    }

    /**
     * Shows the up/down guide overlay on anchor only while the stored flag is false. The flag is
     * written before the overlay is built and shown, so later calls do nothing.
     */
    private void showGuideView(View anchor) {

        if (!UserUtil.getIsGuideUpDown(mContext)) {
            UserUtil.setIsGuideUpDown(mContext, true);
            ImageView iv_guidup = null;
            ImageView iv_guide_down = null;
            iv_guidup = new ImageView(mContext);
            iv_guidup.setImageResource(R.mipmap.set_up_down_promp);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            iv_guidup.setLayoutParams(layoutParams);
            iv_guide_down = new ImageView(mContext);
            iv_guide_down.setImageResource(R.mipmap.ic_get);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            iv_guide_down.setLayoutParams(layoutParams2);
            // Tapping the lower image hides the overlay through the guideView field, which is
            // assigned below before any tap can happen.
            iv_guide_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideView.hide();
                }
            });
            // The upper hint image is placed below the target view, and the lower one is placed by
            // gravity at bottom centre.
            CustomGuideView guideUp = new CustomGuideView(iv_guidup, GuideView.Direction.BOTTOM);
            CustomGuideView guideDown = new CustomGuideView(iv_guide_down, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            guideView = GuideView.Builder.newInstance(mContext)
                    .setTargetView(anchor)
                    .addCustomGuideView(guideUp)
                    .addCustomGuideView(guideDown)
                    .setShape(GuideView.MyShape.RECT)
                    .setOnclickListener(new GuideView.OnClickCallback() {
                        @Override
                        public void onClickedGuideView() {

                        }
                    })
                    .build();
            guideView.show();
        }
    }

    /**
     * The current guide overlay, kept as a field so the image click listener created inside
     * showGuideView can reach it.
     */
    GuideView guideView = null;

}
