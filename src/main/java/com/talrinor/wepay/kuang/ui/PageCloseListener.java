/*
 * Close handler on ResultFragment that ends the hosting activity by calling finish.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class PageCloseListener implements View.OnClickListener {

	final ResultFragment page;

	PageCloseListener(ResultFragment page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		page.activity.finish();
	}
}
