/*
 * Holds one dealer's quote for a car type, filled by Gson from the JSON keys bizMode, dealerId,
 * dealerShortName and vendorPrice, with plain getters and setters. Every value, the price
 * included, is kept as the raw string from the JSON, with no parsing or rounding.
 */
package com.cyderix.newcar.search.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 车型经销商的价格信息
 */
public class CarDealerPriceBean {

    //经销模式
    @SerializedName("bizMode")
    private String mBizMode;
    //经销商Id
    @SerializedName("dealerId")
    private String mDealerId;
    //经销商名称
    @SerializedName("dealerShortName")
    private String mDealerShortName;
    //经销商报价
    @SerializedName("vendorPrice")
    private String mVendorPrice;

    /***property setter && getter*********************************************************************/

    public String getBizMode() {
        return mBizMode;
    }

    public String getDealerId() {
        return mDealerId;
    }

    public String getDealerShortName() {
        return mDealerShortName;
    }

    /**
     * The price comes back as text; callers must parse it if they need a number.
     */
    public String getVendorPrice() {
        return mVendorPrice;
    }

    public void setBizMode(String bizMode) {
        this.mBizMode = bizMode;
    }

    public void setDealerId(String dealerId) {
        this.mDealerId = dealerId;
    }

    public void setDealerShortName(String dealerShortName) {
        this.mDealerShortName = dealerShortName;
    }

    public void setVendorPrice(String vendorPrice) {
        this.mVendorPrice = vendorPrice;
    }

}
