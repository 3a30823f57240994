/*
 * CRASH is built at class load; YXCarLoanApp.onCreate sets both from the crash host that the
 * host switch saved (HostView.readCrashHost), as it does the API host.
 */
package com.cyderix.newcar.crash.config;

public class Api {
	public static String BASE_API_URL = "https://openapi.autoportal.example";
	public static final String CRASH_PATH = "/App/Api/Collect/WarningMessageUp";
	public static String CRASH = BASE_API_URL + CRASH_PATH;
}
