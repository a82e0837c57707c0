/*
 * Binds CouponActivity's tab row, its three radio buttons, the list and the refresh layout to the
 * activity's fields, and sends clicks on every radio button to onViewClicked, which picks the
 * coupon type. Every lookup is required, so a missing id or a wrong view type fails while the
 * binding is built. unbind clears the six fields and detaches the three listeners, and a second
 * call throws.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyneno.invest.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View rbOneView;

  private View rbTwoView;

  private View rbThreeView;

  /**
   * Searches from the decor view, so the content view must be set before the binding is built.
   */
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.ll_ll = Utils.findRequiredViewAsType(source, R.id.ll_ll, "field 'll_ll'", LinearLayout.class);
    // A click listener, not a checked-change listener, is used, so tapping an already selected tab
    // still calls onViewClicked and reloads.
    view = Utils.findRequiredView(source, R.id.rb_one, "field 'rb_one' and method 'onViewClicked'");
    target.rb_one = Utils.castView(view, R.id.rb_one, "field 'rb_one'", RadioButton.class);
    rbOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_two, "field 'rb_two' and method 'onViewClicked'");
    target.rb_two = Utils.castView(view, R.id.rb_two, "field 'rb_two'", RadioButton.class);
    rbTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_three, "field 'rb_three' and method 'onViewClicked'");
    target.rb_three = Utils.castView(view, R.id.rb_three, "field 'rb_three'", RadioButton.class);
    rbThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only looked up here; CouponActivity.findViews attaches their adapter and
    // refresh listener.
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_ll = null;
    target.rb_one = null;
    target.rb_two = null;
    target.rb_three = null;
    target.rv_content = null;
    target.swipe_refresh = null;

    // The views kept in separate fields let the listeners be removed even though the target's
    // fields were nulled above.
    rbOneView.setOnClickListener(null);
    rbOneView = null;
    rbTwoView.setOnClickListener(null);
    rbTwoView = null;
    rbThreeView.setOnClickListener(null);
    rbThreeView = null;
  }
}
