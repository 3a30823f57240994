/*
 * Lets a popup decide whether and when its window may close.
 */
package com.cyderix.newcar.view.popwindow;

interface PopupController {
    boolean callDismissAtOnce();

    boolean onBeforeDismiss();
}
