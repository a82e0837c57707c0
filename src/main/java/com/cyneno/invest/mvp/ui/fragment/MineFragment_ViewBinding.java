/*
 * Finds views by id in an inflated layout, stores them in a MineFragment's fields, and routes
 * clicks from twelve of them to the fragment's single onViewClicked method. The constructor does
 * all binding in one pass, and unbind later undoes it. unbind removes the listeners, clears the
 * fragment's fields and drops the target. Every view is required, so binding a layout that lacks
 * any listed id fails in the constructor. A second unbind call also fails.
 */
package com.cyneno.invest.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyneno.invest.R;

/**
 * Pairs one fragment instance with one layout; a new instance is needed for each time the layout
 * is inflated.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect that bindings
   * were already cleared.
   */
  private MineFragment target;

  /**
   * These twelve fields keep the clickable views separately from the fragment's fields, so unbind
   * can still reach them to detach listeners after the fragment's references are nulled.
   */
  private View tvShopView;

  private View tvCouponNumView;

  private View rlPersonView;

  private View llKnowView;

  private View llServiceView;

  private View llTelephoneView;

  private View tvGiveMoneyView;

  private View tvPayMoneyView;

  private View tvCouponView;

  private View tvIntegShopView;

  private View llMyMessageView;

  private View llSettingView;

  /**
   * source must be the root that contains every listed id. findRequiredView throws an
   * IllegalStateException carrying the quoted description when an id is absent, so a missing view
   * stops binding partway through.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.img_heard = Utils.findRequiredViewAsType(source, R.id.img_heard, "field 'img_heard'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Scratch holder reused for each clickable view, so the same lookup result can be both cast
    // into the fragment field and kept for unbinding.
    View view;
    // The view is looked up once, assigned to view inside the call, and then cast to TextView; the
    // description mentions both the field and the method because this view serves both roles.
    target.tv_shop = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tv_shop' and method 'onViewClicked'"), R.id.tv_shop, "field 'tv_shop'", TextView.class);
    tvShopView = view;
    // A debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a fast double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        // The clicked view itself is passed on, so the single handler must tell the twelve sources
        // apart, for example by the view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_grow = Utils.findRequiredViewAsType(source, R.id.tv_grow, "field 'tv_grow'", TextView.class);
    target.tv_differ = Utils.findRequiredViewAsType(source, R.id.tv_differ, "field 'tv_differ'", TextView.class);
    target.tv_couponNum = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_couponNum, "field 'tv_couponNum' and method 'onViewClicked'"), R.id.tv_couponNum, "field 'tv_couponNum'", TextView.class);
    tvCouponNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    target.rl_person = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_person, "field 'rl_person' and method 'onViewClicked'"), R.id.rl_person, "field 'rl_person'", RelativeLayout.class);
    rlPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_login_two = Utils.findRequiredViewAsType(source, R.id.ll_login_two, "field 'll_login_two'", LinearLayout.class);
    // The field name llKnow differs from the resource name ll_know; the description strings use
    // the field name.
    target.llKnow = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_know, "field 'llKnow' and method 'onViewClicked'"), R.id.ll_know, "field 'llKnow'", LinearLayout.class);
    llKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llService = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'"), R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Resource ll_service_telephone is bound to the field llTelephone; the names do not follow the
    // same pattern as the others.
    target.llTelephone = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_service_telephone, "field 'llTelephone' and method 'onViewClicked'"), R.id.ll_service_telephone, "field 'llTelephone'", LinearLayout.class);
    llTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGiveMoney = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_giveMoney, "field 'tvGiveMoney' and method 'onViewClicked'"), R.id.tv_giveMoney, "field 'tvGiveMoney'", TextView.class);
    tvGiveMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPayMoney = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_payMoney, "field 'tvPayMoney' and method 'onViewClicked'"), R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
    tvPayMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCoupon = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'"), R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvIntegShop = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_integShop, "field 'tvIntegShop' and method 'onViewClicked'"), R.id.tv_integShop, "field 'tvIntegShop'", TextView.class);
    tvIntegShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMyMessage = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_myMessage, "field 'llMyMessage' and method 'onViewClicked'"), R.id.ll_myMessage, "field 'llMyMessage'", LinearLayout.class);
    llMyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSetting = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'"), R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The switch and its container are bound without listeners, so unbind only nulls these fields
    // and has no listener to remove.
    target.swFollow = Utils.findRequiredViewAsType(source, R.id.sw_follow, "field 'swFollow'", Switch.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
  }

  /**
   * Meant to be called once, when the fragment's view is being destroyed.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Reading the target into a local first lets the method clear this.target before working on
    // the fragment. A repeated call finds null and throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, all twenty-four fragment fields are null. Fragment code that reads them
    // after unbind must expect null.
    target.img_heard = null;
    target.tv_name = null;
    target.tv_shop = null;
    target.tv_level = null;
    target.tv_money = null;
    target.tv_integral = null;
    target.tv_grow = null;
    target.tv_differ = null;
    target.tv_couponNum = null;
    target.tv_content = null;
    target.ll_login = null;
    target.rl_person = null;
    target.ll_login_two = null;
    target.llKnow = null;
    target.llService = null;
    target.llTelephone = null;
    target.tvGiveMoney = null;
    target.tvPayMoney = null;
    target.tvCoupon = null;
    target.tvIntegShop = null;
    target.llMyMessage = null;
    target.llSetting = null;
    target.swFollow = null;
    target.llFollow = null;

    // Each anonymous listener captures the fragment, so setting it to null breaks the link from
    // the views back to the fragment. The order is pairwise: the listener is detached, then the
    // stored view is dropped.
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    tvCouponNumView.setOnClickListener(null);
    tvCouponNumView = null;
    rlPersonView.setOnClickListener(null);
    rlPersonView = null;
    llKnowView.setOnClickListener(null);
    llKnowView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llTelephoneView.setOnClickListener(null);
    llTelephoneView = null;
    tvGiveMoneyView.setOnClickListener(null);
    tvGiveMoneyView = null;
    tvPayMoneyView.setOnClickListener(null);
    tvPayMoneyView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvIntegShopView.setOnClickListener(null);
    tvIntegShopView = null;
    llMyMessageView.setOnClickListener(null);
    llMyMessageView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
  }
}
