/*
 * CRASH is built once at class load, so later BASE_API_URL changes never reach it.
 */
package com.cyderix.newcar.crash.config;

public class Api {
	public static String BASE_API_URL = "https://openapi.autoportal.example";
	public static final String CRASH = BASE_API_URL + "/App/Api/Collect/WarningMessageUp";
}
