/*
 * Cancel handler installed on the loading dialog: it passes its code to the optional
 * CancelListener, then finishes the activity when the code is 3.
 */
package com.talrinor.wepay.activity;

import android.content.DialogInterface;

import com.talrinor.support.CancelListener;

/**
 * 取消对话框监听器，如果listener!=null，通知listener对话框被取消。
 */
final class DialogCancelListener implements DialogInterface.OnCancelListener {
    
    final BaseFragmentActivity activity;

    private final CancelListener listener;
    private final int cancelCode;

    DialogCancelListener(BaseFragmentActivity activity, CancelListener listener, int cancelCode) {
        this.activity = activity;
        this.listener = listener;
        this.cancelCode = cancelCode;
    }

	@Override
	public void onCancel(DialogInterface dialog) {
	    if (this.listener != null) {
	        this.listener.onCancel(this.cancelCode);
	    }
	    // 取消码为3时关闭页面
	    switch (this.cancelCode) {
	    // This runs after the listener has been told, even when no listener was given; any other
	    // code leaves the page open.
	    case 3: activity.finish(); break;
	    default: break;
	    }
	}
	
}
