/*
 * Wraps android.util.Log with five level methods that print only when DEBUGABLE is true. Otherwise
 * each call is dropped silently.
 */
package com.cyderix.newcar.utils;

import android.util.Log;

import com.cyderix.newcar.config.Config;

public class Logger{

    // Log打印的开关 
    private static boolean DEBUGABLE = Config.DEBUG;
    
    public static void v(final String tag, final String msg) {
    	if (DEBUGABLE) {
    		Log.v(tag, msg);
    	}
    }
    
    public static void d(final String tag, final String msg) {
    	if (DEBUGABLE) {
    		Log.d(tag, msg);
    	}
    }
    
    public static void i(final String tag, final String msg) {
    	if (DEBUGABLE) {
    		Log.i(tag, msg);
    	}
    }
    
    public static void w(final String tag, final String msg) {
    	if (DEBUGABLE) {
    		Log.w(tag, msg);
    	}
    }
    
    public static void e(final String tag, final String msg) {
    	if (DEBUGABLE) {
    		Log.e(tag, msg);
    	}
    }
}
