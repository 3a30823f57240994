/*
 * Shows a non-cancelable dialog reporting failed permissions and routes its two buttons to a
 * SettingService: positive calls execute and negative calls cancel. The constructor prefills
 * title, message and both buttons, the setters override them and return this for chaining, and
 * show builds and displays the result.
 */
package com.cyderix.newcar.common.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.cyderix.newcar.R;

public class SettingDialog {

    private SettingService mSettingService;
    private AlertDialog.Builder mBuilder;

    /**
     * The mClickListener field is declared further down, but Java runs field initializers before
     * the constructor body, so it is already non-null here. mSettingService is assigned after the
     * buttons are wired, which works because the listener only reads it when clicked.
     */
    SettingDialog(Context context, SettingService settingService) {
        mBuilder = AlertDialog.newBuilder(context)
                .setCancelable(false)
                .setTitle(R.string.permission_title_permission_failed)
                .setMessage(R.string.permission_message_permission_failed)
                .setPositiveButton(R.string.permission_setting, mClickListener)
                .setNegativeButton(R.string.permission_cancel, mClickListener);
        this.mSettingService = settingService;
    }

    public SettingDialog setMessage(int message) {
        mBuilder.setMessage(message);
        return this;
    }

    public SettingDialog setMessage(String message) {
        mBuilder.setMessage(message);
        return this;
    }

    /**
     * This replaces the default listener, so pressing the negative button then no longer calls
     * mSettingService.cancel().
     */
    public SettingDialog setNegativeButton(@StringRes int text, DialogInterface.OnClickListener listener) {
        mBuilder.setNegativeButton(text, listener);
        return this;
    }

    public SettingDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        mBuilder.setNegativeButton(text, listener);
        return this;
    }

    /**
     * Only the label changes; the internal listener is kept, so the button still calls execute.
     */
    public SettingDialog setPositiveButton(int text) {
        mBuilder.setPositiveButton(text, mClickListener);
        return this;
    }

    public SettingDialog setPositiveButton(String text) {
        mBuilder.setPositiveButton(text, mClickListener);
        return this;
    }

    public SettingDialog setTitle(int title) {
        mBuilder.setTitle(title);
        return this;
    }

    public SettingDialog setTitle(String title) {
        mBuilder.setTitle(title);
        return this;
    }

    /**
     * Show dialog.
     */
    public void show() {
        mBuilder.show();
    }

    /**
     * Shared by both default buttons and told apart by which; any other button value matches
     * neither case and does nothing.
     */
    private DialogInterface.OnClickListener mClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE: {
                    mSettingService.execute();
                    break;
                }
                case DialogInterface.BUTTON_NEGATIVE: {
                    mSettingService.cancel();
                    break;
                }
            }
        }
    };

}
