/*
 * Forwards back/close clicks to the action bar's backClickListener, reading it on each click; when
 * none is set, a click does nothing.
 */
package com.talrinor.wepay.widget;

import android.view.View;

final class ActionBarBackListener
    implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        if (actionBar.backClickListener != null)
            actionBar.backClickListener.onClick(view);
    }

    ActionBarBackListener(CPActionBar cpactionbar)
    {
        actionBar = cpactionbar;
    }

    final CPActionBar actionBar;
}
