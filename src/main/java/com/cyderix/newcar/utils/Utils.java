/*
 * Small helpers shared by the screens: string checks, phone and SMS-code checks, money and time
 * formats, dp to px, screen size, app version and process name, installed clients, the
 * constellation of a birthday, a scaled copy of a picked image and a ListView sized to its rows.
 */
package com.cyderix.newcar.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyderix.newcar.app.YXCarLoanApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {

    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    // First day of each month that belongs to the next sign (e.g. 20 Jan starts 水瓶座).
    private static final int[] CONSTELLATION_EDGE_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static boolean isStringNull(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * True for null, an empty string or "0" (e.g. an extension number that isn't there).
     */
    public static boolean stringAndZeroIsNull(String str) {
        return TextUtils.isEmpty(str) || "0".equals(str.trim());
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * An SMS verification code: 6 digits.
     */
    public static boolean isValidateCodeNO(String code) {
        return code != null && code.matches("^\\d{6}$");
    }

    public static String getString(int resId) {
        return YXCarLoanApp.getAppContext().getString(resId);
    }

    /**
     * Removes spaces, tabs and line breaks.
     */
    public static String replaceBlank(String str) {
        return str == null ? null : str.replaceAll("\\s*|\t|\r|\n", "");
    }

    /**
     * Groups the integer part by thousands, e.g. "1234567" gives "1,234,567" and "1234.5" gives
     * "1,234.5".
     */
    public static String addComma(String number) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        String integer = number;
        String fraction = "";
        int dot = number.indexOf('.');
        if (dot >= 0) {
            integer = number.substring(0, dot);
            fraction = number.substring(dot);
        }
        String sign = integer.startsWith("-") ? "-" : "";
        if (!sign.isEmpty()) {
            integer = integer.substring(1);
        }
        StringBuilder builder = new StringBuilder(integer);
        for (int i = builder.length() - 3; i > 0; i -= 3) {
            builder.insert(i, ',');
        }
        return sign + builder + fraction;
    }

    /**
     * An amount with thousands separators and two decimals, e.g. 12345.6 gives "12,345.60".
     */
    public static String money(double amount) {
        return new DecimalFormat("#,##0.00").format(amount);
    }

    /**
     * The current time in seconds, as a string.
     */
    public static String getTimestamps() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getFormattedLastRefreshTime(long ms) {
        return "最后更新：" + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(ms));
    }

    /**
     * A time in milliseconds given as a string is formatted as the long form; other text is shown
     * as it is.
     */
    public static String getFormattedLastRefreshTime(String time) {
        if (time != null && time.matches("\\d+")) {
            return getFormattedLastRefreshTime(Long.parseLong(time));
        }
        return "最后更新：" + (time == null ? "" : time);
    }

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    /**
     * Width of the screen in pixels; the callers size full-width windows and panels with it.
     */
    public static int getScreenHeightDip(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Name of the process this code runs in, found among the running processes by its pid.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }

    /**
     * True when an app with this package name is installed.
     */
    public static boolean isInstalled(String packageName) {
        try {
            YXCarLoanApp.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The constellation of a date, by its month and day.
     */
    public static String getConstellation(Date date) {
        int month = date.getMonth();
        int day = date.getDate();
        return day < CONSTELLATION_EDGE_DAYS[month] ? CONSTELLATIONS[month] : CONSTELLATIONS[month + 1];
    }

    /**
     * Writes the image at fromPath to toFile as a JPEG scaled to width x height.
     */
    public static void transImage(String fromPath, File toFile, int width, int height, int quality) {
        Bitmap source = BitmapFactory.decodeFile(fromPath);
        if (source == null || toFile == null) {
            return;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(toFile);
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (scaled != source) {
                scaled.recycle();
            }
            source.recycle();
        }
    }

    /**
     * Sets the height of a ListView (placed in a scrolling parent) to the sum of its rows and
     * dividers, so that every row shows.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
