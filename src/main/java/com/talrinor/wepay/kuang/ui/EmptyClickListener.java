package com.talrinor.wepay.kuang.ui;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    final QuitDialogListener2 owner;

    EmptyClickListener(QuitDialogListener2 quitdialoglistener2) {
        owner = quitdialoglistener2;
    }

    @Override
    public final void onClick(View view) {
    }
}
