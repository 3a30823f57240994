/*
 * Holds a third-party login record as a mutable bean: an open id string and an integer type code,
 * each read and written through plain getters and setters.
 */
package com.cyderix.newcar.module.user.user_login.data;

public class ThirdLoginInfo {
    private String openId;
    private int thirdType;

    public String getOpenId() {
        return openId;
    }

    public int getThirdType() {
        return thirdType;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setThirdType(int thirdType) {
        this.thirdType = thirdType;
    }
}
