/*
 * Connects a WithDrawActivity to its layout. It looks up fourteen views by id into the activity's
 * fields and gives six of them a click listener that passes the clicked view to onViewClicked.
 * Each clickable view is also kept in its own field here, so unbind can detach its listener.
 * unbind may run once; it nulls every bound field and stored view, and a second call throws.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyneno.invest.R;
import com.elvilix.operate.view.TitleBar;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  /**
   * In declaration order, these six fields hold the clickable views tv_desc, tv_all_money,
   * rl_bank_card, btn_Submit, tv_unbind_bank and tv_unbind_arrow.
   */
  private View view2131231520;
  private View view2131231455;
  private View view2131231146;
  private View view2131230791;
  private View view2131231696;
  private View view2131231695;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails immediately, and the quoted text names the field in
    // the error.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    // For a view that is both a field and a click target, it is looked up once, castView checks
    // its type, and the same instance gets the listener; the description names both uses for error
    // messages.
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view2131231520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);
    target.tvAvailableMoney = Utils.findRequiredViewAsType(source, R.id.tv_available_money, "field 'tvAvailableMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_money, "field 'tvAllMoney' and method 'onViewClicked'");
    target.tvAllMoney = Utils.castView(view, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    view2131231455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "field 'rlBankCard' and method 'onViewClicked'");
    target.rlBankCard = Utils.castView(view, R.id.rl_bank_card, "field 'rlBankCard'", RelativeLayout.class);
    view2131231146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_Submit, "field 'btnSubmit'", Button.class);
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_bank_No = Utils.findRequiredViewAsType(source, R.id.tv_bank_No, "field 'tv_bank_No'", TextView.class);
    // The unbind text and the arrow forward to the same handler, where they share one case.
    view = Utils.findRequiredView(source, R.id.tv_unbind_bank, "field 'tv_unbind_bank' and method 'onViewClicked'");
    target.tv_unbind_bank = Utils.castView(view, R.id.tv_unbind_bank, "field 'tv_unbind_bank'", TextView.class);
    view2131231696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind_arrow, "field 'tv_unbind_arrow' and method 'onViewClicked'");
    target.tv_unbind_arrow = Utils.castView(view, R.id.tv_unbind_arrow, "field 'tv_unbind_arrow'", ImageView.class);
    view2131231695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    // Bindings can be cleared only once; the target is nulled first so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbind.
    target.tbTitle = null;
    target.tvDesc = null;
    target.etWithdrawMoney = null;
    target.tvAvailableMoney = null;
    target.tvAllMoney = null;
    target.tvServiceMoney = null;
    target.tvBankCard = null;
    target.rlBankCard = null;
    target.btnSubmit = null;
    target.llRoot = null;
    target.tv_bank = null;
    target.tv_bank_No = null;
    target.tv_unbind_bank = null;
    target.tv_unbind_arrow = null;

    // Each listener is removed before its stored view is dropped, because the stored reference is
    // the only way to reach that view here.
    view2131231520.setOnClickListener(null);
    view2131231520 = null;
    view2131231455.setOnClickListener(null);
    view2131231455 = null;
    view2131231146.setOnClickListener(null);
    view2131231146 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131231696.setOnClickListener(null);
    view2131231696 = null;
    view2131231695.setOnClickListener(null);
    view2131231695 = null;
  }
}
