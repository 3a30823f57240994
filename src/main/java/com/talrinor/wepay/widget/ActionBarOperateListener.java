/*
 * Forwards operate-button clicks to the action bar's operateClickListener, reading it on each
 * click; when none is set, a click does nothing.
 */
package com.talrinor.wepay.widget;

import android.view.View;

final class ActionBarOperateListener
    implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        if (actionBar.operateClickListener != null)
            actionBar.operateClickListener.onClick(view);
    }

    ActionBarOperateListener(CPActionBar cpactionbar)
    {
        actionBar = cpactionbar;
    }

    final CPActionBar actionBar;
}
