/*
 * Click handler whose onClick does nothing; it only stores the QuitDialogClickListener it was
 * created with.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class ConfirmPayQuitCancelListener 
   implements View.OnClickListener {

	@Override
	public final void onClick(View v){
	}
	
	final QuitDialogClickListener parent;

	ConfirmPayQuitCancelListener(QuitDialogClickListener l)
	{
		parent = l;
	}
}
