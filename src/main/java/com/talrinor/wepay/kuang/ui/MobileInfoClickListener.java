/*
 * Opens a new MobileInfoFragment as an animated dialog over the bank card and mobile page on each
 * click.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class MobileInfoClickListener 
   implements View.OnClickListener {

	@Override
	public final void onClick(View v){
		owner.activity.showDialogWithAnimation(true, new MobileInfoFragment());
	}
	
	final BankCardMobileFragment owner;

	MobileInfoClickListener(BankCardMobileFragment f)
	{
		owner = f;
	}
}
