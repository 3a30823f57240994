/*
 * Holds one user message entry as parsed from JSON. Each field is filled from the key named in its
 * SerializedName annotation, and the getters and setters read and write the fields with no checks
 * or conversion. Keys missing from the reply leave the string fields null and the two int fields,
 * statusValue and priority, at 0.
 */
package com.cyderix.newcar.module.new_car.home.data;

import com.google.gson.annotations.SerializedName;

public class UserMsgInfo {

    /**
     * 车型状态标题
     */
    @SerializedName("StatusTitle")
    private String statusTitle;

    @SerializedName("HeadTitle")
    private String headTitle;

    @SerializedName("MsgInfo")
    private String msgInfo;

    @SerializedName("ButTitle")
    private String butTitle;

    /**
     * 车型状态值
     */
    @SerializedName("StatusValue")
    private int statusValue;

    @SerializedName("LinkUrl")
    private String linkUrl;

    @SerializedName("OrderId")
    private String orderId;

    /**
     * Parsed as an int, so a missing Priority key reads as 0 and looks the same as a priority sent
     * as 0.
     */
    @SerializedName("Priority")
    private int priority;

    @SerializedName("CityName")
    private String cityName;

    /**
     * Kept separate from the int StatusValue key. Each setter changes only its own field, so
     * nothing here keeps the two in step.
     */
    @SerializedName("Status")
    private String status;
    /**
     * Credit, Defeat and DownPayment are stored exactly as the text sent, with no number parsing,
     * so callers get that string or null.
     */
    @SerializedName("Credit")
    private String credit;
    @SerializedName("Defeat")
    private String defeat;
    @SerializedName("DownPayment")
    private String downPayment;

    public String getButTitle() {
        return butTitle;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCredit() {
        return credit;
    }

    public String getDefeat() {
        return defeat;
    }

    public String getDownPayment() {
        return downPayment;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPriority() {
        return priority;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public int getStatusValue() {
        return statusValue;
    }

    public void setButTitle(String butTitle) {
        this.butTitle = butTitle;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setDefeat(String defeat) {
        this.defeat = defeat;
    }

    public void setDownPayment(String downPayment) {
        this.downPayment = downPayment;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public void setStatusValue(int statusValue) {
        this.statusValue = statusValue;
    }
}
