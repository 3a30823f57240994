package com.cyderix.newcar.module.user.user_login.data;

/**
 * Reply of JD's /oauth/token, kept by JdInfoModel once the JD login succeeded; its uid is the
 * JD user's id that JdWebActivity hands back for the third-party login.
 */
public class JdDefaultInfo {
    private String uid;

    public String getUid() {
        return uid;
    }
}
