/*
 * A task run in two steps: execute calls prepare and, when it agrees, the first step; the first
 * step's callback calls onCertificateReady to start the second step. A step's request reports its
 * end with onRequestDone; stopCountdown resets the task's timing.
 */
package com.talrinor.framework;

public abstract class StepTask {

    /** true while a step's request is outstanding */
    private boolean busy = false;

    public final void execute() {
        if (busy || !prepare()) {
            return;
        }
        busy = true;
        firstStep();
    }

    /** The first step is done: run the second. */
    public final void onCertificateReady() {
        busy = true;
        secondStep();
    }

    public final void onRequestDone() {
        busy = false;
    }

    public final void stopCountdown() {
        reset();
    }

    protected abstract boolean prepare();

    protected abstract void reset();

    protected abstract void firstStep();

    protected abstract void secondStep();
}
