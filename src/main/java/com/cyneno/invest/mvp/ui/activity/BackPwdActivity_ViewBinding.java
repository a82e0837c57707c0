/*
 * Finds the views of a BackPwdActivity screen by id, stores them in the activity's fields, and
 * sends clicks on the get-code text, the submit button and the password eye icon to the activity's
 * single onViewClicked. Every lookup is required, so the constructor fails at once if an id is
 * missing or the view has another type. unbind undoes the binding exactly once: it clears the ten
 * fields and detaches the three click listeners.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyneno.invest.R;
import com.elvilix.operate.view.TitleBar;

public class BackPwdActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the binding as cleared, so a second unbind throws instead
   * of touching views again.
   */
  private BackPwdActivity target;

  /**
   * The clickable views are kept in their own fields so unbind can still detach their listeners
   * after it has nulled the activity's fields.
   */
  private View tvGetCodeView;

  private View btnSubmitView;

  private View imPwdEyeView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public BackPwdActivity_ViewBinding(BackPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackPwdActivity_ViewBinding(final BackPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the field and the listener, and the description names both so a
    // failure message shows which binding needed the view.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on the
    // next main-thread pass, so a double tap calls onViewClicked once.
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
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrompForget = Utils.findRequiredViewAsType(source, R.id.tv_promp_forget, "field 'tvPrompForget'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_pwd_eye, "field 'im_pwd_eye' and method 'onViewClicked'");
    target.im_pwd_eye = Utils.castView(view, R.id.im_pwd_eye, "field 'im_pwd_eye'", ImageView.class);
    imPwdEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BackPwdActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.etMobile = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.rlCode = null;
    target.etPassword = null;
    target.btnSubmit = null;
    target.tvPrompForget = null;
    target.tvPrivacy = null;
    target.im_pwd_eye = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imPwdEyeView.setOnClickListener(null);
    imPwdEyeView = null;
  }
}
