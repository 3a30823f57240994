/*
 * Holds the list of recommended loan offers that the view receives through updateHomeLike; Gson
 * fills it from the "resultData" array, and each element becomes a ResultData. Unlike most sibling
 * models, the list starts as an empty ArrayList, so a HomeLike made by its constructor returns an
 * empty list, not null, until a setter or a JSON null replaces it. ResultData is an inner, not
 * static, class, so entries built by hand need an enclosing instance, as in home.new ResultData().
 */
package com.cyderix.newcar.module.new_car.home.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeLike {
    @SerializedName("resultData")
    private List<ResultData> resultDatas=new ArrayList<>();

    /**
     * Returns the field itself, not a copy, so changes the caller makes to the list show up in
     * this object.
     */
    public List<ResultData> getRestulDatas() {
        return resultDatas;
    }

    /**
     * Replaces the list reference; passing null gives up the empty-list default.
     */
    public void setRestulDatas(List<ResultData> resultDatas) {
        this.resultDatas = resultDatas;
    }

    public class ResultData {
        @SerializedName("carId")
        private int carId;
        /**
         * The annotation string must keep exactly the spelling carImgageUrl for Gson to fill this
         * field.
         */
        @SerializedName("carImgageUrl")
        private String carImgageUrl;
        /**
         * Prices are doubles, so a missing key reads as 0.0.
         */
        @SerializedName("carSerialMaxPrice")
        private double carSerialMaxPrice;
        @SerializedName("carSerialMinPrice")
        private double carSerialMinPrice;
        @SerializedName("carSeriesId")
        private int carSeriesId;
        @SerializedName("carSeriesName")
        private String carSeriesName;
        /**
         * The JSON key "carYeas" fills a field named carYear, so the field and accessor names
         * differ from the key.
         */
        @SerializedName("carYeas")
        private String carYear;
        @SerializedName("companyName")
        private String companyName;
        /**
         * monthlySupply, repaymentPeriod and showPrice are kept as text ready for display, not as
         * numbers.
         */
        @SerializedName("monthlySupply")
        private String monthlySupply;
        @SerializedName("packageId")
        private int packageId;
        @SerializedName("packageName")
        private String packageName;
        @SerializedName("productId")
        private int productId;
        @SerializedName("repaymentPeriod")
        private String repaymentPeriod;
        @SerializedName("showPrice")
        private String showPrice;

        public int getCarId() {
            return carId;
        }

        public String getCarImgageUrl() {
            return carImgageUrl;
        }

        public double getCarSerialMaxPrice() {
            return carSerialMaxPrice;
        }

        public double getCarSerialMinPrice() {
            return carSerialMinPrice;
        }

        public int getCarSeriesId() {
            return carSeriesId;
        }

        public String getCarSeriesName() {
            return carSeriesName;
        }

        public String getCarYear() {
            return carYear;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getMonthlySupply() {
            return monthlySupply;
        }

        public int getPackageId() {
            return packageId;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getProductId() {
            return productId;
        }

        public String getRepaymentPeriod() {
            return repaymentPeriod;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public void setCarImgageUrl(String carImgageUrl) {
            this.carImgageUrl = carImgageUrl;
        }

        public void setCarSerialMaxPrice(double carSerialMaxPrice) {
            this.carSerialMaxPrice = carSerialMaxPrice;
        }

        public void setCarSerialMinPrice(double carSerialMinPrice) {
            this.carSerialMinPrice = carSerialMinPrice;
        }

        public void setCarSeriesId(int carSeriesId) {
            this.carSeriesId = carSeriesId;
        }

        public void setCarSeriesName(String carSeriesName) {
            this.carSeriesName = carSeriesName;
        }

        public void setCarYear(String carYear) {
            this.carYear = carYear;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setMonthlySupply(String monthlySupply) {
            this.monthlySupply = monthlySupply;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setRepaymentPeriod(String repaymentPeriod) {
            this.repaymentPeriod = repaymentPeriod;
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }
    }
}
