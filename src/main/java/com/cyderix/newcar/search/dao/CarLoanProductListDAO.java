/*
 * Models the response to a loan product list query as nested classes that Gson fills.
 * BaseHttpResult wraps one CarLoanProductListObj for a brand. That object holds a list of
 * ViewCarSelector groups, and each group holds a list of CategoryCollection entries with price
 * fields and dealer prices. None of these holders validate or derive values, so any key missing
 * from the JSON leaves the matching field null.
 */
package com.cyderix.newcar.search.dao;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.main.base.BaseHttpResult;
import com.cyderix.newcar.search.bean.CarDealerPriceBean;

import java.util.List;

public class CarLoanProductListDAO extends BaseHttpResult<CarLoanProductListDAO.CarLoanProductListObj> {


    /**
     * Top-level payload holding the brand's logo, id and name plus the grouped selections; the
     * name is read from the JSON key brandName, not brandsName.
     */
    public static class CarLoanProductListObj {

        @SerializedName("brandLogo")
        private String mBrandLogo;

        @SerializedName("brandsId")
        private String mBrandsId;

        @SerializedName("brandName")
        private String mBrandsName;

        /**
         * Null when the key is absent from the response, so callers that iterate it must check it
         * first.
         */
        @SerializedName("viewCarSelectorList")
        private List<ViewCarSelector> mViewCarSelectorList;



        public String getBrandLogo() {
            return mBrandLogo;
        }

        public String getBrandsId() {
            return mBrandsId;
        }

        public String getBrandsName() {
            return mBrandsName;
        }

        public List<ViewCarSelector> getViewCarSelectorList() {
            return mViewCarSelectorList;
        }

        public void setBrandLogo(String mBrandLogo) {
            this.mBrandLogo = mBrandLogo;
        }

        public void setBrandsId(String mBrandsId) {
            this.mBrandsId = mBrandsId;
        }

        public void setBrandsName(String mBrandsName) {
            this.mBrandsName = mBrandsName;
        }

        public void setViewCarSelectorList(List<ViewCarSelector> mViewCarSelectorList) {
            this.mViewCarSelectorList = mViewCarSelectorList;
        }


    }

    /**
     * One named group, read from categoryName, with its entries read from categoryCollectionList.
     */
    public static class ViewCarSelector {

        @SerializedName("categoryCollectionList")
        private List<CategoryCollection> mCategoryCollectionList;

        @SerializedName("categoryName")
        private String mCategoryName;

        /**
         * Returns this group's entries, or null if none were read from the JSON or set afterwards.
         */
        public List<CategoryCollection> geCategoryCollectionList() {
            return mCategoryCollectionList;
        }

        public String getCategoryName() {
            return mCategoryName;
        }

        public void setCategoryCollectionList(List<CategoryCollection> mCategoryCollectionList) {
            this.mCategoryCollectionList = mCategoryCollectionList;
        }

        public void setCategoryName(String mCategoryName) {
            this.mCategoryName = mCategoryName;
        }

    }

    /**
     * A single entry holding a raw average price and its display text, a numeric price, dealer
     * prices, an id, a name, a spell field and a category basis, all kept exactly as delivered.
     */
    public static class CategoryCollection {

        /**
         * Kept as text, unlike mPrice, so the value passes on exactly as the JSON gave it.
         */
        @SerializedName("avgPrice")
        private String mAvgPrice;

        @SerializedName("avgPriceTxt")
        private String mAvgPriceTxt;

        @SerializedName("carDealerPrices")
        private List<CarDealerPriceBean> mCarDealerPrices;

        @SerializedName("categoryBasis")
        private String mCategoryBasis;

        /**
         * Boxed, so an absent key stays null rather than false; unboxing it into a boolean without
         * a check throws NullPointerException.
         */
        @SerializedName("hasCarDealerPrices")
        private Boolean mHasCarDealerPrices;

        @SerializedName("id")
        private String mId;

        @SerializedName("name")
        private String mName;

        /**
         * Boxed for the same reason: a missing price key leaves it null, and auto-unboxing it to
         * double throws.
         */
        @SerializedName("price")
        private Double mPrice;

        @SerializedName("spell")
        private String mSpell;

        public String getAvgPrice() {
            return mAvgPrice;
        }

        public String getAvgPriceTxt() {
            return mAvgPriceTxt;
        }

        public String getCategoryBasis() {
            return mCategoryBasis;
        }

        public Boolean getHasCarDealerPrices() {
            return mHasCarDealerPrices;
        }

        public String getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        public Double getPrice() {
            return mPrice;
        }

        public String getSpell() {
            return mSpell;
        }

        public void setAvgPrice(String mAvgPrice) {
            this.mAvgPrice = mAvgPrice;
        }

        public void setAvgPriceTxt(String mAvgPriceTxt) {
            this.mAvgPriceTxt = mAvgPriceTxt;
        }

        public void setCarDealerPrices(List<CarDealerPriceBean> mCarDealerPrices) {
            this.mCarDealerPrices = mCarDealerPrices;
        }

        public void setCategoryBasis(String mCategoryBasis) {
            this.mCategoryBasis = mCategoryBasis;
        }

        public void setHasCarDealerPrices(Boolean mHasCarDealerPrices) {
            this.mHasCarDealerPrices = mHasCarDealerPrices;
        }

        public void setId(String mId) {
            this.mId = mId;
        }

        public void setName(String mName) {
            this.mName = mName;
        }

        public void setPrice(Double mPrice) {
            this.mPrice = mPrice;
        }

        public void setSpell(String mSpell) {
            this.mSpell = mSpell;
        }

    }
}
