/*
 * Finds the mall list, the empty-state text and its panel by id and stores them in
 * IntegralMallActivity's fields; no click listeners are attached. unbind nulls the fields once and
 * throws if it is called again.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyneno.invest.R;

public class IntegralMallActivity_ViewBinding implements Unbinder {
  private IntegralMallActivity target;

  /**
   * Searches from the decor view, so the layout must already be set.
   */
  public IntegralMallActivity_ViewBinding(IntegralMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralMallActivity_ViewBinding(IntegralMallActivity target, View source) {
    this.target = target;

    target.lv_mall = Utils.findRequiredViewAsType(source, R.id.lv_mall, "field 'lv_mall'", PullToRefreshListView.class);
    target.tvNoOrder = Utils.findRequiredViewAsType(source, R.id.tv_no_order, "field 'tvNoOrder'", TextView.class);
    target.rl_no_order = Utils.findRequiredViewAsType(source, R.id.rl_no_order, "field 'rl_no_order'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IntegralMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_mall = null;
    target.tvNoOrder = null;
    target.rl_no_order = null;
  }
}
