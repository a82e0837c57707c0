/*
 * Binds PlazaActivity's RecyclerView and SwipeRefreshLayout fields from the window's decor view.
 * unbind() nulls both fields and throws on a second call. Because findViews() uses both views at
 * once, binding must happen before it.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyneno.invest.R;

public class PlazaActivity_ViewBinding implements Unbinder {
  private PlazaActivity target;

  public PlazaActivity_ViewBinding(PlazaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlazaActivity_ViewBinding(PlazaActivity target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlazaActivity target = this.target;
    // Clearing target first means a repeated unbind() fails with this exception instead of
    // silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
    target.swipe_refresh = null;
  }
}
