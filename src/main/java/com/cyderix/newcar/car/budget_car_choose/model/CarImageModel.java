/*
 * Process-wide holder for the last CarImage. It starts with an empty CarImage, so getCarImage
 * returns non-null until null is set explicitly.
 */
package com.cyderix.newcar.car.budget_car_choose.model;

import com.cyderix.newcar.car.budget_car_choose.data.CarImage;

public class CarImageModel {

    private static CarImageModel instance = new CarImageModel();
    private CarImage carImage = new CarImage();

    public static CarImageModel getInstance() {
        return instance;
    }

    public CarImage getCarImage() {
        return carImage;
    }

    public void setCarImage(CarImage carImage) {
        this.carImage = carImage;
    }
}
