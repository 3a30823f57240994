/*
 * Request body for a search call keyed by one brand name, which Gson writes under the JSON key
 * brandName; the tag goes straight to BaseRequest.
 */
package com.cyderix.newcar.search.bean.request;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.baseframework.BaseRequest;

public class AssoReqSearchBean extends BaseRequest {

    @SerializedName("brandName")
    private String mBrandName;

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String mBrandName) {
        this.mBrandName = mBrandName;
    }

    public AssoReqSearchBean(String tag) {
        super(tag);
    }

    public AssoReqSearchBean(String tag, String brandName) {
        super(tag);
        mBrandName = brandName;
    }

}
