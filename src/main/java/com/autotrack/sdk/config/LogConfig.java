/*
 * Settings of the analytics SDK that the app places before AutoTrackAgent.init: the channel sent
 * with every payload, the debug switch, and the address the stored events are posted to. The
 * address is read at each send, so it may be changed at any time (tests point it at a local
 * server).
 */
package com.autotrack.sdk.config;

public class LogConfig {
    public static String sChannel = "";
    public static boolean DEBUG = false;
    public static String sServerUrl = "https://openapi.autoportal.example/App/Api/Collect/BehaviorInfoUp";
}
