/*
 * Asks before quitting BankCardMobileFragment. A click builds a ConfirmDialog on the fragment's
 * activity; OK finishes that activity, and Cancel adds no action of its own.
 */
package com.talrinor.wepay.kuang.ui;

import android.view.View;

import com.talrinor.wepay.util.ResourceIdUtil;
import com.talrinor.wepay.widget.dialog.ConfirmDialog;

/**
 * 按退出按钮弹出提示框，确定后关闭收银台
 */
final class BankCardMobileQuitListener implements View.OnClickListener {
    final BankCardMobileFragment owner;

    BankCardMobileQuitListener(BankCardMobileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog dialog = new ConfirmDialog(owner.activity)
                .setOnOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishing the activity closes the whole cashier, not just this
                        // fragment's page.
                        owner.activity.finish();
                    }
                })
                .setOnCancelClickListener(new View.OnClickListener() {
                    // Intentionally empty: choosing Cancel leaves the page as it was.
                    @Override
                    public void onClick(View v) {
                    }
                });
        // The message is looked up by resource name through ResourceIdUtil on every click.
        dialog.setMessage(owner.getString(ResourceIdUtil.stringOf("wepay_dialog_quite")));
        dialog.show();
    }
}
