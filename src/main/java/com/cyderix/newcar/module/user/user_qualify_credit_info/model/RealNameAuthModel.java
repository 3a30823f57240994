/*
 * Process-wide holder for one string, the real-name authentication title, set and read through the
 * shared instance created at class load; the title is null until the setter is first called.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.model;

public class RealNameAuthModel {

    private static RealNameAuthModel instance = new RealNameAuthModel();

    public static RealNameAuthModel getInstance() {
        return instance;
    }

    // 实名认证的标题
    private String realNameAuthTitle;

    public String getRealNameAuthTitle() {
        return realNameAuthTitle;
    }

    public void setRealNameAuthTitle(String newCarTitle) {
        this.realNameAuthTitle = newCarTitle;
    }
}
