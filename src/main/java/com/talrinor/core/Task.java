/*
 * A unit of work run by a loader. execute runs onExecute; a failure thrown by it is reported to
 * the task's callback as an error response (code -1).
 */
package com.talrinor.core;

import android.content.Context;

import com.talrinor.support.Callback;

public abstract class Task {

    protected final Callback callback;
    protected Context context = null;

    protected Task(Callback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public final void execute(Context context) {
        this.context = context;
        try {
            onExecute();
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onResult(new Response(-1, 1, e));
            }
        }
    }

    protected abstract void onExecute();
}
