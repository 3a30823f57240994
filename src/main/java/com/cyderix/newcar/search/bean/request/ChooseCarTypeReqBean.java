/*
 * Request body naming a brand by id and name plus an on-sale flag, which Gson maps to brandsId,
 * brandsName and onlyOnSale.
 */
package com.cyderix.newcar.search.bean.request;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.baseframework.BaseRequest;

public class ChooseCarTypeReqBean extends BaseRequest {

    @SerializedName("brandsId")
    private String mBrandsId;

    @SerializedName("brandsName")
    private String mBrandsName;



    /**
     * A primitive boolean, so it is false until setOnlyOnSale is called; neither constructor sets
     * it.
     */
    @SerializedName("onlyOnSale")
    private boolean mOnlyOnSale;

    public String getBrandsId() {
        return mBrandsId;
    }

    public String getBrandsName() {
        return mBrandsName;
    }

    public boolean getOnlyOnSale() {
        return mOnlyOnSale;
    }

    public void setBrandsId(String brandsId) {
        this.mBrandsId = brandsId;
    }

    public void setBrandsName(String brandsName) {
        this.mBrandsName = brandsName;
    }

    public void setOnlyOnSale(boolean onlyOnSale) {
        this.mOnlyOnSale = onlyOnSale;
    }

    public ChooseCarTypeReqBean(String tag) {
        super(tag);
    }

    /**
     * Fills id and name at construction, so a caller only needs the setters for the on-sale flag.
     */
    public ChooseCarTypeReqBean(String tag, String bId, String bName) {
        super(tag);
        mBrandsId = bId;
        mBrandsName = bName;
    }

}
