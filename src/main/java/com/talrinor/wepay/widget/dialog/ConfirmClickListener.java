/*
 * Handles clicks on both dialog buttons. It forwards each click to the dialog's matching listener,
 * if one is set, and then closes the dialog whichever button was pressed.
 */
package com.talrinor.wepay.widget.dialog;

import android.view.View;

import com.talrinor.wepay.util.ResourceIdUtil;

final class ConfirmClickListener implements android.view.View.OnClickListener {

	final ConfirmDialog dialog;

	ConfirmClickListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// Button ids are looked up by resource name on every click.
		if (v.getId() == ResourceIdUtil.idOf("wepay_dialog_btn_cancel")) {
			if (this.dialog.cancelListener != null)
				this.dialog.cancelListener.onClick(v);
		}else if ((v.getId() == ResourceIdUtil.idOf("wepay_dialog_btn_ok")) && (this.dialog.okListener != null)) {
			this.dialog.okListener.onClick(v);
		}

		// Runs for every click, including clicks where no listener is set.
		this.dialog.cancel();
		this.dialog.dismiss();
	}
}
