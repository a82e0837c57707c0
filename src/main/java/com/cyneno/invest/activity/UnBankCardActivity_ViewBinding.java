/*
 * Wires UnBankCardActivity to its layout. The constructor finds each view by id under the given
 * root, assigns the activity's fields, and attaches debouncing click listeners that forward both
 * click targets to onViewClicked. unbind undoes all of this and may run only once per binding.
 */
package com.cyneno.invest.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyneno.invest.R;
import com.elvilix.operate.view.TitleBar;

public class UnBankCardActivity_ViewBinding implements Unbinder {
  private UnBankCardActivity target;

  private View viewTvGetCode;
  private View viewBtSubmit;

  public UnBankCardActivity_ViewBinding(UnBankCardActivity target) {
    // The window's decor view is the search root, so this must run after the content view is set;
    // findRequired lookups throw when an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public UnBankCardActivity_ViewBinding(final UnBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.et_card_Code = Utils.findRequiredViewAsType(source, R.id.et_card_Code, "field 'et_card_Code'", EditText.class);
    // tv_get_code is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_submit is not a field; it is kept only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnBankCardActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.etPhoneNum = null;
    target.et_card_Code = null;
    target.tv_get_code = null;

    // Removing the listeners keeps the views from holding the activity through the click
    // forwarders.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
  }
}
