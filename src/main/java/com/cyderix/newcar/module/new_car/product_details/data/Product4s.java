/*
 * Gson-mapped summary of dealer prices for a car. It holds an average price as a raw string and
 * display text, a flag saying whether dealer prices exist, and a list of per-dealer entries parsed
 * from the "carDealerPrices" array. Every price stays a string exactly as received, and nothing
 * here computes or validates the average.
 */
package com.cyderix.newcar.module.new_car.product_details.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Product4s   {

    @SerializedName("avgPrice")
    private String avgPrice;
    @SerializedName("avgPriceTxt")
    private String avgPriceTxt;
    /**
     * The JSON key "carDealerPrices" is bound to a field with a different Java name, so the
     * annotation is what links them; removing it would leave the list null.
     */
    @SerializedName("carDealerPrices")
    private ArrayList<Product4sOption> Product4sList;
    @SerializedName("hasCarDealerPrices")
    private boolean hasCarDealerPrices;

    public String getAvgPrice() {
        return avgPrice;
    }

    public String getAvgPriceTxt() {
        return avgPriceTxt;
    }

    /**
     * Returns the stored ArrayList itself, null when the key was absent. Nothing ties it to
     * hasCarDealerPrices, so callers should check both.
     */
    public ArrayList<Product4sOption> getProduct4sList() {
        return Product4sList;
    }

    public boolean isHasCarDealerPrices() {
        return hasCarDealerPrices;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setAvgPriceTxt(String avgPriceTxt) {
        this.avgPriceTxt = avgPriceTxt;
    }

    public void setHasCarDealerPrices(boolean hasCarDealerPrices) {
        this.hasCarDealerPrices = hasCarDealerPrices;
    }

    public void setProduct4sList(ArrayList<Product4sOption> product4sList) {
        Product4sList = product4sList;
    }

    /**
     * A non-static inner class holding one dealer's id, short name, mode and price, all as
     * strings.
     */
    public class Product4sOption {

        @SerializedName("bizMode")
        private String bizMode;
        @SerializedName("dealerId")
        private String dealerId;
        @SerializedName("dealerShortName")
        private String dealerShortName;
        @SerializedName("vendorPrice")
        private String vendorPrice;

        public String getBizMode() {
            return bizMode;
        }

        public String getDealerId() {
            return dealerId;
        }

        public String getDealerShortName() {
            return dealerShortName;
        }

        public String getVendorPrice() {
            return vendorPrice;
        }

        public void setBizMode(String bizMode) {
            this.bizMode = bizMode;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        public void setDealerShortName(String dealerShortName) {
            this.dealerShortName = dealerShortName;
        }

        public void setVendorPrice(String vendorPrice) {
            this.vendorPrice = vendorPrice;
        }
    }
}
