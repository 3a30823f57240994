/*
 * Callback receiving cumulative byte counts and a completion flag during transfers.
 */
package com.cyderix.newcar.download.listener;

public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
