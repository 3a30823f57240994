/*
 * Request body carrying a serial id and an on-sale flag, which Gson writes under serialId and
 * onlyOnSale. Only the tag constructor exists, so both values must be set afterwards through the
 * setters.
 */
package com.cyderix.newcar.search.bean.request;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.baseframework.BaseRequest;

public class CarLoanProductListReqBean extends BaseRequest {

    @SerializedName("onlyOnSale")
    private boolean mOnlyOnSale;

    @SerializedName("serialId")
    private String mSerialId;

    public boolean getOnlyOnSale() {
        return mOnlyOnSale;
    }

    public String getSerialId() {
        return mSerialId;
    }

    public void setOnlyOnSale(boolean onlyOnSale) {
        this.mOnlyOnSale = onlyOnSale;
    }

    public void setSerialId(String serialId) {
        this.mSerialId = serialId;
    }

    public CarLoanProductListReqBean(String tag) {
        super(tag);
    }

}
