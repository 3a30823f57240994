/*
 * Process-wide holder for the current UserMsgInfo. The getter and setter lock on the singleton, so
 * a reader on another thread sees the most recently set reference.
 */
package com.cyderix.newcar.module.new_car.home.model;

import com.cyderix.newcar.module.new_car.home.data.UserMsgInfo;

public class UserMsgInfoModel {

    private static UserMsgInfoModel instance = new UserMsgInfoModel();
    private UserMsgInfo user = new UserMsgInfo();

    private UserMsgInfoModel() {
    }

    public static UserMsgInfoModel getInstance() {
        return instance;
    }

    public UserMsgInfo getUser() {
        // The lock covers only swapping the reference, not changes made later to the fields of the
        // returned object.
        synchronized (this) {
            return user;
        }
    }

    public void setUser(UserMsgInfo user) {
        synchronized (this) {
            this.user = user;
        }
    }
}
