package com.cyderix.newcar.module.new_car.product_details.data;

/**
 * One line of the product's feature list: type 0 is a package feature icon text, type 1 a package
 * feature name; the type picks the icon shown beside it.
 */
public class Features {
    private int type;
    private String feature;

    public Features(int type, String feature) {
        this.type = type;
        this.feature = feature;
    }

    public int getType() {
        return type;
    }

    public String getFeature() {
        return feature;
    }
}
