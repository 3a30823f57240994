/*
 * The Baidu account that a Baidu login returns (getLoggedInUser): its uid is the open id sent to
 * /api/login/getthirdparty.
 */
package com.cyderix.newcar.main.model;

public class BaiduModel {

    private String uid;

    public String getUid() {
        return uid;
    }
}
