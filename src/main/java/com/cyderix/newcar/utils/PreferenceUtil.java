/*
 * Wraps the app's default SharedPreferences in a singleton that is created lazily on the
 * application context. Callers get it through getInstance and then read or write single keys. Each
 * method looks up the default preferences again, so all callers share one store. Writes use
 * commit, which blocks until the value is stored. Reads fall back to 0, an empty string or null
 * when a key is missing.
 */
package com.cyderix.newcar.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import com.cyderix.newcar.app.YXCarLoanApp;

import java.util.Set;

/**
 * 偏好设置工具类
 */
public class PreferenceUtil {
    /**
     * Created once by getInstance and then reused for the rest of the process.
     */
    private static PreferenceUtil instance;
    public Context context;

    private PreferenceUtil(Context context) {
        this.context = context;
    }

    /**
     * The first null check skips the lock once the instance exists. The second check inside the
     * lock stops two threads that both saw null from each building an instance.
     */
    public static PreferenceUtil getInstance() {
        if (instance == null) {
            synchronized (PreferenceUtil.class) {
                if (instance == null) {
                    instance = new PreferenceUtil(YXCarLoanApp.getAppContext());
                }
            }
        }
        return instance;
    }

    /**
     * Wipes every key in the default preferences, including keys that other code wrote directly.
     */
    public void clearPreference() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
    }

    public void clearPreference(String preferenceName) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(preferenceName).commit();
    }

    public boolean getBooleanPreference(String preferenceName, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(preferenceName, defaultValue);
    }

    /**
     * Falls back to 0, so a stored 0 and a missing key return the same value.
     */
    public int getIntPreference(String preferenceName) {
        return getIntPreference(preferenceName, 0);
    }

    public int getIntPreference(String preferenceName, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(preferenceName, defaultValue);
    }

    /**
     * Returns null when the key is absent. This class has no matching saver for string sets.
     */
    public Set<String> getListPreference(String preferenceName) {
        return PreferenceManager.getDefaultSharedPreferences(context).getStringSet(preferenceName, null);
    }

    public long getLongPreference(String preferenceName) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(preferenceName, 0);
    }

    /**
     * A missing key gives an empty string rather than null, so callers cannot tell it apart from a
     * stored empty value.
     */
    public String getStringPreference(String preferenceName) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(preferenceName, "");
    }

    /**
     * commit returns a success flag, but every saver here ignores it.
     */
    public void saveBooleanPreference(String preferenceName, boolean Value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(preferenceName, Value).commit();
    }

    public void savePreference(String preferenceName, int Value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(preferenceName, Value).commit();
    }

    public void savePreference(String preferenceName, long Value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(preferenceName, Value).commit();
    }

    public void savePreference(String preferenceName, String Value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(preferenceName, Value).commit();
    }
}
