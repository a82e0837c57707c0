/*
 * Wires MarketKFragment to its layout: the constructor finds each required view under the source
 * hierarchy, casts it to the field's type and stores it on the target. For eight of those views it
 * also installs a click listener that forwards to target.onViewClicked, and keeps the view in a
 * field of this object. unbind later nulls every target field and detaches those eight listeners.
 * Construction must come first, and unbind may run at most once, because the second call finds
 * target already cleared and throws.
 */
package com.cyneno.invest.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyneno.invest.R;
import com.elvilix.chart.chart.MyKView;
import com.elvilix.operate.view.BuyPercentView;
import com.elvilix.operate.view.CreateOrderDialog;

/**
 * Holds the fragment and the clickable views from construction until unbind, so that unbind can
 * undo exactly what the constructor set up.
 */
public class MarketKFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that it has
   * already run.
   */
  private MarketKFragment target;

  /**
   * Kept only so unbind can clear the listener of the tv_full_screen_name view; each view-named
   * field below plays the same role for its own clickable view.
   */
  private View view2131231552;

  private View view2131230951;

  private View view2131231654;

  private View view2131230910;

  private View view2131230773;

  private View view2131230772;

  private View view2131230783;

  private View view2131230923;

  /**
   * source is the root that every id is searched under, and every lookup is required, so a layout
   * that lacks one of these ids or holds a view of a different class fails here, with the quoted
   * field description in the error message.
   */
  public MarketKFragment_ViewBinding(final MarketKFragment target, View source) {
    this.target = target;

    // Reused scratch variable: for each clickable view it holds the raw View so that one instance
    // is cast into the target field, stored for unbind and given a listener.
    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // Looked up as a plain View first and cast afterwards, because the same instance is also
    // remembered in view2131231552 and receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_full_screen_name, "field 'tvFullScreenName' and method 'onViewClicked'");
    target.tvFullScreenName = Utils.castView(view, R.id.tv_full_screen_name, "field 'tvFullScreenName'", TextView.class);
    view2131231552 = view;
    // Every clickable view forwards to the same onViewClicked, so the fragment tells them apart by
    // p0's id; the debouncing base class filters rapid repeated taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    target.tvChangeRange = Utils.findRequiredViewAsType(source, R.id.tv_change_range, "field 'tvChangeRange'", TextView.class);
    target.rlProMain = Utils.findRequiredViewAsType(source, R.id.rl_pro_main, "field 'rlProMain'", RelativeLayout.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high, "field 'tvHigh'", TextView.class);
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tvLow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_to_vertical, "field 'ivToVertical' and method 'onViewClicked'");
    target.ivToVertical = Utils.castView(view, R.id.iv_to_vertical, "field 'ivToVertical'", ImageView.class);
    view2131230951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlProDesc = Utils.findRequiredViewAsType(source, R.id.rl_pro_desc, "field 'rlProDesc'", LinearLayout.class);
    target.mKView = Utils.findRequiredViewAsType(source, R.id.mKView, "field 'mKView'", MyKView.class);
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
    target.tvAviMoney = Utils.findRequiredViewAsType(source, R.id.tv_avi_money, "field 'tvAviMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    view2131231654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buyPercent = Utils.findRequiredViewAsType(source, R.id.buy_percent, "field 'buyPercent'", BuyPercentView.class);
    view = Utils.findRequiredView(source, R.id.im_desc, "field 'imDesc' and method 'onViewClicked'");
    target.imDesc = Utils.castView(view, R.id.im_desc, "field 'imDesc'", ImageView.class);
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProfitDesc = Utils.findRequiredViewAsType(source, R.id.tv_profit_desc, "field 'tvProfitDesc'", TextView.class);
    target.llPro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'llPro'", LinearLayout.class);
    // viewBottom is stored as a plain View, so no cast is applied and any view class with this id
    // is accepted.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    view = Utils.findRequiredView(source, R.id.bt_buy_up, "field 'btBuyUp' and method 'onViewClicked'");
    target.btBuyUp = Utils.castView(view, R.id.bt_buy_up, "field 'btBuyUp'", LinearLayout.class);
    view2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy_down, "field 'btBuyDown' and method 'onViewClicked'");
    target.btBuyDown = Utils.castView(view, R.id.bt_buy_down, "field 'btBuyDown'", LinearLayout.class);
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_show_order, "field 'btShowOrder' and method 'onViewClicked'");
    target.btShowOrder = Utils.castView(view, R.id.bt_show_order, "field 'btShowOrder'", LinearLayout.class);
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.llProDesc = Utils.findRequiredViewAsType(source, R.id.ll_pro_desc, "field 'llProDesc'", LinearLayout.class);
    // The order dialog is a view inside this same layout, so it is found, bound and cleared like
    // the other fields, not created separately.
    target.mCreateOrderDialog = Utils.findRequiredViewAsType(source, R.id.dialog_create_order, "field 'mCreateOrderDialog'", CreateOrderDialog.class);
    view = Utils.findRequiredView(source, R.id.im_to_full, "field 'imToFull' and method 'onViewClicked'");
    target.imToFull = Utils.castView(view, R.id.im_to_full, "field 'imToFull'", ImageView.class);
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three ids differ in name from their fields (title_buy_up feeds tvBuy_up, and so on),
    // so renaming either side must keep this pairing.
    target.tvBuy_up = Utils.findRequiredViewAsType(source, R.id.title_buy_up, "field 'tvBuy_up'", TextView.class);
    target.tvBuy_down = Utils.findRequiredViewAsType(source, R.id.title_buy_down, "field 'tvBuy_down'", TextView.class);
    target.tvShow_order = Utils.findRequiredViewAsType(source, R.id.title_show_order, "field 'tvShow_order'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before the field is cleared, so the fragment can still be reached
    // for the null assignments that follow.
    MarketKFragment target = this.target;
    // Stops a second unbind here, before it could reach listener fields that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from keeping the old view hierarchy alive;
    // each field bound in the constructor needs a matching line here.
    target.recycleView = null;
    target.tvFullScreenName = null;
    target.tvNewPrice = null;
    target.tvChangeRange = null;
    target.rlProMain = null;
    target.tvOpen = null;
    target.tvClose = null;
    target.tvHigh = null;
    target.tvLow = null;
    target.ivToVertical = null;
    target.rlProDesc = null;
    target.mKView = null;
    target.tvTicket = null;
    target.tvAviMoney = null;
    target.tvRecharge = null;
    target.buyPercent = null;
    target.imDesc = null;
    target.tvProfitDesc = null;
    target.llPro = null;
    target.viewBottom = null;
    target.btBuyUp = null;
    target.btBuyDown = null;
    target.btShowOrder = null;
    target.llBuy = null;
    target.llProDesc = null;
    target.mCreateOrderDialog = null;
    target.imToFull = null;
    target.tvBuy_up = null;
    target.tvBuy_down = null;
    target.tvShow_order = null;

    // Detaching each listener drops the anonymous callback, which holds the fragment through
    // target, before the view reference itself is released.
    view2131231552.setOnClickListener(null);
    view2131231552 = null;
    view2131230951.setOnClickListener(null);
    view2131230951 = null;
    view2131231654.setOnClickListener(null);
    view2131231654 = null;
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
  }
}
