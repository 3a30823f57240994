/*
 * The dialog builder of the permission package: newBuilder gives a Builder over the support
 * AlertDialog, with the setters the SettingDialog chains (title, message, buttons, cancelable)
 * and show.
 */
package com.cyderix.newcar.common.permission;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Shares its name with the platform dialog, so the support builder it wraps is written with its
 * full name; the private constructor leaves newBuilder as the only way in.
 */
public class AlertDialog {

    private AlertDialog() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Each setter forwards to the support builder and returns this so calls chain; the int forms
     * take resource ids, the CharSequence forms literal text.
     */
    public static class Builder {

        private final android.support.v7.app.AlertDialog.Builder mBuilder;

        private Builder(Context context) {
            mBuilder = new android.support.v7.app.AlertDialog.Builder(context);
        }

        public Builder setCancelable(boolean cancelable) {
            mBuilder.setCancelable(cancelable);
            return this;
        }

        public Builder setTitle(int title) {
            mBuilder.setTitle(title);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mBuilder.setTitle(title);
            return this;
        }

        public Builder setMessage(int message) {
            mBuilder.setMessage(message);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mBuilder.setMessage(message);
            return this;
        }

        /**
         * The listener runs when the button is tapped, and the support dialog then closes itself.
         */
        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            mBuilder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mBuilder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            mBuilder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mBuilder.setNegativeButton(text, listener);
            return this;
        }

        /**
         * Builds and shows the dialog from the settings made so far; the dialog is not returned,
         * so callers cannot dismiss it themselves.
         */
        public void show() {
            mBuilder.show();
        }
    }
}
