package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class EmptyClickListener2 
   implements View.OnClickListener {

	@Override
	public final void onClick(View v){
	}
	
	final QuitDialogClickListener parent;

	EmptyClickListener2(QuitDialogClickListener l)
	{
		parent = l;
	}
}
