/*
 * Callback a progress dialog invokes when the user cancels it.
 */
package com.cyderix.newcar.main.progress;

public interface ProgressCancelListener {
    void onCancelProgress();
}
