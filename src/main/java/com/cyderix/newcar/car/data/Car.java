/*
 * Holds the car detail record that the car-detail endpoint returns, which Gson fills from JSON
 * keys named by each SerializedName annotation. Car keeps the identifiers, display strings, model
 * year and tax rate as flat fields. The price is a nested CarPrice object, so the JSON must carry
 * it as a sub-object rather than a plain value. Getters and setters only store and return fields,
 * with no checks or derived values.
 */
package com.cyderix.newcar.car.data;

import com.google.gson.annotations.SerializedName;

/**
 * Field names match their JSON keys one for one. Missing int and double keys stay 0 and missing
 * strings stay null, so callers must treat 0 and null as "not sent".
 */
public class Car {
    @SerializedName("carId")
    private int carId;

    @SerializedName("carName")
    private String carName;

    @SerializedName("carSerialId")
    private int carSerialId;

    /**
     * Null when the response has no carPrice object; check it before calling the CarPrice getters.
     */
    @SerializedName("carPrice")
    private CarPrice carPrice;

    @SerializedName("carSerialAllSpell")
    private String carSerialAllSpell;

    @SerializedName("carSerialShowName")
    private String carSerialShowName;

    @SerializedName("carSerialImgUrl")
    private String carSerialImgUrl;

    @SerializedName("carYear")
    private int carYear;

    /**
     * Kept as a raw double exactly as sent; nothing here scales it or checks its range.
     */
    @SerializedName("purchaseTaxRate")
    private double purchaseTaxRate;

    /**
     * A String even though it is an id, matching the dealerId form field that CarInfoService
     * sends.
     */
    @SerializedName("dealerID")
    private String dealerID;

    public int getCarId() {
        return carId;
    }

    public String getCarName() {
        return carName;
    }

    public CarPrice getCarPrice() {
        return carPrice;
    }

    public String getCarSerialAllSpell() {
        return carSerialAllSpell;
    }

    public int getCarSerialId() {
        return carSerialId;
    }

    public String getCarSerialImgUrl() {
        return carSerialImgUrl;
    }

    public String getCarSerialShowName() {
        return carSerialShowName;
    }

    public int getCarYear() {
        return carYear;
    }

    public String getDealerID() {
        return dealerID;
    }

    public double getPurchaseTaxRate() {
        return purchaseTaxRate;
    }


    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCarPrice(CarPrice carPrice) {
        this.carPrice = carPrice;
    }

    public void setCarSerialAllSpell(String carSerialAllSpell) {
        this.carSerialAllSpell = carSerialAllSpell;
    }

    public void setCarSerialId(int carSerialId) {
        this.carSerialId = carSerialId;
    }

    public void setCarSerialImgUrl(String carSerialImgUrl) {
        this.carSerialImgUrl = carSerialImgUrl;
    }

    public void setCarSerialShowName(String carSerialShowName) {
        this.carSerialShowName = carSerialShowName;
    }

    public void setCarYear(int carYear) {
        this.carYear = carYear;
    }

    public void setDealerID(String dealerID) {
        this.dealerID = dealerID;
    }

    public void setPurchaseTaxRate(double purchaseTaxRate) {
        this.purchaseTaxRate = purchaseTaxRate;
    }

    /**
     * The two texts are kept apart so a label can be shown before the price text; both stay null
     * if their keys are absent.
     */
    public class CarPrice {
        @SerializedName("textBeforeCarPrice")
        private String textBeforeCarPrice;

        @SerializedName("carPriceText")
        private String carPriceText;

        public String getCarPriceText() {
            return carPriceText;
        }

        public String getTextBeforeCarPrice() {
            return textBeforeCarPrice;
        }

        public void setCarPriceText(String carPriceText) {
            this.carPriceText = carPriceText;
        }

        public void setTextBeforeCarPrice(String textBeforeCarPrice) {
            this.textBeforeCarPrice = textBeforeCarPrice;
        }
    }
}
