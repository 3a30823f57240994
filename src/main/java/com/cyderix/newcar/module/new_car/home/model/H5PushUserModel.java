package com.cyderix.newcar.module.new_car.home.model;

/**
 * Data of the H5 call "pushUser": the phone and the encoded password (AESUtil) of a user that a
 * promotion page hands over for silent login.
 */
public class H5PushUserModel {
    private String tel;
    private String token;

    public String getTel() {
        return tel;
    }

    public String getToken() {
        return token;
    }
}
