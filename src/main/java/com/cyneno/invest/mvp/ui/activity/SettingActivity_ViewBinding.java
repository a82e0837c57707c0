/*
 * Connects SettingActivity's tv_version, tv_out and l_about fields to views under a root and
 * routes clicks on four views to onViewClicked through debouncing listeners. ll_ti and ll_version
 * have no field on the activity and are looked up only to attach listeners. unbind nulls the three
 * fields and detaches the four listeners, and throws if it is called again.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyneno.invest.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View tvOutClickView;

  private View llAboutClickView;

  private View llTiClickView;

  private View llVersionClickView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // tv_version has no click handler, so it is only found and cast.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'tv_out' and method 'onViewClicked'");
    target.tv_out = Utils.castView(view, R.id.tv_out, "field 'tv_out'", TextView.class);
    tvOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'l_about' and method 'onViewClicked'");
    target.l_about = Utils.castView(view, R.id.ll_about, "field 'l_about'", LinearLayout.class);
    llAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field is assigned, so the description names only the method; a missing ID still
    // throws.
    view = Utils.findRequiredView(source, R.id.ll_ti, "method 'onViewClicked'");
    llTiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onViewClicked'");
    llVersionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.tv_out = null;
    target.l_about = null;

    // Listeners are removed so the views stop referencing the activity through them.
    tvOutClickView.setOnClickListener(null);
    tvOutClickView = null;
    llAboutClickView.setOnClickListener(null);
    llAboutClickView = null;
    llTiClickView.setOnClickListener(null);
    llTiClickView = null;
    llVersionClickView.setOnClickListener(null);
    llVersionClickView = null;
  }
}
