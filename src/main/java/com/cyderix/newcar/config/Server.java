/*
 * The host of the app's API. Retrofit clients and BaseRequest read API when they are built;
 * YXCarLoanApp.onCreate replaces it (and JD_OAUTH) with the host saved in prefs "Hosts", when one is saved.
 */
package com.cyderix.newcar.config;

public class Server {

    // Same server as the crash upload (crash.config.Api): its paths have the same
    // "/<Area>/Api/<Controller>/<Action>" form as the app's (e.g. /Comm/Api/Car/GetSerialByFilter).
    // No trailing slash: paths are appended as "/api/...".
    public static String API = "https://openapi.autoportal.example";

    // JD's OAuth server (authorize page and code exchange), replaced at start like API.
    public static String JD_OAUTH = "https://oauth.jd.com";
}
