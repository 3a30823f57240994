/*
 * Moves transfer progress onto the main thread and hands it to a UIProgressListener. A sender
 * posts a Message whose what is UPDATE, START or FINISH and whose obj is a ProgressModel.
 * handleMessage unpacks the current bytes, content length and done flag and calls the matching
 * abstract method, which a subclass implements. The listener is held weakly, so once it has been
 * collected every message is dropped without a callback.
 */
package com.cyderix.newcar.download.listener.impl.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyderix.newcar.download.listener.impl.UIProgressListener;
import com.cyderix.newcar.download.listener.impl.model.ProgressModel;

import java.lang.ref.WeakReference;

public abstract class ProgressHandler extends Handler {

    /**
     * Codes read from Message.what; any other value falls to the default branch and is ignored.
     */
    public static final int UPDATE = 0x01;
    public static final int START = 0x02;
    public static final int FINISH = 0x03;
    /**
     * Weak so that queued messages do not keep the listener reachable; get() returns null once it
     * has been collected.
     */
    private final WeakReference<UIProgressListener> mUIProgressListenerWeakReference;

    public ProgressHandler(UIProgressListener mUIProgressListenerWeakReference) {
        // Bound to the main looper, so all three callbacks run on the UI thread, whatever thread
        // sent the message.
        super(Looper.getMainLooper());
        this.mUIProgressListenerWeakReference = new WeakReference<UIProgressListener>(mUIProgressListenerWeakReference);
    }

    public abstract void progress(UIProgressListener listener, long currentBytes, long contentLength, boolean done);

    public abstract void start(UIProgressListener listener, long currentBytes, long contentLength, boolean done);

    public abstract void finish(UIProgressListener listener, long currentBytes, long contentLength, boolean done);

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case UPDATE: {
                UIProgressListener mUIProgressListener = mUIProgressListenerWeakReference.get();
                if (mUIProgressListener != null) {
                    // Each case casts obj without a type check, so senders of these codes must put
                    // a ProgressModel there.
                    ProgressModel mProgressModel = (ProgressModel) message.obj;
                    progress(mUIProgressListener, mProgressModel.getCurrentBytes(),
                            mProgressModel.getContentLength(), mProgressModel.isDone());
                }
            }
            break;

            case START: {
                UIProgressListener mUIProgressListener = mUIProgressListenerWeakReference.get();
                if (mUIProgressListener != null) {
                    ProgressModel mProgressModel = (ProgressModel) message.obj;
                    start(mUIProgressListener, mProgressModel.getCurrentBytes(),
                            mProgressModel.getContentLength(), mProgressModel.isDone());
                }
            }
            break;

            case FINISH: {
                UIProgressListener mUIProgressListener = mUIProgressListenerWeakReference.get();
                if (mUIProgressListener != null) {
                    ProgressModel mProgressModel = (ProgressModel) message.obj;
                    finish(mUIProgressListener, mProgressModel.getCurrentBytes(),
                            mProgressModel.getContentLength(), mProgressModel.isDone());
                }
            }
            break;
            default:
                break;
        }
    }
}
