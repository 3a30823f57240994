/*
 * Callback of a UI request. The sender calls prepare() before sending (a subclass may refuse in
 * interceptRequest), then delivers the Response: code 0 goes to onSuccess, any other code to
 * onError, and every request ends with one onFinish.
 */
package com.talrinor.core;

import com.talrinor.support.Callback;

public abstract class AsyncCallback<T> implements Callback<Response<T>> {

    private boolean finished = false;

    /** Called by the sender; false means the request must not be sent. */
    public final boolean prepare() {
        finished = false;
        return interceptRequest();
    }

    /** Return false to stop the request before it is sent. */
    protected boolean interceptRequest() {
        return true;
    }

    /** Whether a cached result may answer this request. */
    protected boolean isCacheable() {
        return false;
    }

    protected void onSuccess(Object result, String message) {
    }

    protected void onError(int errorCode, String errorMessage) {
    }

    protected void onFinish() {
    }

    public final void notifySuccess(Object result, String message) {
        onSuccess(result, message);
        finishRequest();
    }

    public final void notifyError(int errorCode, String errorMessage) {
        onError(errorCode, errorMessage);
        finishRequest();
    }

    /** Ends the request; onFinish runs once however often this is called. */
    public final void finishRequest() {
        if (!finished) {
            finished = true;
            onFinish();
        }
    }

    @Override
    public void onResult(Response<T> response) {
        if (response == null) {
            notifyError(-1, null);
        } else if (response.code == 0) {
            notifySuccess(response.data, response.message);
        } else {
            notifyError(response.code, response.message);
        }
    }
}
