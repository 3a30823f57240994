/*
 * App-level helpers: the screen size, installing a downloaded APK, and an H5 address with the
 * logged-in user's id and token added as LoanUserID and AccessToken.
 */
package com.cyderix.newcar.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.cyderix.newcar.main.model.TokenModel;
import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;

import java.io.File;

public class AppUtil {

    /**
     * Screen width and height in pixels.
     */
    public static int[] getWH(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * Opens the system installer on the APK. From Android 7 the file is handed over through the
     * app's FileProvider (authority: package name + ".fileprovider").
     */
    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apk.setReadable(true, false);   // the installer reads it from the app's own folder
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The url with "LoanUserID=<decoded user id>&AccessToken=<token>" added when a user is logged
     * in and a token is held; otherwise the url as it is.
     */
    public static StringBuilder H5UrlWithUserIdAndToken(String url) {
        StringBuilder builder = new StringBuilder(url == null ? "" : url);
        String token = TokenModel.getInstance().getTokenString();
        if (UserModel.getInstance().isExistUserId() && !TextUtils.isEmpty(token) && !token.equals(" ")) {
            builder.append(builder.indexOf("?") >= 0 ? "&" : "?")
                    .append("LoanUserID=").append(AESUtil.decode(UserModel.getInstance().getUserId()))
                    .append("&AccessToken=").append(token);
        }
        return builder;
    }
}
