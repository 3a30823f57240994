/*
 * Carries one car model entry in a car-type list, with id, image, monthly payment, name and price
 * all kept as strings as Gson reads them.
 */
package com.cyderix.newcar.car.calculator.data;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.utils.StrUtil;

/**
 * 类型bean
 */
public class CalculatorChooseCarTypeBean {
    @SerializedName("id")
    private String mId;

    @SerializedName("imgUrl")
    private String mImgUrl;

    @SerializedName("monthlyPay")
    private String mMonthlyPay;

    @SerializedName("name")
    private String mName;

    @SerializedName("price")
    private String mPrice;

    public String getId() {
        return mId;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public String getMonthlyPay() {
        return mMonthlyPay;
    }

    public String getName() {
        return mName;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setImgUrl(String mImgUrl) {
        this.mImgUrl = mImgUrl;
    }

    public void setMonthlyPay(String mMonthlyPay) {
        this.mMonthlyPay = mMonthlyPay;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    /**
     * Keeps only the text before the first dot, so 129800.50 becomes 129800, and when
     * StrUtil.isEmpty reports the input empty the previous price stays. Gson writes mPrice
     * directly by reflection, so parsed prices keep their decimals; only calls through this setter
     * truncate.
     */
    public void setPrice(String price) {
        String[] prices = null;

        if (!StrUtil.isEmpty(price)) {
            prices = price.split("\\.");
        }

        if (prices != null) {
            this.mPrice = prices[0];
        }
    }
}
