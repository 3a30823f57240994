/*
 * Runs a 61-second countdown with one-second ticks on top of Android's CountDownTimer. A running
 * flag keeps startCountdown from restarting a countdown that is already active. Each tick and the
 * finish are forwarded, in whole seconds, to an optional listener.
 */
package com.talrinor.wepay.mock;

import android.os.CountDownTimer;

public final class SmsCountdownTimer extends CountDownTimer {

    public interface TickListener {
        public void onTick(long secondsLeft);
        public void onFinished();
    }

    private boolean running = false;

    /** Optional listener of ticks **/
    private TickListener listener = null;

    /** Last value at seconds ticked */
    private long secondsLeft;

    /**
     * Time interval between onTick() calls
     */
    private static final long INTERVAL = 1000L;

    public SmsCountdownTimer() {
        // The first tick arrives at start with millisUntilFinished just under 61000, so integer
        // division reports 60, not 61.
        super(61000L, INTERVAL);
        running = false;
        secondsLeft = 61L;
    }

    /**
     * Starts the countdown unless it is already running.
     */
    public final void startCountdown() {
        if (!running) {
            start();
            running = true;
        }
    }

    public final void setListener(TickListener listener) {
        this.listener = listener;
    }

    /**
     * Cancels the countdown.
     */
    public final void stopCountdown() {
        cancel();
        running = false;
    }

    public final boolean isRunning() {
        return running;
    }

    /**
     * @return last value of on ticked
     */
    public final long getSecondsLeft() {
        return secondsLeft;
    }

    @Override
    public final void onFinish() {
        running = false;
        if (listener != null) {
            listener.onFinished();
            secondsLeft = 0;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        running = true;
        // secondsLeft is updated only when a listener is set, so getSecondsLeft stays at 61 when
        // nothing listens.
        if (listener != null) {
            listener.onTick(millisUntilFinished / 1000L);
            secondsLeft = millisUntilFinished / 1000L;
        }
    }

}
