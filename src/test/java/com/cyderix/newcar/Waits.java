/*
 * Waiting in tests for work that the app hands to other threads (OkHttp, RxJava's io scheduler, the
 * job queue): the main looper runs what they post back to it until the condition holds.
 */
package com.cyderix.newcar;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public final class Waits {

    public interface Condition {
        boolean met();
    }

    private Waits() {
    }

    public static void until(String what, Condition condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.met()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper over the given span of device time (delayed posts, timers). */
    public static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }
}
