/*
 * The process's uncaught-exception handler, set by YXCrashAgent.init. A crash's stack trace is
 * stored through CrashUploadUtil.uploadCrashMsg, to be uploaded at the next start, and the crash
 * is then passed on to the handler that was in place before, so the process ends as usual.
 */
package com.cyderix.newcar.crash.utils;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            printWriter.close();
            CrashLogUtil.e("uncaught exception in " + thread.getName(), ex);
            CrashUploadUtil.uploadCrashMsg(writer.toString());
        } catch (Throwable t) {
            CrashLogUtil.e("recording the crash failed", t);
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
