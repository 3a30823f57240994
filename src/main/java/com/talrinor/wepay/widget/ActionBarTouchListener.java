/*
 * Consumes every touch that reaches the action bar by returning true, so touches not handled by
 * its buttons stop at the bar.
 */
package com.talrinor.wepay.widget;

import android.view.MotionEvent;
import android.view.View;

final class ActionBarTouchListener
    implements View.OnTouchListener
{

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        return true;
    }

    ActionBarTouchListener(CPActionBar cpactionbar)
    {
        actionBar = cpactionbar;
    }

    final CPActionBar actionBar;
}
