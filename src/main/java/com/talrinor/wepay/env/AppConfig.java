package com.talrinor.wepay.env;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.talrinor.core.context.ServiceContextHolder;
import com.talrinor.wepay.mock.SmsCountdownTimer;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class AppConfig extends ServiceContextHolder {

    /**
     * Global config
     */
    public static String baseUrl = "https://m.paysvc.example";
    public static String webUrl = "http://m.paysvc.example/basic";
    private static HashMap<TrackerType, Tracker> trackers;
    public static boolean debugMode = false;

    /** Prefix of the API paths. */
    public static String urlPrefix = baseUrl;

    /** Name of the host application, set in init(). */
    public static String appName = null;

    /** Display height in pixels and density, set by the activity and init(). */
    public static int screenHeight = 0;
    public static float density = 1.0f;

    /**
     * UA agreement url
     */
    public static String agreementUrl = "http://m.paysvc.example/basic/sdk/agreement.html";

    public static String sessionId = null;

    /**
     * Public instance of SmsCountdownTimer
     */
    public static SmsCountdownTimer countdownTimer = new SmsCountdownTimer();

    /**
     * MAC address of the device, resolved in init().
     */
    public static String macAddress = null;

    public static int counter;

    public enum TrackerType {
        APP_TRACKER,
    }

    private static synchronized Tracker getTracker(TrackerType trackerId) {
        if (!trackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
            // 0: verbose logging
            analytics.getLogger().setLogLevel(0);

            Tracker t = null;

            if (trackerId == TrackerType.APP_TRACKER) {
                t = analytics.newTracker("UA-00000000-0");
            }

            t.enableAdvertisingIdCollection(true);
            t.setAppVersion("1.0");

            trackers.put(trackerId, t);

        }

        return trackers.get(trackerId);
    }

    public static void sendScreenView(String screenName) {

        // Get tracker.
        Tracker t = getTracker(TrackerType.APP_TRACKER);

        // Set screen name.
        t.setScreenName(screenName);

        // Send a screen view.
        HitBuilders.AppViewBuilder builder = new HitBuilders.AppViewBuilder();
        builder.setNewSession();

        t.send(builder.build());
    }

    public static void sendScreenViewWithDimension(String screenName,
                                                   String dimension) {

        // Get tracker.
        Tracker t = getTracker(TrackerType.APP_TRACKER);

        // Set screen name.
        t.setScreenName(screenName);

        // Send a screen view.
        HitBuilders.AppViewBuilder builder = new HitBuilders.AppViewBuilder();
        if (dimension != null) {
            builder.setCustomDimension(1, dimension);
        }

        t.send(builder.build());

    }

    /**
     * @param interfaceName The name of hardware interface(e.g.: wlan0, eth0)
     * @return The MAC address(separated by ':')
     */
    @SuppressLint("NewApi")
    private static String getHardwareAddress(String interfaceName) {
        try {

            if (android.os.Build.VERSION.SDK_INT < 9) {
                return null;
            } else {
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface intf : interfaces) {
                    if (interfaceName != null) {
                        if (!intf.getName().equalsIgnoreCase(interfaceName))
                            continue;
                    }

                    byte[] mac = intf.getHardwareAddress();
                    if (mac == null)
                        return "";
                    StringBuilder buf = new StringBuilder();
                    for (int i = 0; i < mac.length; i++)
                        buf.append(String.format("%02X:", mac[i]));

                    if (buf.length() > 0)
                        buf.deleteCharAt(buf.length() - 1);
                    return buf.toString();
                }
            }

        } catch (Exception ex) {
        } // exceptions are ignored
        return "";

    }

    /**
     * Initialize the application context and other dependencies.
     */
    public static void init(Application application) {
        ServiceContextHolder.setApplication(application);
        macAddress = resolveMacAddress();
        trackers = new HashMap<AppConfig.TrackerType, Tracker>();
        appName = context.getPackageName();
        density = context.getResources().getDisplayMetrics().density;
    }

    /** The device id sent with requests: the MAC address resolved in init(). */
    public static String getDeviceId() {
        return macAddress;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Records a statistics event as a screen view. */
    public static void trackEvent(String eventName) {
        sendScreenView(eventName);
    }

    /** Records a statistics event with the session key as its dimension. */
    public static void trackEvent(String eventName, String sessionKey) {
        sendScreenViewWithDimension(eventName, sessionKey);
    }

    /**
     * Initialize macAddress.
     *
     * @return The MAC address of first exists interface(wlan, eth), or of first
     * exists interface if both non exists.
     */
    private static String resolveMacAddress() {
        String macAddr = null;

        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    macAddr = info.getMacAddress();
                    if ("02:00:00:00:00:00".equals(macAddr)) {
                        macAddr = null;
                    }
                }
            }
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(macAddr)) {
            // Try wlan0 ~ wlan2
            for (int i = 0; i < 3; i++) {
                macAddr = getHardwareAddress("wlan" + i);
                if (!TextUtils.isEmpty(macAddr)) {
                    break;
                }
            }
        }

        if (TextUtils.isEmpty(macAddr)) {
            // Try eth0 ~ eth2
            for (int i = 0; i < 3; i++) {
                macAddr = getHardwareAddress("eth" + i);
                if (!TextUtils.isEmpty(macAddr)) {
                    break;
                }
            }
        }

        if (TextUtils.isEmpty(macAddr)) {
            // At last, just take care of the first interface.
            macAddr = getHardwareAddress(null);
        }

        if (macAddr != null) {
            macAddr = macAddr.replace(":", "-");
        }

        return macAddr;
    }
}
