/*
 * Holds two strings that Gson fills from the JSON keys "back" and "forward"; they are exposed
 * read-only through getters.
 */
package com.cyderix.newcar.module.new_car.home.model;

import com.google.gson.annotations.SerializedName;

public class H5OwnerLoanTargetModel {
    @SerializedName("back")
    private String mTargetBack;
    @SerializedName("forward")
    private String mTargetForward;

    public String getTargetBack() {
        return mTargetBack;
    }

    public String getTargetForward() {
        return mTargetForward;
    }
}
