/*
 * Recolours BankCardMobileFragment's bankCardTitle as focus changes, using the focused or default
 * title colour looked up by name on each change.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

import com.talrinor.wepay.util.ResourceIdUtil;

final class BankCardTitleFocusListener
        implements View.OnFocusChangeListener {

	@Override
	public final void onFocusChange(View v, boolean hasFocus){
		if(hasFocus){
			owner.bankCardTitle.setTextColor(owner.getResources().getColor(ResourceIdUtil.colorOf("wepay_txt_title_focused")));
		}else{
			owner.bankCardTitle.setTextColor(owner.getResources().getColor(ResourceIdUtil.colorOf("wepay_txt_title_default")));
		}
	}
	
	final BankCardMobileFragment owner;

	BankCardTitleFocusListener(BankCardMobileFragment f)
	{
		owner = f;
	}
}
