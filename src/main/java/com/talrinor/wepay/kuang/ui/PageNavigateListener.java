/*
 * Click handler on ResultFragment that pushes a new SetPayPwdFragment onto the activity.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class PageNavigateListener implements View.OnClickListener {

	final ResultFragment page;

	PageNavigateListener(ResultFragment page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		page.activity.pushFragment(new SetPayPwdFragment());
	}
}
