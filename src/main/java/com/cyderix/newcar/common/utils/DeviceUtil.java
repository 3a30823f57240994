/*
 * Produces one device identifier and keeps it stable across calls. The first call tries the phone
 * IMEI, then the Android ID, then a value saved earlier, then a random UUID and finally the
 * current time. The result is cached in a static field and saved, either to a file on external
 * storage or, when no storage is mounted, to shared preferences. The recovery step reads the same
 * two places that saving writes to.
 */
package com.cyderix.newcar.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cyderix.newcar.app.YXCarLoanApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.UUID;

public class DeviceUtil {
    private static final String DEVICEID_NAME = "deviceid";
    private static final String DEVICE_FILE = "device";
    private static final String DIVICE_FOLDER = "sampleco";
    private static final String SHARE_INFO_NAME = "deviceidsharepreferences";
    /**
     * An empty string here means no identifier has been computed yet in this process.
     */
    private static String sDeviceId = "";

    private static String getAndroidIdString() {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(YXCarLoanApp.getAppContext()
                    .getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {

        }
        return androidId;
    }

    /**
     * The method is synchronized, so concurrent first calls compute and save only once. The value
     * is never null, because each fallback step replaces an empty value.
     */
    public static synchronized String getDeviceId() {
        if (!TextUtils.isEmpty(sDeviceId)) {
            return sDeviceId;
        }
        sDeviceId = getPhoneDeviceId().trim();
        saveDeviceIdToSD(sDeviceId);
        return sDeviceId;
    }

    private static String getImei() {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager)YXCarLoanApp.getAppContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (Exception e) {

        }
        return imei;
    }

    private static String getPhoneDeviceId() {
        String imei = getImei();
        // isAllZero runs only after the empty check, because the || short-circuits and so it never
        // sees null.
        if (TextUtils.isEmpty(imei) || isAllZero(imei)) {
            imei = getAndroidIdString();

            // The Android ID is also rejected when it equals one fixed value written here. In that
            // case a stored identifier is preferred over generating a new one.
            if (TextUtils.isEmpty(imei) || isAllZero(imei) || "9774d56d682e549c".equals(imei)) {
                imei = recoverDeviceIdFromSD();
                if (TextUtils.isEmpty(imei)) {
                    imei = UUID.randomUUID().toString();
                }
                // A UUID string has dashes, so it is never all zeros. This step catches a
                // recovered value made only of zeros, which is then replaced by the time in
                // milliseconds.
                if (TextUtils.isEmpty(imei) || isAllZero(imei)) {
                    imei = Long.toString(System.currentTimeMillis());
                }
            }
        }

        return imei;
    }

    private static boolean isAllZero(String deviceId) {
        // Every '0' is stripped, and an empty remainder means the string held only zeros. For
        // example, "000000000000000" becomes "".
        return TextUtils.isEmpty(deviceId.replaceAll("0", ""));
    }

    public static String readPhoneDeviceId() {
        SharedPreferences sharedPreferences = YXCarLoanApp.getAppContext().getSharedPreferences(
                SHARE_INFO_NAME, 0);
        return sharedPreferences.getString(DEVICEID_NAME, "");

    }

    private static String recoverDeviceIdFromSD() {
        // Without mounted storage, the value comes from shared preferences, which is where saving
        // writes in that state.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return readPhoneDeviceId();

        try {
            String sdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            File sdDir = new File(sdCardDir);
            File file = new File(sdDir, DIVICE_FOLDER + "/" + DEVICE_FILE);
            if (sdDir.exists() && file.exists()) {
                FileReader fis = new FileReader(file);
                StringBuilder deviceId = new StringBuilder();

                // Reads the whole file in 100-character chunks. read returns -1 at the end of the
                // file, which ends the loop.
                for (char[] buf = new char[100];;) {
                    int number = fis.read(buf);
                    if (number <= 0) {
                        break;
                    }

                    deviceId.append(buf, 0, number);
                }

                return deviceId.toString();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Returns null when the folder or file is missing or reading fails, and the caller treats
        // this like empty.
        return null;

    }

    private static void saveDeviceIdToSD(String deviceId) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            writePhoneDeviceId(deviceId);
        } else {
            String sdCardDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            File sdDir = new File(sdCardDir, DIVICE_FOLDER);
            try {
                sdDir.mkdirs();
                File file = new File(sdDir, DEVICE_FILE);
                // An existing file is never overwritten, so the first identifier saved on this
                // storage stays in place.
                if (file != null && !file.exists()) {
                    OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file),
                            "utf-8");
                    out.write(deviceId);
                    out.flush();
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    public static void writePhoneDeviceId(String deviceId) {
        SharedPreferences.Editor editor = YXCarLoanApp.getAppContext().getSharedPreferences(SHARE_INFO_NAME, 0)
                .edit();
        editor.putString(DEVICEID_NAME, deviceId);
        // Mode 0 is private, and commit writes synchronously before returning.
        editor.commit();

    }

}
