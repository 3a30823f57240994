/*
 * Holds one car image URL, which Gson reads from the CarSerialImgUrl field of the image-by-size
 * reply.
 */
package com.cyderix.newcar.car.budget_car_choose.data;

import com.google.gson.annotations.SerializedName;

public class CarImage {

    @SerializedName("CarSerialImgUrl")
    private String carSerialImgUrl;

    public String getCarSerialImgUrl() {
        return carSerialImgUrl;
    }

    public void setCarSerialImgUrl(String carSerialImgUrl) {
        this.carSerialImgUrl = carSerialImgUrl;
    }
}
