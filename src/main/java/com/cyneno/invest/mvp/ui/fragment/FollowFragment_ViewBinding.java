/*
 * Binds FollowFragment's view fields to views found by id in the inflated source and routes clicks
 * on tv_follow_more and the five filter radio buttons to onViewClicked. The constructor assigns
 * every field and listener, keeping each clickable view in a field of its own so unbind can later
 * clear its listener. unbind nulls the fragment's fields and may run only once.
 */
package com.cyneno.invest.mvp.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyneno.invest.R;
import com.elvilix.operate.view.CreateOrderDialog;
import com.elvilix.operate.view.TitleBar;

public class FollowFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as cleared.
   */
  private FollowFragment target;

  /**
   * Only views that carry a listener are kept, so unbind can detach it. Views without a click
   * handler are not stored.
   */
  private View tvFollowMoreView;

  private View rbFollowDefView;

  private View rbFollowProfitView;

  private View rbFollowWinView;

  private View rbFollowLevelView;

  private View rbFollowProView;

  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and method in that error. castView then fails if the view has a different type.
    view = Utils.findRequiredView(source, R.id.tv_follow_more, "field 'tvFollowMore' and method 'onViewClicked'");
    target.tvFollowMore = Utils.castView(view, R.id.tv_follow_more, "field 'tvFollowMore'", TextView.class);
    tvFollowMoreView = view;
    // The debouncing listener drops rapid repeated clicks and passes the clicked view, so
    // onViewClicked can switch on its id. The same pattern repeats for each radio button below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvWise = Utils.findRequiredViewAsType(source, R.id.rv_wise, "field 'rvWise'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_follow_def, "field 'rbFollowDef' and method 'onViewClicked'");
    target.rbFollowDef = Utils.castView(view, R.id.rb_follow_def, "field 'rbFollowDef'", RadioButton.class);
    rbFollowDefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_follow_profit, "field 'rbFollowProfit' and method 'onViewClicked'");
    target.rbFollowProfit = Utils.castView(view, R.id.rb_follow_profit, "field 'rbFollowProfit'", RadioButton.class);
    rbFollowProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_follow_win, "field 'rbFollowWin' and method 'onViewClicked'");
    target.rbFollowWin = Utils.castView(view, R.id.rb_follow_win, "field 'rbFollowWin'", RadioButton.class);
    rbFollowWinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_follow_level, "field 'rbFollowLevel' and method 'onViewClicked'");
    target.rbFollowLevel = Utils.castView(view, R.id.rb_follow_level, "field 'rbFollowLevel'", RadioButton.class);
    rbFollowLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_follow_pro, "field 'rbFollowPro' and method 'onViewClicked'");
    target.rbFollowPro = Utils.castView(view, R.id.rb_follow_pro, "field 'rbFollowPro'", RadioButton.class);
    rbFollowProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.rvFollow = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'rvFollow'", RecyclerView.class);
    // The order dialog is a view inside this layout rather than a separate window, which is why
    // FollowFragment checks its visibility in refreshCreate.
    target.mCreateOrderDialog = Utils.findRequiredViewAsType(source, R.id.dialog_create_order, "field 'mCreateOrderDialog'", CreateOrderDialog.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FollowFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards every bound view field in the fragment is null, so anything that reads them must
    // run before unbind.
    target.tvFollowMore = null;
    target.rvWise = null;
    target.rbFollowDef = null;
    target.rbFollowProfit = null;
    target.rbFollowWin = null;
    target.rbFollowLevel = null;
    target.rbFollowPro = null;
    target.rgGroup = null;
    target.rvFollow = null;
    target.mCreateOrderDialog = null;
    target.title = null;
    target.swipeRefresh = null;

    // Clearing the listeners means the detached views can no longer call into the fragment.
    tvFollowMoreView.setOnClickListener(null);
    tvFollowMoreView = null;
    rbFollowDefView.setOnClickListener(null);
    rbFollowDefView = null;
    rbFollowProfitView.setOnClickListener(null);
    rbFollowProfitView = null;
    rbFollowWinView.setOnClickListener(null);
    rbFollowWinView = null;
    rbFollowLevelView.setOnClickListener(null);
    rbFollowLevelView = null;
    rbFollowProView.setOnClickListener(null);
    rbFollowProView = null;
  }
}
