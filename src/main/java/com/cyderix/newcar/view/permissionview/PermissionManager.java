/*
 * Keeps one shared instance that passes single-permission requests to MPermissions and shows a
 * help dialog whose settings button opens this app's system details page. The dialog keeps its
 * context in mContext for later use by the button, and clear drops that reference.
 */
package com.cyderix.newcar.view.permissionview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.cyderix.newcar.R;
import com.zhy.m.permission.MPermissions;

public class PermissionManager {
    private static final String PACKAGE_URL_SCHEME = "package:";
    /**
     * Volatile so the double-checked test in getInstance never sees a partly built instance.
     */
    private static volatile PermissionManager mPermissionManager = null;
    private Context mContext = null;

    public static PermissionManager getInstance() {
        if (mPermissionManager == null) {
            synchronized (PermissionManager.class) {
                if (mPermissionManager == null) {
                    mPermissionManager = new PermissionManager();
                }
            }
        }
        return mPermissionManager;
    }
    private void startAppSettings(Context context) {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // For package name a.b the data URI becomes package:a.b, which selects that app's details
        // screen.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + context.getPackageName()));
        context.startActivity(intent);
    }

    public synchronized void clear() {
        if (this.mContext != null) {
            mContext = null;
        }
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public synchronized void neverExplanation(Context context, String permission, int requestTag) {
        MPermissions.requestPermissions((Activity) context, requestTag, new String[]{permission});
    }

    public synchronized void showExplanation(Context context, String permission, int requestTag) {
        // The array overload is called with the same request tag only when this call returns
        // false.
        if (!MPermissions.shouldShowRequestPermissionRationale((Activity) context, permission, requestTag)) {
            MPermissions.requestPermissions((Activity) context, requestTag, new String[]{permission});
        }
    }

    public void showMissingPermissionDialog(Context context) {
        // The settings listener reads this field at click time, so a call to clear() or another
        // call here before the click changes or nulls the context it uses.
        mContext = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.help);
        builder.setMessage(R.string.string_help_text);


        builder.setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings(mContext);
            }
        });

        // Back and outside touches cannot close the dialog; only its two buttons can.
        builder.setCancelable(false);

        builder.show();
    }
}
