/*
 * findViews reads the serialized order from the intent and fills every label, the overnight
 * controls and the two sliders from it. The order is then kept in a field. A tap on confirm hands
 * that order, the overnight checkbox and both slider values to OrderHoldingView.setOrderPrice.
 * Cancel just leaves the screen. Nothing is saved until confirm is pressed.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyneno.invest.R;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.mvp.ui.fragment.view.OrderHoldingView;
import com.elvilix.operate.model.OrderInfoBean;
import com.elvilix.operate.view.GreenSeeekBar;
import com.elvilix.operate.view.RedSeeekBar;

/**
 * One open position, handed in as "order" (with "code" and "price"): its figures, and its target profit, stop
 * loss and overnight, saved through TradeAction.setOrderPrice as the positions list's edit dialog does.
 */
public class OrderDetailsActivity extends BaseActivity {
    TextView tv_order_type;
    TextView tv_pro_name;
    TextView tv_amount;
    TextView tv_profit;
    TextView tv_build_price;
    TextView tv_new_price;
    TextView tv_buy_charge;
    TextView tv_pay_type;
    TextView tv_poundage;
    TextView tv_deferred_text;
    TextView tv_deferred;
    TextView tv_create_time;
    RedSeeekBar sbr_up;
    GreenSeeekBar sbr_down;
    CheckBox cb_deferred;

    private OrderInfoBean order;

    @Override
    protected int setContentView() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void findViews() {
        // The caller must put an OrderInfoBean under "order". If the extra is missing, the cast
        // yields null and the next line throws a NullPointerException.
        order = (OrderInfoBean) getIntent().getSerializableExtra("order");
        // trade_type 1 means buy-up, shown in red. Every other value is treated as buy-down, shown
        // in green. The same test is repeated for the colour on the next line.
        tv_order_type.setText(order.getTrade_type() == 1 ? "买涨" : "买跌");
        tv_order_type.setTextColor(getResources().getColor(order.getTrade_type() == 1 ? R.color.buy_red : R.color.buy_green));
        // The product code comes from the "code" extra, not from the order. With no such extra the
        // label ends in "(null)".
        tv_pro_name.setText(order.getPro_name() + order.getPro_amount() + order.getPro_unit() + "(" + getIntent().getStringExtra("code") + ")");
        tv_amount.setText(order.getAmount() + "手");
        tv_profit.setText(order.getProfitAndLoss() + "");
        tv_build_price.setText(order.getBuild_price() + "");
        // Prefers the live "price" extra and falls back to the price stored in the order only when
        // the caller passed none.
        tv_new_price.setText(getIntent().getDoubleExtra("price", order.getNew_price()) + "");
        tv_buy_charge.setText(order.getTrade_deposit() + "");
        // use_ticket 0 means the deposit came from the account balance. Any other value is shown
        // as a coupon. The overnight rule below uses the same test.
        tv_pay_type.setText(order.getUse_ticket() == 0 ? "账户余额" : "优惠券");
        tv_poundage.setText(order.getTrade_fee() + "");
        tv_create_time.setText(order.getAdd_time());
        // Overnight is offered only for goods with a deferred fee bought without a ticket.
        int deferredVisibility = order.getGoods_deferred() > 0 && order.getUse_ticket() == 0 ? View.VISIBLE : View.GONE;
        tv_deferred_text.setVisibility(deferredVisibility);
        tv_deferred.setVisibility(deferredVisibility);
        cb_deferred.setVisibility(deferredVisibility);
        // The fee text and checkbox state are set even when the row is hidden, so the views always
        // hold the order's values.
        tv_deferred.setText(order.getGoods_deferred() + "");
        cb_deferred.setChecked(order.getDeferred() == 1);
        // Each slider's upper bound comes from the order and its lower bound is 0. Its current
        // value is set last from the order's saved target profit and stop loss.
        sbr_up.setMaxValue(order.getMax_target_profit());
        sbr_down.setMaxValue(order.getMax_stop_loss());
        sbr_up.setMinValue(0);
        sbr_down.setMinValue(0);
        sbr_up.setRange(1);
        sbr_down.setRange(1);
        // target_profit and stop_loss are strings parsed as whole numbers. A value such as "12.5"
        // or an empty string throws NumberFormatException and the screen fails to open.
        sbr_up.setValue(Integer.parseInt(order.getTarget_profit()));
        sbr_down.setValue(Integer.parseInt(order.getStop_loss()));
    }

    /**
     * Dispatches on the clicked view's id. Ids other than the two buttons fall through both cases
     * and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                backActivity();
                break;
            case R.id.bt_confirm:
                // The checkbox view itself is passed, not its checked state, along with the
                // sliders' current values as the new target profit and stop loss.
                OrderHoldingView.setOrderPrice(mContext, order, cb_deferred, sbr_up.getValue(), sbr_down.getValue());
                break;
        }
    }
}
