/*
 * A centered popup dialog with confirm and cancel buttons. Confirm opens RegisterLoginActivity for
 * a result with request code 20 and a slide transition. Both buttons dismiss the dialog and then
 * call the listener's onCancel.
 */
package com.elvilix.operate.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lxj.xpopup.core.CenterPopupView;
import com.cyneno.invest.R;
import com.cyneno.invest.mvp.ui.activity.RegisterLoginActivity;
import com.elvilix.operate.model.DialogListener;

public class SysLogoutDialog extends CenterPopupView {


	private DialogListener listener;
	private Context context;

	/**
	 * context must be an Activity, because the confirm handler casts it to start the activity and
	 * set the transition.
	 */
	public SysLogoutDialog(Context context, DialogListener listener) {
		super(context);
		this.listener = listener;
		this.context = context;
	}

	@Override
	protected int getImplLayoutId() {
		return R.layout.dialog_sys_logout;
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		findViewById(R.id.tv_confirm).setOnClickListener(v -> {
			Intent intent = new Intent(context, RegisterLoginActivity.class);
			((Activity) context).startActivityForResult(intent, 20);
			((Activity) context).overridePendingTransition(com.sobot.chat.R.anim.push_right_in, R.anim.not_exit_push_left_out);
			dismiss();
			// The listener hears onCancel after either button, so this call cannot tell confirm
			// from cancel.
			if (listener != null) listener.onCancel();
		});

		findViewById(R.id.tv_cancel).setOnClickListener(v -> {
			dismiss();
			if (listener != null) listener.onCancel();
		});
	}

}
