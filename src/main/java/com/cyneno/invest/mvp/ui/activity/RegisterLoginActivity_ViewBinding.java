/*
 * Connects RegisterLoginActivity's view fields to views found by ID under a root view. Clicks on
 * six of those views are routed to target.onViewClicked through debouncing listeners. Each
 * clickable view is also kept in a field here, so that unbind can remove its listener after the
 * activity's fields have been nulled. unbind can run only once; a second call throws.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyneno.invest.R;

public class RegisterLoginActivity_ViewBinding implements Unbinder {
  private RegisterLoginActivity target;

  /**
   * These references are separate from the target's fields because unbind clears the target's
   * fields before it detaches the listeners.
   */
  private View imBackClickView;

  private View tvGetCodeClickView;

  private View btnSubmitClickView;

  private View tvPromptForgetClickView;

  private View imPwdEyeClickView;

  private View tvPrivacyClickView;

  public RegisterLoginActivity_ViewBinding(RegisterLoginActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterLoginActivity_ViewBinding(final RegisterLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing, with this description in the message, and
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackClickView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in one step, with no reference kept
    // here.
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    target.rbLogin = Utils.findRequiredViewAsType(source, R.id.rb_login, "field 'rbLogin'", RadioButton.class);
    target.rbRegister = Utils.findRequiredViewAsType(source, R.id.rb_register, "field 'rbRegister'", RadioButton.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promp_forget, "field 'tvPrompForget' and method 'onViewClicked'");
    target.tvPrompForget = Utils.castView(view, R.id.tv_promp_forget, "field 'tvPrompForget'", TextView.class);
    tvPromptForgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_pwd_eye, "field 'im_pwd_eye' and method 'onViewClicked'");
    target.im_pwd_eye = Utils.castView(view, R.id.im_pwd_eye, "field 'im_pwd_eye'", ImageView.class);
    imPwdEyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterLoginActivity target = this.target;
    // A null target means unbind already ran, so calling it twice throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that this binding no longer holds the activity.
    this.target = null;

    // Every view field that the constructor set on the activity is nulled here.
    target.imBack = null;
    target.rgSelect = null;
    target.rbLogin = null;
    target.rbRegister = null;
    target.etMobile = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.rlCode = null;
    target.etPassword = null;
    target.btnSubmit = null;
    target.tvPrompForget = null;
    target.im_pwd_eye = null;
    target.tvPrivacy = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the activity.
    imBackClickView.setOnClickListener(null);
    imBackClickView = null;
    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    tvPromptForgetClickView.setOnClickListener(null);
    tvPromptForgetClickView = null;
    imPwdEyeClickView.setOnClickListener(null);
    imPwdEyeClickView = null;
    tvPrivacyClickView.setOnClickListener(null);
    tvPrivacyClickView = null;
  }
}
