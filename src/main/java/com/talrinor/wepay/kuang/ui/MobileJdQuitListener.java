/*
 * Builds a fresh confirm dialog on each click, with its message taken from the owning fragment's
 * string resources.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.widget.dialog.ConfirmDialog;

/**
 * 按退出按钮弹出提示框
 *
 */
final class MobileJdQuitListener implements View.OnClickListener
{
    final MobileJdFragment owner;

    MobileJdQuitListener(MobileJdFragment fragment)
    {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        // OK goes to QuitFinishListener, which finishes the activity, and cancel goes to
        // EmptyClickListener; both hold this listener to reach the fragment.
        ConfirmDialog dialog = new ConfirmDialog(this.owner.activity).setOnOkClickListener(new QuitFinishListener(this)).setOnCancelClickListener(new EmptyClickListener(this));
        dialog.setMessage(this.owner.getString(ResourceIdUtil.stringOf("wepay_dialog_quite")));
        dialog.show();
    }
}
