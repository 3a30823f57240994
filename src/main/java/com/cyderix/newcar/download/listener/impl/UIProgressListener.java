/*
 * ProgressListener whose callbacks run on the main thread: each onProgress, called on the
 * transfer's thread, is posted through a ProgressHandler as a ProgressModel. The first report also
 * posts onUIStart and the report marked done also posts onUIFinish; onUIProgress gets every one.
 */
package com.cyderix.newcar.download.listener.impl;

import android.os.Message;

import com.cyderix.newcar.download.listener.ProgressListener;
import com.cyderix.newcar.download.listener.impl.handler.ProgressHandler;
import com.cyderix.newcar.download.listener.impl.model.ProgressModel;

public abstract class UIProgressListener implements ProgressListener {
    /**
     * Set on the first report and never reset. A listener reused for a second transfer therefore
     * gets no second onUIStart.
     */
    private boolean isFirst = false;

    /**
     * Static, so it holds no hidden reference to an outer instance. It gets the listener through
     * ProgressHandler's constructor, and each override routes one message kind to the matching
     * public callback.
     */
    private static class UIHandler extends ProgressHandler {

        UIHandler(UIProgressListener uiProgressListener) {
            super(uiProgressListener);
        }

        @Override
        public void progress(UIProgressListener listener, long currentBytes, long contentLength, boolean done) {
            listener.onUIProgress(currentBytes, contentLength, done);
        }

        @Override
        public void start(UIProgressListener listener, long currentBytes, long contentLength, boolean done) {
            listener.onUIStart(currentBytes, contentLength, done);
        }

        @Override
        public void finish(UIProgressListener listener, long currentBytes, long contentLength, boolean done) {
            listener.onUIFinish(currentBytes, contentLength, done);
        }
    }

    /**
     * One handler per listener, created with the listener itself.
     */
    private final ProgressHandler mHandler = new UIHandler(this);

    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {
        // Messages go to the same handler in the order they were sent. A single report with
        // done=true, such as a body read in one go, queues START, UPDATE and FINISH, in that
        // order.
        if (!isFirst) {
            isFirst = true;
            send(ProgressHandler.START, bytesRead, contentLength, done);
        }
        send(ProgressHandler.UPDATE, bytesRead, contentLength, done);
        if (done) {
            send(ProgressHandler.FINISH, bytesRead, contentLength, done);
        }
    }

    /**
     * Message.obtain takes a message from the pool. The values are copied into a new
     * ProgressModel, so the handler reads each report as it was when it was made.
     */
    private void send(int what, long bytesRead, long contentLength, boolean done) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = new ProgressModel(bytesRead, contentLength, done);
        mHandler.sendMessage(message);
    }

    /**
     * The only callback subclasses must implement. onUIStart and onUIFinish do nothing unless
     * overridden.
     */
    public abstract void onUIProgress(long bytesRead, long contentLength, boolean done);

    public void onUIStart(long bytesRead, long contentLength, boolean done) {
    }

    public void onUIFinish(long bytesRead, long contentLength, boolean done) {
    }
}
