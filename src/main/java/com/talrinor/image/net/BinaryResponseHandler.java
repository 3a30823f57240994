/*
 * Receives the outcome of a binary download: the bytes, a failure, or a cancellation.
 */
package com.talrinor.image.net;

import android.util.Log;

public class BinaryResponseHandler {

    public void onSuccess(byte[] data) {
    }

    public void onFailure(Throwable e, String msg) {
        Log.w("BinaryResponseHandler", msg == null ? "download failed" : msg, e);
    }

    public void onCancel() {
    }
}
