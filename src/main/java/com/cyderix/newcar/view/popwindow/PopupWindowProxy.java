/*
 * A PopupWindow whose dismiss() closes the window only with its controller's consent. Every
 * constructor mirrors a PopupWindow constructor and also stores the controller that dismiss()
 * consults.
 */
package com.cyderix.newcar.view.popwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow that only dismisses when its PopupController allows it.
 */
public class PopupWindowProxy extends PopupWindow {
    private PopupController mController;

    /**
     * The controller may be null, in which case dismiss() never closes the window.
     */
    public PopupWindowProxy(PopupController controller) {
        super();
        mController = controller;
    }

    public PopupWindowProxy(View contentView, int width, int height, PopupController controller) {
        super(contentView, width, height);
        mController = controller;
    }

    public PopupWindowProxy(View contentView, int width, int height, boolean focusable, PopupController controller) {
        super(contentView, width, height, focusable);
        mController = controller;
    }

    public PopupWindowProxy(View contentView, PopupController controller) {
        super(contentView);
        mController = controller;
    }

    public PopupWindowProxy(Context context, PopupController controller) {
        super(context);
        mController = controller;
    }

    public PopupWindowProxy(Context context, AttributeSet attrs, PopupController controller) {
        super(context, attrs);
        mController = controller;
    }

    public PopupWindowProxy(Context context, AttributeSet attrs, int defStyleAttr, PopupController controller) {
        super(context, attrs, defStyleAttr);
        mController = controller;
    }

    public PopupWindowProxy(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, PopupController controller) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mController = controller;
    }

    /**
     * Package-private path that skips the controller; once dismiss() has declined, this is the
     * only way to close the window.
     */
    void callSuperDismiss() {
        super.dismiss();
    }

    @Override
    public void dismiss() {
        if (mController != null) {
            // callDismissAtOnce is asked only after onBeforeDismiss returns true. If either
            // returns false, the window stays open until callSuperDismiss runs.
            if (mController.onBeforeDismiss()) {
                if (mController.callDismissAtOnce()) {
                    callSuperDismiss();
                }
            }
        }
    }
}
