/*
 * Watches the SMS store (registered on content://sms/ while a code is awaited) and hands the
 * verification code of the newest received message to the screen, which fills its code field.
 */
package com.cyderix.newcar.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsUtil extends ContentObserver {

    private static final Uri SMS_INBOX = Uri.parse("content://sms/inbox");
    // A 6-digit code, as Utils.isValidateCodeNO accepts, not part of a longer number.
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");

    private final Context mContext;
    private final SmsUtilListener mListener;

    public SmsUtil(Handler handler, Context context, SmsUtilListener listener) {
        super(handler);
        mContext = context;
        mListener = listener;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(SMS_INBOX, new String[]{"body"}, null, null, "date desc");
            if (cursor != null && cursor.moveToFirst()) {
                Matcher matcher = CODE.matcher(cursor.getString(0) == null ? "" : cursor.getString(0));
                if (matcher.find() && mListener != null) {
                    mListener.sms(matcher.group());
                }
            }
        } catch (SecurityException e) {
            // READ_SMS was withdrawn after the observer was registered.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public interface SmsUtilListener {
        void sms(String code);
    }
}
