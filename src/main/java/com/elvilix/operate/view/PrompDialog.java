/*
 * Modal prompt dialog with a title, a message, a confirm button and a cancel button; the back key
 * and outside touches do not close it. Empty strings keep the texts from the dialog_promp layout,
 * and a null message hides the message view. Confirm only calls the listener and leaves the dialog
 * open; cancel dismisses first and then calls onCancel.
 */
package com.elvilix.operate.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyneno.invest.R;

public class PrompDialog extends Dialog {

	private PrompDialogListener listener;

	public void setListener(PrompDialogListener listener) {
		this.listener = listener;
	}

	public PrompDialog(Context context) {
		// Empty strings keep the layout's own title, message and button texts.
		this(context, "", "","");
	}

	public PrompDialog(Context context, String title,String promp,String btString) {
		super(context, R.style.dialog);

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_promp, null);
		setContentView(view);
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		if(!title.isEmpty()){
			TextView tv_title=((TextView) view.findViewById(R.id.tv_title));
			tv_title.setText(title);
		}
		if (promp == null) {
			view.findViewById(R.id.tv_promp).setVisibility(View.GONE);
		} else if (!promp.isEmpty()) {
			((TextView) view.findViewById(R.id.tv_promp))
					.setText(promp);
		}
		if(!btString.isEmpty()){
			((TextView) view.findViewById(R.id.tv_confirm)).setText(btString);
		}


		// The listener is looked up on each click, so it may be set after construction; closing
		// the dialog on confirm is left to the caller.
		view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
			if (listener != null) {
				listener.onConfirm();
			}
		});

		view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
			dismiss();
			if (listener != null) {
				listener.onCancel();
			}
		});
	}


	public interface PrompDialogListener {
		void onConfirm();

		void onCancel();
	}
}
