/*
 * Maps the budget filter results response through Gson: a BudgetFilterCarDataObj carries the total
 * match count and one page of BudgetObj car series. Each BudgetObj exposes a series name, price
 * and fuel consumption ranges, engine displacements, photos and loan terms. getPhoto reduces the
 * photo list to its first entry.
 */
package com.cyderix.newcar.budgetfiltercar.model;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.main.base.BaseHttpResult;

import java.util.List;

public class BudgetFilterCarDataModel extends BaseHttpResult<BudgetFilterCarDataModel.BudgetFilterCarDataObj> {

    public static class BudgetFilterCarDataObj {

        /**
         * Stays 0 when the response lacks "total".
         */
        @SerializedName("total")
        private int mTotal = 0;
        @SerializedName("budgetList")
        private List<BudgetObj> mBudgetObjList;

        public int getTotal() {
            return mTotal;
        }

        /**
         * Returns null when the response has no budgetList key.
         */
        public List<BudgetObj> getbudgetObjList() {
            return mBudgetObjList;
        }

        public void setTotal(int total) {
            mTotal = total;
        }

    }

    /**
     * One car series row in the result list.
     */
    public static class BudgetObj {


        /**
         * The ids are long, so values beyond the int range still map.
         */
        @SerializedName("carId")
        private long mCarId;
        @SerializedName("productId")
        private long mProductId;
        @SerializedName("carSerialShowName")
        private String mCarSerialShowName;
        @SerializedName("carSerialPriceRange")
        private List<Float> mPriceRange;
        @SerializedName("carSerialPhotoList")
        private List<String> mPhotoList;
        @SerializedName("carSerialEngineDisplacementList")
        private List<String> mEngineDisplacementList;
        @SerializedName("carSerialFuelConsumptionPer100KmRange")
        private List<Float> mFuelConsumptionPer100KmRange;
        /**
         * Both loan fields stay 0 when the JSON omits them.
         */
        @SerializedName("downPaymentRate")
        private float mDownPaymentRate = 0;//首付比率
        @SerializedName("repaymentPeriod")
        private int mRepaymentPeriod = 0;

        public long getCarId() {
            return mCarId;
        }

        public String getCarSerialShowName() {
            return mCarSerialShowName;
        }

        /**
         * Returned as given, so callers must handle a null or short list.
         */
        public List<Float> getPriceRange() {
            return mPriceRange;
        }

        /**
         * Returns the first photo as the cover, or null when the list is absent or empty;
         * ["a.jpg","b.jpg"] yields "a.jpg".
         */
        public String getPhoto() {
            if (null != mPhotoList && mPhotoList.size() > 0) {
                return mPhotoList.get(0);
            }
            return null;
        }

        public List<String> getEngineDisplacementList() {
            return mEngineDisplacementList;
        }

        public List<Float> getFuelConsumptionPer100KmRange() {
            return mFuelConsumptionPer100KmRange;
        }

        public float getDownPaymentRate() {
            return mDownPaymentRate;
        }

        public int getRepaymentPeriod() {
            return mRepaymentPeriod;
        }

        public long getProductId() {
            return mProductId;
        }

        public void setCarId(long carId) {
            mCarId = carId;
        }

        public void setCarSerialShowName(String carSerialShowName) {
            mCarSerialShowName = carSerialShowName;
        }

    }

}
