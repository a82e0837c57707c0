/*
 * Connects the order-details screen's views to the fields of an OrderDetailsActivity and undoes
 * that link later. The constructor looks up fifteen views by id: twelve text views, two seek bars
 * and a check box. It also attaches click handlers to the cancel and confirm buttons, and both
 * handlers call the activity's onClick. unbind() nulls every field, detaches both handlers and may
 * run only once per binding.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyneno.invest.R;
import com.elvilix.operate.view.GreenSeeekBar;
import com.elvilix.operate.view.RedSeeekBar;

/**
 * The binding holds the activity in target until unbind() sets it to null, and that null marks the
 * binding as spent.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * Keeps the view found for R.id.bt_cancel so that unbind() can remove its click listener; the
   * next field does the same for R.id.bt_confirm.
   */
  private View view2131296334;

  private View view2131296352;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs, or the lookups find nothing.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view has another
    // class, and the quoted text names the failing field in that error.
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tv_pro_name'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_profit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tv_profit'", TextView.class);
    target.tv_build_price = Utils.findRequiredViewAsType(source, R.id.tv_build_price, "field 'tv_build_price'", TextView.class);
    target.tv_new_price = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tv_new_price'", TextView.class);
    target.tv_buy_charge = Utils.findRequiredViewAsType(source, R.id.tv_buy_charge, "field 'tv_buy_charge'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_poundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'tv_poundage'", TextView.class);
    target.tv_deferred_text = Utils.findRequiredViewAsType(source, R.id.tv_deferred_text, "field 'tv_deferred_text'", TextView.class);
    target.tv_deferred = Utils.findRequiredViewAsType(source, R.id.tv_deferred, "field 'tv_deferred'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.sbr_up = Utils.findRequiredViewAsType(source, R.id.sbr_up, "field 'sbr_up'", RedSeeekBar.class);
    target.sbr_down = Utils.findRequiredViewAsType(source, R.id.sbr_down, "field 'sbr_down'", GreenSeeekBar.class);
    target.cb_deferred = Utils.findRequiredViewAsType(source, R.id.cb_deferred, "field 'cb_deferred'", CheckBox.class);
    // The cancel and confirm buttons both call the same target.onClick(v) and pass the clicked
    // view. DebouncingOnClickListener drops rapid repeat clicks before they reach doClick.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Reading target and clearing it before any other work makes a second unbind() fail here,
    // instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_type = null;
    target.tv_pro_name = null;
    target.tv_amount = null;
    target.tv_profit = null;
    target.tv_build_price = null;
    target.tv_new_price = null;
    target.tv_buy_charge = null;
    target.tv_pay_type = null;
    target.tv_poundage = null;
    target.tv_deferred_text = null;
    target.tv_deferred = null;
    target.tv_create_time = null;
    target.sbr_up = null;
    target.sbr_down = null;
    target.cb_deferred = null;

    // Removing the listeners drops the anonymous handlers, which hold the activity through the
    // captured final target.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
