/*
 * Holds a car id, car price and product id together as a plain holder with a getter and setter per
 * field; unset values read as 0, and the capitalised field names are what any name-based mapping
 * matches.
 */
package com.cyderix.newcar.module.new_car.product_details.data;

public class ProductTraceBean {

    private int CarId;
    private double CarPrice;
    private int ProductId;

    public int getCarId() {
        return CarId;
    }

    public double getCarPrice() {
        return CarPrice;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setCarId(int CarId) {
        this.CarId = CarId;
    }

    public void setCarPrice(double CarPrice) {
        this.CarPrice = CarPrice;
    }

    public void setProductId(int ProductId) {
        this.ProductId = ProductId;
    }
}
