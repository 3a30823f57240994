/*
 * Retry handler on SignFailFragment; it pops the back stack so the previous page shows again.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

	final SignFailFragment fragment;

		RetryClickListener(SignFailFragment fragment) {
			this.fragment = fragment;
		}

		/** {@inheritDoc} */
		@Override
		public final void onClick(View view) {
			fragment.activity.popBackStack();  
		}
	}
