/*
 * Shows and hides a single LoadingDialog in response to handler messages. Callers post
 * SHOW_PROGRESS_DIALOG or DISMISS_PROGRESS_DIALOG, and the dialog is then touched only on the
 * thread whose looper this handler was built with. When the dialog is cancelable, a user cancel is
 * forwarded to the ProgressCancelListener.
 */
package com.cyderix.newcar.main.progress;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.cyderix.newcar.view.LoadingDialog;

public class ProgressDialogHandler extends Handler {
    private LoadingDialog pd;

    private Context context;
    private ProgressCancelListener mProgressCancelListener;

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private boolean cancelable;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    /**
     * Clearing pd after stopping the dialog lets a later SHOW message build a new dialog.
     */
    private void dismissProgressDialog() {
        if (pd != null && context != null) {
            pd.stopDialog();
            pd = null;
        }
    }

    /**
     * A dialog is created and shown only when none exists, so repeated SHOW messages still leave a
     * single dialog on screen.
     */
    private void initProgressDialog() {
        if (pd == null) {
            pd = new LoadingDialog(context);
            pd.setCancelable(cancelable);
            if (cancelable) {
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mProgressCancelListener.onCancelProgress();
                    }
                });
            }
            if (!pd.isShowing()&&context!=null) {
                pd.showDialog();
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what value are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
