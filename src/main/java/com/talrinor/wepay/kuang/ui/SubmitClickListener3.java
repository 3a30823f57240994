package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class SubmitClickListener3 
   implements View.OnClickListener {

	@Override
	public final void onClick(View v){
		owner.activity.showDialogWithAnimation(true, new MobileInfoFragment());
	}
	
	final BankCardMobileFragment owner;

	SubmitClickListener3(BankCardMobileFragment f)
	{
		owner = f;
	}
}
