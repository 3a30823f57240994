/*
 * Declares how a popup supplies its content view and animated view.
 */
package com.cyderix.newcar.view.popwindow;

import android.view.View;

/**
 * Description：基类Popup
 */
public interface BasePopup {
    View onCreatePopupView();

    View initAnimaView();
}
