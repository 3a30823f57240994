package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class FinishClickListener2 
   implements View.OnClickListener {

	@Override
	public final void onClick(View v){
		parent.host.activity.finish();
	}
	
	final QuitDialogClickListener parent;

	FinishClickListener2(QuitDialogClickListener l)
	{
		parent = l;
	}
}
