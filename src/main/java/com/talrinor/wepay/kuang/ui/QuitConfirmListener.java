/*
 * OK handler for the quit dialog; it reaches SetPayPwdFragment through the dialog listener and
 * finishes that fragment's activity.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class QuitConfirmListener implements View.OnClickListener {

	final QuitDialogListener dialogListener;

	QuitConfirmListener(QuitDialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public final void onClick(View view) {
		dialogListener.fragment.activity.finish();
	}
}
