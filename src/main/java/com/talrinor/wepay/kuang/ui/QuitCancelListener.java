/*
 * Cancel handler for the quit dialog built by QuitDialogListener; its click takes no action in
 * this class.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class QuitCancelListener implements View.OnClickListener {

	final QuitDialogListener dialogListener;

	QuitCancelListener(QuitDialogListener dialogListener) {
		this.dialogListener = dialogListener;
	}

	@Override
	public final void onClick(View view) {
	}
}
