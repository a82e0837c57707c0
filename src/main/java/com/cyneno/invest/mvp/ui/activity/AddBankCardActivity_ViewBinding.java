/*
 * Butter Knife binder for AddBankCardActivity. The constructor looks up every required view in the
 * source view, casts it and stores it in the activity's package-private fields. On the four
 * clickable views it installs debouncing listeners that forward to onViewClicked. Those four views
 * are also kept here so that unbind can detach their listeners after clearing every field.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyneno.invest.R;
import com.elvilix.operate.view.TitleBar;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" marker: unbind nulls it, and a second unbind then throws.
   */
  private AddBankCardActivity target;

  /**
   * The four view references below exist only so unbind can remove the click listeners that
   * capture the activity.
   */
  private View viewTvBankName;

  private View viewBtSubmit;

  private View viewTvSendCode;

  private View viewTvBankDesc2;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * required lookups fail.
   */
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onViewClicked'");
    target.tvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    viewTvBankName = view;
    // Debouncing drops rapid repeat taps, so one quick double tap on a view triggers onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etBankNomber = Utils.findRequiredViewAsType(source, R.id.et_bank_nomber, "field 'etBankNomber'", EditText.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.etBankAddress = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'etBankAddress'", EditText.class);
    target.tvBankDesc = Utils.findRequiredViewAsType(source, R.id.tv_bank_desc, "field 'tvBankDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    target.verification_code = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verification_code'", RelativeLayout.class);
    target.tv_verification_code = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tv_verification_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onViewClicked'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_desc2, "field 'tv_bank_desc2' and method 'onViewClicked'");
    target.tv_bank_desc2 = Utils.castView(view, R.id.tv_bank_desc2, "field 'tv_bank_desc2'", TextView.class);
    viewTvBankDesc2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // Refuses a second unbind instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.tvBankName = null;
    target.etPhoneNum = null;
    target.etBankNomber = null;
    target.etCardName = null;
    target.etBankAddress = null;
    target.tvBankDesc = null;
    target.btSubmit = null;
    target.llRoot = null;
    target.verification_code = null;
    target.tv_verification_code = null;
    target.tv_send_code = null;
    target.tv_bank_desc2 = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the activity.
    viewTvBankName.setOnClickListener(null);
    viewTvBankName = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvBankDesc2.setOnClickListener(null);
    viewTvBankDesc2 = null;
  }
}
