/*
 * Binds TradeFragment's view fields by resource id from a root view and routes clicks on four of
 * them to TradeFragment.onClick. The constructor looks up every required view, which fails if an
 * id is missing or has the wrong type. It keeps the four clickable views in the view2131… fields
 * so unbind can detach their listeners later. unbind sets every bound field back to null and may
 * run once per binding.
 */
package com.cyneno.invest.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyneno.invest.R;
import com.cyneno.invest.mvp.ui.fragment.view.OrderHoldingView;
import com.elvilix.operate.view.CreateOrderDialog;
import com.elvilix.operate.view.FundRecordView;
import com.elvilix.operate.view.HangOrderView;
import com.elvilix.operate.view.TradeHistoryView;

public class TradeFragment_ViewBinding implements Unbinder {
  private TradeFragment target;

  /**
   * Holds the tv_app_name view so unbind can remove its click listener. The next three fields do
   * the same for iv_custom_service, iv_question and rl_panel.
   */
  private View view2131231459;

  private View view2131230938;

  private View view2131230947;

  private View view2131231164;

  /**
   * Must run before TradeFragment.initVariable uses the views, because that method calls methods
   * on several of these fields.
   */
  public TradeFragment_ViewBinding(final TradeFragment target, View source) {
    this.target = target;

    View view;
    target.rb_order_list = Utils.findRequiredViewAsType(source, R.id.rb_order_list, "field 'rb_order_list'", RadioButton.class);
    target.rb_hang_order = Utils.findRequiredViewAsType(source, R.id.rb_hang_order, "field 'rb_hang_order'", RadioButton.class);
    target.rb_trade_history = Utils.findRequiredViewAsType(source, R.id.rb_trade_history, "field 'rb_trade_history'", RadioButton.class);
    target.rb_fund_record = Utils.findRequiredViewAsType(source, R.id.rb_fund_record, "field 'rb_fund_record'", RadioButton.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.view_order_list = Utils.findRequiredViewAsType(source, R.id.view_order_list, "field 'view_order_list'", OrderHoldingView.class);
    // The view_hang_order field is bound from the id view_order_hang, so the field name and the
    // layout id differ here.
    target.view_hang_order = Utils.findRequiredViewAsType(source, R.id.view_order_hang, "field 'view_hang_order'", HangOrderView.class);
    target.view_trade_history = Utils.findRequiredViewAsType(source, R.id.view_trade_history, "field 'view_trade_history'", TradeHistoryView.class);
    target.view_fund_record = Utils.findRequiredViewAsType(source, R.id.view_fund_record, "field 'view_fund_record'", FundRecordView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // findRequiredView keeps the untyped view for attaching the listener, and castView then checks
    // that it is a TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_app_name, "field 'tv_app_name' and method 'onClick'");
    target.tv_app_name = Utils.castView(view, R.id.tv_app_name, "field 'tv_app_name'", TextView.class);
    view2131231459 = view;
    // The debouncing listener makes rapid repeated taps reach onClick once, and it passes the
    // tapped view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_custom_service, "field 'iv_custom_service' and method 'onClick'");
    target.iv_custom_service = Utils.castView(view, R.id.iv_custom_service, "field 'iv_custom_service'", ImageView.class);
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'iv_question' and method 'onClick'");
    target.iv_question = Utils.castView(view, R.id.iv_question, "field 'iv_question'", ImageView.class);
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.lv_app_list = Utils.findRequiredViewAsType(source, R.id.lv_app_list, "field 'lv_app_list'", ListView.class);
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    target.ll_down = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'll_down'", LinearLayout.class);
    // rl_panel gets the same routing, which is why TradeFragment's rl_panel.performClick() runs
    // the close branch of onClick.
    view = Utils.findRequiredView(source, R.id.rl_panel, "field 'rl_panel' and method 'onClick'");
    target.rl_panel = Utils.castView(view, R.id.rl_panel, "field 'rl_panel'", RelativeLayout.class);
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order dialog is an ordinary view inside this layout, not a separate window, so its
    // visibility is what dialogIsShowing checks.
    target.mCreateOrderDialog = Utils.findRequiredViewAsType(source, R.id.dialog_create_order, "field 'mCreateOrderDialog'", CreateOrderDialog.class);
  }

  @Override
  public void unbind() {
    TradeFragment target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_order_list = null;
    target.rb_hang_order = null;
    target.rb_trade_history = null;
    target.rb_fund_record = null;
    target.rg_group = null;
    target.view_order_list = null;
    target.view_hang_order = null;
    target.view_trade_history = null;
    target.view_fund_record = null;
    target.ll_content = null;
    target.tv_app_name = null;
    target.iv_custom_service = null;
    target.iv_question = null;
    target.rl_title = null;
    target.lv_app_list = null;
    target.view_bottom = null;
    target.ll_down = null;
    target.rl_panel = null;
    target.mCreateOrderDialog = null;

    // Listeners are removed before the views are dropped, so a late click cannot reach the
    // fragment after it has been unbound.
    view2131231459.setOnClickListener(null);
    view2131231459 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
  }
}
