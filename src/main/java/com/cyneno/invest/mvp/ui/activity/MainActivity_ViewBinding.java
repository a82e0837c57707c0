/*
 * Binds MainActivity's fields to views in its layout with ButterKnife: the constructor finds each
 * view by id, stores it in the activity and sends clicks on the two image views to onViewClicked.
 * unbind reverses this. The two clickable views are also kept in this object's own fields, because
 * unbind nulls the activity fields before it detaches their listeners.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyneno.invest.R;
import com.elvilix.operate.view.NoScrollViewPager;
import com.elvilix.operate.view.WelcomeView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so that unbind can remove this view's click listener after the activity field has been
   * cleared.
   */
  private View viewGuide;

  private View viewIndexActivity;

  /**
   * Searches the window's decor view, so each id is looked up across the activity's whole view
   * tree.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when the id is missing or the view has another type,
   * and the quoted text names the field in that message. A layout that drops one of these ids
   * therefore fails here, at bind time.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", NoScrollViewPager.class);
    target.rb_home = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    // The field name and the id differ: rb_market is filled from the view with id rb_price.
    target.rb_market = Utils.findRequiredViewAsType(source, R.id.rb_price, "field 'rb_market'", RadioButton.class);
    target.rb_trade = Utils.findRequiredViewAsType(source, R.id.rb_trade, "field 'rb_trade'", RadioButton.class);
    target.rb_follow = Utils.findRequiredViewAsType(source, R.id.rb_follow, "field 'rb_follow'", RadioButton.class);
    target.rb_live = Utils.findRequiredViewAsType(source, R.id.rb_live, "field 'rb_live'", RadioButton.class);
    target.rb_my = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rb_my'", RadioButton.class);
    target.rg_control_button = Utils.findRequiredViewAsType(source, R.id.rg_control_button, "field 'rg_control_button'", RadioGroup.class);
    target.temp = Utils.findRequiredViewAsType(source, R.id.temp, "field 'temp'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_guide, "field 'iv_guide' and method 'onViewClicked'");
    target.iv_guide = Utils.castView(view, R.id.iv_guide, "field 'iv_guide'", ImageView.class);
    viewGuide = view;
    // The debouncing listener ignores repeat taps in a quick burst, and it passes the tapped view
    // on so onViewClicked can tell the two images apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index_activity, "field 'iv_index_activity' and method 'onViewClicked'");
    target.iv_index_activity = Utils.castView(view, R.id.iv_index_activity, "field 'iv_index_activity'", ImageView.class);
    viewIndexActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    target.viewWelcome = Utils.findRequiredViewAsType(source, R.id.view_welcome, "field 'viewWelcome'", WelcomeView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later call to unbind fail the check above.
    this.target = null;

    target.vp_main = null;
    target.rb_home = null;
    target.rb_market = null;
    target.rb_trade = null;
    target.rb_follow = null;
    target.rb_live = null;
    target.rb_my = null;
    target.rg_control_button = null;
    target.temp = null;
    target.iv_guide = null;
    target.iv_index_activity = null;
    target.rl_image = null;
    target.viewWelcome = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    viewGuide.setOnClickListener(null);
    viewGuide = null;
    viewIndexActivity.setOnClickListener(null);
    viewIndexActivity = null;
  }
}
