/*
 * Binds ProfitRankActivity's RecyclerView and SwipeRefreshLayout fields from a root view and
 * clears them again in unbind(). findViews() and showRefreshView read those fields.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyneno.invest.R;

public class ProfitRankActivity_ViewBinding implements Unbinder {
  private ProfitRankActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must be set first; otherwise
   * both required lookups throw.
   */
  public ProfitRankActivity_ViewBinding(ProfitRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfitRankActivity_ViewBinding(ProfitRankActivity target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProfitRankActivity target = this.target;
    // The binding can be cleared once: target becomes null here, and a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
    target.swipe_refresh = null;
  }
}
