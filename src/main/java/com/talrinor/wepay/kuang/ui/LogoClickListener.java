/*
 * Logo tap handler that replays the splash animation through WePayActivity.showSplash on the
 * activity's splash view.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class LogoClickListener implements View.OnClickListener {
	
	final WePayActivity activity;

	LogoClickListener(WePayActivity activity) {
		this.activity = activity;
	}
	
    /** {@inheritDoc} */
    @Override
    public final void onClick(View view) {
        WePayActivity.showSplash(activity, activity.splashView);
    }
}
