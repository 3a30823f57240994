/*
 * Request parameters for a brand lookup. Gson sends the brand id, brand name and on-sale-only flag
 * under the keys "brandsId", "brandsName" and "onlyOnSale", and BaseRequest holds the token.
 */
package com.cyderix.newcar.car.calculator.request;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.baseframework.BaseRequest;

/**
 *增加车型车款  请求参数
 */
public class CalculatorChooseCarTypeReqBean extends BaseRequest {

    @SerializedName("brandsId")
    private String mBrandsId;
    @SerializedName("brandsName")
    private String mBrandsName;
    /**
     * Java defaults this to false, and neither constructor sets it, so a request carries false
     * unless setOnlyOnSale is called.
     */
    @SerializedName("onlyOnSale")
    private boolean mOnlyOnSale;


    public CalculatorChooseCarTypeReqBean(String token) {
        super(token);
    }

    /**
     * Sets only the token and the two brand fields; the on-sale flag keeps its default.
     */
    public CalculatorChooseCarTypeReqBean(String token, String brandsId, String brandsName) {
        super(token);
        this.mBrandsId = brandsId;
        this.mBrandsName = brandsName;
    }

    public String getBrandsId() {
        return mBrandsId;
    }

    public String getBrandsName() {
        return mBrandsName;
    }

    public boolean getOnlyOnSale() {
        return mOnlyOnSale;
    }

    public void setBrandsId(String mBrandsId) {
        this.mBrandsId = mBrandsId;
    }

    public void setBrandsName(String mBrandsName) {
        this.mBrandsName = mBrandsName;
    }

    public void setOnlyOnSale(boolean mOnlyOnSale) {
        this.mOnlyOnSale = mOnlyOnSale;
    }


}
