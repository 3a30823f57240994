package com.cyderix.newcar.module.user.user_login.data;

/**
 * Login form sent by ApiClient: the encoded mobile and the SMS code, or the MD5 of the password
 * for the password login.
 */
public class LoginInfo {
    private String mobile;
    private String code;

    public String getMobile() {
        return mobile;
    }

    public String getCode() {
        return code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
