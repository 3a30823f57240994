/*
 * Opens a confirm dialog asking whether to leave password setup. OK finishes the activity through
 * QuitConfirmListener, and cancel goes to QuitCancelListener. Each click builds and shows a new
 * dialog.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.widget.dialog.ConfirmDialog;

final class QuitDialogListener implements View.OnClickListener {

	final SetPayPwdFragment fragment;

	QuitDialogListener(SetPayPwdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		ConfirmDialog dialog = new ConfirmDialog(fragment.activity).setOnOkClickListener(new QuitConfirmListener(this))
				.setOnCancelClickListener(new QuitCancelListener(this));
		dialog.setMessage(fragment.getString(ResourceIdUtil.stringOf("wepay_dialog_setpay_quite")));
		dialog.show();
	}
}
