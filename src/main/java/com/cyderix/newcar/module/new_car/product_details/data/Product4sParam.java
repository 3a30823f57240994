/*
 * Bundles the brand, dealer and price selection for one car so it can be passed between Android
 * components as a Parcelable. The no-argument constructor starts every string as "" and every int
 * as 0. Code then fills fields through setters before the object is parceled. writeToParcel and
 * the Parcel constructor must read and write the same fields in the same order: six strings, four
 * ints, then dealerId. Android rebuilds the object through CREATOR.
 */
package com.cyderix.newcar.module.new_car.product_details.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the Gson models in this package, this class is filled by hand and marshalled field by
 * field rather than by reflection.
 */
public class Product4sParam implements Parcelable {
    private String brandName;
    private String agenceName;
    private String agencePrice;
    private String dealerShortName;
    private String bizMode;    //经营模式
    private String vendor4sPrice;
    private int categoryYearName;
    private int carId;
    private int serialId;
    private int productId;
    private String dealerId;

    /**
     * Reads fields in exactly the order writeToParcel wrote them; Parcel keeps no field names.
     * Inserting a field in only one of the two methods shifts every later value, so strings and
     * ints get read from the wrong slots.
     */
    public Product4sParam(Parcel in) {

        brandName = in.readString();
        agenceName = in.readString();
        agencePrice = in.readString();
        dealerShortName = in.readString();
        bizMode = in.readString();
        vendor4sPrice = in.readString();
        categoryYearName = in.readInt();
        carId = in.readInt();
        serialId = in.readInt();
        productId = in.readInt();
        dealerId = in.readString();
    }

    /**
     * Returns 0 because the object holds only strings and ints, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAgenceName() {
        return agenceName;
    }

    public String getAgencePrice() {
        return agencePrice;
    }

    public String getBizMode() {
        return bizMode;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getCarId() {
        return carId;
    }

    public int getCategoryYearName() {
        return categoryYearName;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getDealerShortName() {
        return dealerShortName;
    }

    public int getProductId() {
        return productId;
    }

    public int getSerialId() {
        return serialId;
    }

    public String getVendor4sPrice() {
        return vendor4sPrice;
    }

    public void setAgenceName(String agenceName) {
        this.agenceName = agenceName;
    }

    public void setAgencePrice(String agencePrice) {
        this.agencePrice = agencePrice;
    }

    public void setBizMode(String bizMode) {
        this.bizMode = bizMode;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setCategoryYearName(int categoryYearName) {
        this.categoryYearName = categoryYearName;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    /**
     * Starts strings at "" instead of null, so getters return empty text until a setter runs. A
     * freshly built object parcels as empty strings and zeros.
     */
    public Product4sParam() {
        brandName = "";
        categoryYearName = 0;
        agenceName = "";
        agencePrice = "";
        dealerShortName = "";
        bizMode = "";
        vendor4sPrice = "";
        carId = 0;
        serialId = 0;
        productId = 0;
        dealerId = "";
    }

    public void setVendor4sPrice(String vendor4sPrice) {
        this.vendor4sPrice = vendor4sPrice;
    }

    /**
     * Android looks up this public static CREATOR field by name to unmarshal the class. newArray
     * only allocates a typed array of nulls for the framework to fill.
     */
    public static final Creator<Product4sParam> CREATOR = new Creator<Product4sParam>() {
        @Override
        public Product4sParam createFromParcel(Parcel in) {
            return new Product4sParam(in);
        }

        @Override
        public Product4sParam[] newArray(int size) {
            return new Product4sParam[size];
        }
    };

    @Override

    public void writeToParcel(Parcel dest, int flags) {

        // The write order here is the contract the Parcel constructor depends on; keep both lists
        // identical when adding or moving a field.
        dest.writeString(brandName);
        dest.writeString(agenceName);
        dest.writeString(agencePrice);
        dest.writeString(dealerShortName);
        dest.writeString(bizMode);
        dest.writeString(vendor4sPrice);
        // The four ints follow the six strings, and dealerId is written last as a string; the
        // reading constructor mirrors this exact sequence.
        dest.writeInt(categoryYearName);
        dest.writeInt(carId);
        dest.writeInt(serialId);
        dest.writeInt(productId);
        dest.writeString(dealerId);

    }
}
