/*
 * Click handler that finishes the activity reached through its QuitDialogClickListener's host,
 * closing the whole screen rather than one page.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class ConfirmPayQuitFinishListener 
   implements View.OnClickListener {

	@Override
	public final void onClick(View v){
		parent.host.activity.finish();
	}
	
	final QuitDialogClickListener parent;

	ConfirmPayQuitFinishListener(QuitDialogClickListener l)
	{
		parent = l;
	}
}
