/*
 * Displays one closed order passed in the launch extras under "bean" as a serialized
 * OrderListItemBean: direction, size, prices, fees, profit, payment kind, open and close times,
 * and how the position was closed. findViews binds the views and onCreate fills them once through
 * setOrderInfo; nothing on this screen responds to input or reloads.
 */
package com.cyneno.invest.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyneno.invest.R;
import com.cyneno.invest.app.base.BaseActivity;
import com.elvilix.operate.model.OrderListItemBean;

/**
 * 盈利播报
 */
public class ProfitBrocastActivity extends BaseActivity {

    View view_buy_type;
    TextView tv_buy_type,tv_deferred_text,tv_deferred;
    TextView tv_order_amount;
    TextView tv_profit_loss;
    TextView tv_buy_unit_price;
    TextView tv_sell_unit_price;
    TextView tv_buy_total_price;
    TextView tv_poundage;
    TextView tv_money_type;
    TextView tv_buy_time;
    TextView tv_sell_time;
    TextView tv_sell_type;
    TextView tv_real_result;

    @Override
    protected int setContentView() {
        return R.layout.activity_profit_brocast;
    }

    @Override
    protected void findViews() {
        view_buy_type = findViewById(R.id.view_buy_type);
        tv_buy_type = (TextView) findViewById(R.id.tv_buy_type);
        tv_order_amount = (TextView) findViewById(R.id.tv_order_amount);
        tv_profit_loss = (TextView) findViewById(R.id.tv_profit_loss);
        tv_buy_unit_price = (TextView) findViewById(R.id.tv_buy_unit_price);
        tv_sell_unit_price = (TextView) findViewById(R.id.tv_sell_unit_price);
        tv_buy_total_price = (TextView) findViewById(R.id.tv_buy_total_price);
        tv_poundage = (TextView) findViewById(R.id.tv_poundage);
        tv_money_type = (TextView) findViewById(R.id.tv_money_type);
        tv_buy_time = (TextView) findViewById(R.id.tv_buy_time);
        tv_sell_time = (TextView) findViewById(R.id.tv_sell_time);
        tv_sell_type = (TextView) findViewById(R.id.tv_sell_type);
        tv_real_result = (TextView) findViewById(R.id.tv_real_result);
        tv_deferred_text = (TextView) findViewById(R.id.tv_deferred_text);
        tv_deferred = (TextView) findViewById(R.id.tv_deferred);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOrderInfo();
    }

    private void setOrderInfo() {
        Bundle intent = getIntent().getExtras();
        // Requires an extras bundle holding "bean"; without them bean or intent is null and the
        // following calls throw NullPointerException.
        OrderListItemBean bean = (OrderListItemBean) intent.getSerializable("bean");
        // Trade type 1 is shown as buying up in red; every other value is shown as buying down in
        // green.
        if (bean.getTrade_type() == 1) {
            view_buy_type.setBackgroundResource(R.color.buy_red);
            tv_buy_type.setTextColor(android.support.v4.content.ContextCompat.getColor(ProfitBrocastActivity.this, R.color.buy_red));
            tv_buy_type.setText("买涨");
        } else {
            view_buy_type.setBackgroundResource(R.color.buy_green);
            tv_buy_type.setTextColor(android.support.v4.content.ContextCompat.getColor(ProfitBrocastActivity.this, R.color.buy_green));
            tv_buy_type.setText("买跌");
        }
        // Product name followed by the amount and the lot unit, so amount 2 appears as the name
        // plus "2手".
        tv_order_amount.setText(bean.getPro_name() + bean.getAmount() + "手");
        // Profit arrives as a string and is parsed here; zero counts as a gain and takes red, and
        // a non-numeric value throws NumberFormatException.
        if (Double.valueOf(bean.getPro_loss()) >= 0) {
            tv_profit_loss.setTextColor(android.support.v4.content.ContextCompat.getColor(ProfitBrocastActivity.this, R.color.buy_red));
        } else {
            tv_profit_loss.setTextColor(android.support.v4.content.ContextCompat.getColor(ProfitBrocastActivity.this, R.color.buy_green));
        }
        tv_profit_loss.setText(bean.getPro_loss());
        tv_buy_unit_price.setText(bean.getBuild_price() + "");
        tv_sell_unit_price.setText(bean.getLiqui_price() + "");
        // A cash order (use_ticket 0) shows the trade deposit; a voucher order shows "0.0"
        // instead.
        tv_buy_total_price.setText(bean.getUse_ticket() == 0 ? bean.getTrade_deposit() : ("0" + ".0"));
        tv_poundage.setText(bean.getTrade_fee() + "");
        tv_real_result.setText(bean.getActual_pro_loss() + "元");
        tv_poundage.setText(bean.getTrade_fee() + "");
        tv_money_type.setText(bean.getUse_ticket() == 0 ? "现金" : "代金券");
        // Keeps the 11 characters at indexes 5 to 15 of each time string; a string shorter than 16
        // characters throws StringIndexOutOfBoundsException.
        tv_buy_time.setText(bean.getBuild_time().substring(5, 16));
        tv_sell_time.setText(bean.getLiqui_time().substring(5, 16));
        // The deferred fee row and its caption are shown for every order on this screen.
        tv_deferred.setVisibility(View.VISIBLE);
        tv_deferred_text.setVisibility(View.VISIBLE);
        tv_deferred.setText(bean.getDeferred_money());
        int type = bean.getLiqui_type();
        String typeMsg = "";
        // Maps close types 1 to 5 to labels (blow-up, manual, take-profit, stop-loss, settlement);
        // any other value leaves the label empty.
        switch (type) {
            case 1:
                typeMsg = "爆仓";
                break;
            case 2:
                typeMsg = "手动平仓";
                break;
            case 3:
                typeMsg = "止盈平仓";
                break;
            case 4:
                typeMsg = "止损平仓";
                break;
            case 5:
                typeMsg = "结算平仓";
                break;
            default:
                break;
        }
        tv_sell_type.setText(typeMsg);
    }

    @Override
    protected void setListensers() {
    }
}
