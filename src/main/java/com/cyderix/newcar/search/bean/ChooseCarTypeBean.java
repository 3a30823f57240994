/*
 * Holds one car type for the choose-car-type screen, filled by Gson from the JSON keys id, imgUrl,
 * monthlyPay, name and price. setPrice is the only accessor that changes its input: it keeps the
 * part before the first dot.
 */
package com.cyderix.newcar.search.bean;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.utils.StrUtil;

/**
 * 选择车型界面的数据Bean
 */
public class ChooseCarTypeBean {


    //车型Id
    @SerializedName("id")
    private String mId;


    //车型图片imgUrl
    @SerializedName("imgUrl")
    private String mImgUrl;

    //月供
    @SerializedName("monthlyPay")
    private String mMonthlyPay;

    //车款名称
    @SerializedName("name")
    private String mName;

    //车款价格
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

    public void setId(String id) {
        this.mId = id;
    }

    public void setImgUrl(String imgUrl) {
        this.mImgUrl = imgUrl;
    }

    public void setMonthlyPay(String monthlyPay) {
        this.mMonthlyPay = monthlyPay;
    }

    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Keeps only the text before the first dot. For example, "159800.00" splits into ["159800",
     * "00"] and stores "159800", and ".5" stores "". When StrUtil.isEmpty reports the price empty,
     * the stored price stays as it was. Gson fills mPrice directly from JSON without calling this
     * setter, so only values passed here are trimmed.
     */
    public void setPrice(String price) {

        String[] priceArray = null;
        if (!StrUtil.isEmpty(price)) {
            priceArray = price.split("\\.");
        }

        if (null != priceArray) {
            this.mPrice = priceArray[0];
        }

    }
}
