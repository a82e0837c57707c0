/*
 * Connects a WiseRankActivity to its layout: it looks up the list and the refresh widget by id
 * into the activity's fields and routes clicks on the follow-rule text to onViewClicked. unbind
 * undoes this once, clearing the fields and the listener. A second call throws.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyneno.invest.R;

public class WiseRankActivity_ViewBinding implements Unbinder {
  private WiseRankActivity target;

  /**
   * Holds the follow-rule view so unbind can detach its click listener later.
   */
  private View view2131231547;

  @UiThread
  public WiseRankActivity_ViewBinding(WiseRankActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WiseRankActivity_ViewBinding(final WiseRankActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, and the quoted text names the field in
    // the error.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_follow_rule, "method 'onViewClicked'");
    view2131231547 = view;
    // The debouncing listener filters out rapid repeated taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WiseRankActivity target = this.target;
    // Bindings can be cleared only once; the target is nulled first so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.swipeRefresh = null;

    // The listener is removed before the reference is dropped, because the reference is needed to
    // reach the view.
    view2131231547.setOnClickListener(null);
    view2131231547 = null;
  }
}
