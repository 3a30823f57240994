/*
 * Formats a throwable into a report whose lines are separated by CRLF: the message, the thread
 * name, each stack frame, then the direct cause and that cause's frames. reportException sends a
 * caught exception through the same path as an uncaught one, using the calling thread.
 */
package com.talrinor.support;

public class TraceExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Lets code report a caught exception as if it had gone uncaught on the current thread.
     */
    public void reportException(Exception e) {
        uncaughtException(Thread.currentThread(), e);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {

        // A null throwable produces nothing.
        if (throwable != null) {
            StringBuilder sb = new StringBuilder();

            String message = throwable.getMessage();
            if (message != null) {
                sb.append(message);
            }
            // The line break is added even when the message is null, so the report always opens
            // with one line, possibly empty.
            sb.append("\r\n");

            sb.append(thread.getName()).append(" Trace: \r\n");

            StackTraceElement[] stackTraceElements = throwable.getStackTrace();
            if (stackTraceElements != null) {
                for (StackTraceElement stackTraceElement : stackTraceElements) {
                    String itemString = stackTraceElement.toString();
                    if (itemString != null) {
                        sb.append(itemString);
                    }
                    sb.append("\r\n");
                }
            }

            // Only the immediate cause is written and its own causes are not walked. With no
            // cause, both the 'Cause: ' and 'Cause Stack:' headers still appear, with nothing
            // after them.
            sb.append("Cause: ");
            Throwable cause = throwable.getCause();
            if (cause != null) {
                String causeString = cause.toString();
                if (causeString != null) {
                    sb.append(causeString);
                }
            }
            sb.append("\r\nCause Stack:\r\n");
            Throwable cause2 = throwable.getCause();
            if (cause2 != null) {
                StackTraceElement[] stackTrace = cause2.getStackTrace();
                if (stackTrace != null) {
                    for (StackTraceElement stackTraceElement : stackTrace) {
                        String stackInfo = stackTraceElement.toString();
                        if (stackInfo != null) {
                            sb.append(stackInfo);
                        }
                        sb.append("\r\n");
                    }
                }
            }

            System.err.print(sb);
        }

    }

}
