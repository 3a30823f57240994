/*
 * Holds one browsed-car entry: the user id, car id, car description, price text, series image URL,
 * the text shown before the price, and the click time. Every field uses an object type, so any
 * field can be null when it was never set. The class adds no validation or ordering of its own.
 */
package com.cyderix.sqllite.entity;

public class BrowsingHistoryDB{
    private String UserId ;
    private Integer CarId;
    private String CarInfo;
    /**
     * Held as a Long, so it is null until set, and callers that compare or unbox it must handle
     * null.
     */
    private Long ClickTime;
    private String CarPriceText;
    private String CarSerialImgUrl ;
    private String TextBeforeCarPrice;

    /**
     * Leaves every field null; the object is then filled through the setters.
     */
    public BrowsingHistoryDB( ) {
    }

    /**
     * Arguments are positional and several share the String type, so swapping carInfo,
     * carPriceText or textBeforeCarPrice still compiles but stores values in the wrong fields.
     */
    public BrowsingHistoryDB(String userId, Integer carId, String carInfo, Long clickTime, String carPriceText, String carSerialImgUrl, String textBeforeCarPrice) {
        this.UserId = userId;
        this.CarId = carId;
        this.CarInfo = carInfo;
        this.ClickTime = clickTime;
        this.CarPriceText = carPriceText;
        this.CarSerialImgUrl = carSerialImgUrl;
        this.TextBeforeCarPrice = textBeforeCarPrice;

    }

    public Integer getCarId() {
        return CarId;
    }

    public String getCarInfo() {
        return CarInfo;
    }

    public String getCarPriceText() {
        return CarPriceText;
    }

    public String getCarSerialImgUrl() {
        return CarSerialImgUrl;
    }

    public Long getClickTime() {
        return ClickTime;
    }


    public String getTextBeforeCarPrice() {
        return TextBeforeCarPrice;
    }

    public String getUserId() {
        return UserId;
    }

    public void setCarId(Integer carId) {
        this.CarId = carId;
    }

    public void setCarInfo(String carInfo) {
        this.CarInfo = carInfo;
    }

    public void setCarPriceText(String carPriceText) {
        this.CarPriceText = carPriceText;
    }

    public void setCarSerialImgUrl(String carSerialImgUrl) {
        this.CarSerialImgUrl = carSerialImgUrl;
    }

    public void setClickTime(Long clickTime) {
        this.ClickTime = clickTime;
    }


    public void setTextBeforeCarPrice(String textBeforeCarPrice) {
        this.TextBeforeCarPrice = textBeforeCarPrice;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }
}
