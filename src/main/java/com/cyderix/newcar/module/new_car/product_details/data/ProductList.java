/*
 * Pairs a default loan calculation with a list of products, each a Product, which Gson fills
 * through the keys named in the annotations.
 */
package com.cyderix.newcar.module.new_car.product_details.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述：产品列表、贷款计算
 */

public class ProductList {

    /**
     * Gson matches the key spelled in the annotation, not the field name, and the accessors follow
     * the key's spelling, so renaming either changes what the wire format or callers see.
     */
    @SerializedName("defauleLoanCalInfo")
    private Product defaultLoanCalInfo;

    @SerializedName("productInfo")
    private List<Product> productInfo;

    public Product getDefauleLoanCalInfo() {
        return defaultLoanCalInfo;
    }

    public List<Product> getProductInfo() {
        return productInfo;
    }

    public void setDefauleLoanCalInfo(Product defauleLoanCalInfo) {
        this.defaultLoanCalInfo = defauleLoanCalInfo;
    }

    public void setProductInfo(List<Product> productInfo) {
        this.productInfo = productInfo;
    }
}
