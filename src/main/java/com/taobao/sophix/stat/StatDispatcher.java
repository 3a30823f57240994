/*
 * Forwards each PatchStat to a single static callback, and drops stats dispatched while no
 * listener is set.
 */
package com.taobao.sophix.stat;

public class StatDispatcher {

    private static PatchStatCallback listener = null;

    /**
     * Replaces any earlier listener, and passing null turns forwarding off.
     */
    public static void setListener(PatchStatCallback listener) {
        StatDispatcher.listener = listener;
    }

    public static void dispatchStat(PatchStat stat) {
        if (listener != null) {
            listener.onPatchStat(stat);
        }
    }

}
