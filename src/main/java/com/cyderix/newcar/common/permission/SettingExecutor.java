/*
 * What the permission SettingDialog's buttons do: execute opens this app's page in the system
 * settings, for the result to come back to the activity under the request code; cancel does
 * nothing more than closing the dialog did.
 */
package com.cyderix.newcar.common.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SettingExecutor implements SettingService {

    private final Activity mActivity;
    private final int mRequestCode;

    SettingExecutor(Activity activity, int requestCode) {
        mActivity = activity;
        mRequestCode = requestCode;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
        mActivity.startActivityForResult(intent, mRequestCode);
    }

    @Override
    public void cancel() {
    }
}
