/*
 * Holds the application context for the SDK's static helpers; set once from the Application.
 */
package com.talrinor.core.context;

import android.app.Application;
import android.content.Context;

public class ServiceContextHolder {

    public static Context context = null;

    public static void setApplication(Application application) {
        context = application.getApplicationContext();
    }
}
