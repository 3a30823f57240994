/*
 * Asks the user to confirm leaving the confirm-pay screen. A click opens a ConfirmDialog with the
 * quit message, and its OK and cancel buttons go to listeners built with this object, which reach
 * host through it.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.widget.dialog.ConfirmDialog;

final class QuitDialogClickListener 
   implements View.OnClickListener {

	@Override
	public final void onClick(View v){
		ConfirmDialog dialog = new ConfirmDialog(host.activity)
				.setOnOkClickListener(new ConfirmPayQuitFinishListener(this))
				.setOnCancelClickListener(new ConfirmPayQuitCancelListener(this));
		dialog.setMessage(host.getString(ResourceIdUtil.stringOf("wepay_dialog_quite")));
		dialog.show();
	}
	
	final ConfirmPayFragment host;

	QuitDialogClickListener(ConfirmPayFragment p)
	{
		host = p;
	}
}
