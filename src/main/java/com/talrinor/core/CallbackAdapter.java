/*
 * Passes a result on to the wrapped callback on the main thread, whatever thread produced it.
 */
package com.talrinor.core;

import android.os.Handler;
import android.os.Looper;

import com.talrinor.support.Callback;

public class CallbackAdapter<R> implements Callback<R> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Callback<R> target;

    public CallbackAdapter(Callback<R> target) {
        this.target = target;
    }

    /** Whether the wrapped callback accepts a cached result. */
    public boolean isCacheable() {
        return target instanceof AsyncCallback && ((AsyncCallback) target).isCacheable();
    }

    @Override
    public void onResult(final R result) {
        if (target == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.onResult(result);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    target.onResult(result);
                }
            });
        }
    }
}
