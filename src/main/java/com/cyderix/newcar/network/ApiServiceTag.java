/*
 * Holds three fixed string tags whose names tie them to validation-code and login requests.
 */
package com.cyderix.newcar.network;

public class ApiServiceTag {
    public static final String GET_VALIDATE_CODE_TAG = "get_validate_code";
    public static final String LOGIN_FOR_SMS_TAG = "login_sms";
    public static final String LOGIN_FOR_PWD_TAG = "login_pwd";
}
