/*
 * Fills NoviceFLActivity's list and refresh-layout fields from its view tree with ButterKnife and
 * clears them on unbind. A missing id or a wrong view type throws IllegalStateException at bind
 * time.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyneno.invest.R;

public class NoviceFLActivity_ViewBinding implements Unbinder {
  private NoviceFLActivity target;

  public NoviceFLActivity_ViewBinding(NoviceFLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoviceFLActivity_ViewBinding(NoviceFLActivity target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoviceFLActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
    target.swipe_refresh = null;
  }
}
