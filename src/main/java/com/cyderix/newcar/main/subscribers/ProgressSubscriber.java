/*
 * Adds a cancelable loading dialog to HttpSubscriber's handling. onStart posts SHOW to a
 * ProgressDialogHandler. onCompleted, onError and cancel post DISMISS and drop the handler, so
 * each subscriber shows its dialog at most once. Cancelling the dialog unsubscribes and closes the
 * host screen when the context is a BaseAppCompatActivity.
 */
package com.cyderix.newcar.main.subscribers;

import android.content.Context;

import com.cyderix.newcar.main.base.BaseAppCompatActivity;
import com.cyderix.newcar.main.progress.ProgressCancelListener;
import com.cyderix.newcar.main.progress.ProgressDialogHandler;

public class ProgressSubscriber<T> extends HttpSubscriber<T> implements ProgressCancelListener {

    private ProgressDialogHandler mProgressDialogHandler;


    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
        super(mSubscriberOnNextListener, context);
        // The handler binds to the constructing thread's looper, so that thread needs a Looper,
        // and the dialog work runs there.
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, boolean errSwitch) {
        super(mSubscriberOnNextListener, context, errSwitch);
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    /**
     * Nulling the handler turns later dismiss or show calls into no-ops. For example, onError
     * after cancel posts nothing.
     */
    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null && context != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            mProgressDialogHandler = null;
        }
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null && context != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        dismissProgressDialog();
    }

    @Override
    public void onCancelProgress() {
        cancel();
        if (context != null && context instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) context).closeActivity();
        }
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onCompleted();
        }
    }

    /**
     * errorMsg runs first, so the toast and the listener callback happen before the dismiss
     * message is posted.
     */
    @Override
    public void onError(Throwable e) {
        errorMsg(e);
        dismissProgressDialog();
    }

    /**
     * onStart runs when the subscription begins, before any item, so the dialog is visible while
     * the request is in flight.
     */
    @Override
    public void onStart() {
        showProgressDialog();
    }
}
