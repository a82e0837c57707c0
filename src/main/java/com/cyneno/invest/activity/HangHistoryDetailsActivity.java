/*
 * Shows the details of one order, passed in as the "data" extra: price, whether the balance or a
 * coupon paid for it, status and reason, allowed point deviation, time, product and lot count. It
 * also shows a red "买涨" or green "买跌" direction marker. All views are filled in findViews, and the
 * screen sets no listeners.
 */
package com.cyneno.invest.activity;

import android.view.View;
import android.widget.TextView;

import com.cyneno.invest.R;
import com.cyneno.invest.app.base.BaseActivity;
import com.elvilix.operate.model.OrderInfoBean;

public class HangHistoryDetailsActivity extends BaseActivity {
    private TextView tv_hang_reason, tv_pro_amount, tv_hang_status,
            tv_hang_type, tv_hang_price, tv_hang_model, tv_hang_date, tv_pro_status;
    private OrderInfoBean data;
    private View view_change;

    @Override
    protected void findViews() {
        // The extra must be present and hold an OrderInfoBean, since each line below reads from
        // it.
        data = (OrderInfoBean) getIntent().getSerializableExtra("data");
        view_change = findViewById(R.id.view_change);
        tv_pro_status = findViewById(R.id.tv_pro_status);
        tv_pro_amount = findViewById(R.id.tv_pro_amount);
        tv_hang_status = findViewById(R.id.tv_hang_status);
        tv_hang_price = findViewById(R.id.tv_hang_price);
        tv_hang_date = findViewById(R.id.tv_hang_date);
        tv_hang_model = findViewById(R.id.tv_hang_model);
        tv_hang_type = findViewById(R.id.tv_hang_type);
        tv_hang_reason = findViewById(R.id.tv_hang_reason);
        //挂单价格
        tv_hang_price.setText("挂单价" + data.getPrice());
        //购买方式
        if (data.getUse_ticket() == 0) {
            tv_hang_type.setText("购买方式：账户余额");
        } else {
            tv_hang_type.setText("购买方式：优惠券");
        }
        //挂单状态及原因
        if (data.getStatus() < 0) {
            // A negative status is shown as failure with status_desc as the reason, and 1 as
            // success. Any other value, such as 0, leaves both views as the layout set them.
            tv_hang_status.setText("挂单失败");
            tv_hang_reason.setText("挂单失败原因：" + data.getStatus_desc());
        } else if (data.getStatus() == 1) {
            tv_hang_status.setText("挂单成功");
            tv_hang_reason.setText("挂单成功");
        }
        tv_hang_model.setText("挂单模式：允许" + data.getFloat_point() + "点误差");
        tv_hang_date.setText("挂单时间：" + data.getAdd_time());
        // Parts are joined with no separators: name, product amount and unit, then the order
        // amount followed by "手".
        tv_pro_amount.setText(data.getPro_name() + data.getPro_amount()
                + data.getPro_unit() + data.getAmount() + "手");
        int color = 0;
        // trade_type 1 is shown as buy-up in red; any other value as buy-down in green.
        if (1 == data.getTrade_type()) {
            view_change.setBackgroundColor(mContext.getResources().getColor(R.color.buy_red));
            color = R.color.buy_red;
            tv_pro_status.setText("买涨");
        } else {
            view_change.setBackgroundColor(mContext.getResources().getColor(R.color.buy_green));
            color = R.color.buy_green;
            tv_pro_status.setText("买跌");
        }
        // color holds a resource id, resolved here so the text matches the bar colour set above.
        tv_pro_status.setTextColor(mContext.getResources().getColor(color));
    }

    @Override
    protected int setContentView() {
        return R.layout.item_hang_history_details;
    }

    @Override
    protected void setListensers() {

    }

}
