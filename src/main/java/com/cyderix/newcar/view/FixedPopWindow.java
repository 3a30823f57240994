/*
 * PopupWindow for the filter drop-downs. From Android 7.0 a drop-down whose height is
 * MATCH_PARENT covers the whole screen instead of starting under its anchor, so before showing
 * it the height is cut to the space between the anchor's bottom and the bottom of the screen.
 */
package com.cyderix.newcar.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

public class FixedPopWindow extends PopupWindow {

    public FixedPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
