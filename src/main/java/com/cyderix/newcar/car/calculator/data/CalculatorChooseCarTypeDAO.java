/*
 * Models the car-type response as a generic HTTP result whose payload type is ChooseCarTypeSerial.
 * The payload names a brand and holds, under the serials key, a list of Category groups. Each
 * group has a heading and a list of CalculatorChooseCarTypeBean entries under categoryCollection.
 * Gson fills every level from the SerializedName keys, so the field names here need not match the
 * JSON.
 */
package com.cyderix.newcar.car.calculator.data;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.main.base.BaseHttpResult;

import java.util.List;

public class CalculatorChooseCarTypeDAO extends BaseHttpResult<CalculatorChooseCarTypeDAO.ChooseCarTypeSerial> {

    public static class ChooseCarTypeSerial {

        @SerializedName("brandLogo")
        private String mBrandLogo;

        /**
         * The brand id is kept as a string here, while Car stores its brandId as an int, so moving
         * a value between the two needs a conversion.
         */
        @SerializedName("brandId")
        private String mBrandsId;

        @SerializedName("brandName")
        private String mBrandsName;

        @SerializedName("serials")
        private List<Category> mCategoryList;

        public String getBrandLogo() {
            return mBrandLogo;
        }

        public String getBrandsId() {
            return mBrandsId;
        }

        public String getBrandsName() {
            return mBrandsName;
        }

        public List<Category> getCategoryList() {
            return mCategoryList;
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

        public void setCategoryList(List<Category> mCategoryList) {
            this.mCategoryList = mCategoryList;
        }
    }

    public static class Category {

        /**
         * Each Category carries a brand name under brandsName, which is a different key from the
         * brandName used on the parent serial.
         */
        @SerializedName("brandsName")
        private String mBrandsName;

        @SerializedName("categoryName")
        private String mCategoryName;

        @SerializedName("categoryCollection")
        private List<CalculatorChooseCarTypeBean> mChooseCarBeanList;

        public String getBrandsName() {
            return mBrandsName;
        }

        public String getCategoryName() {
            return mCategoryName;
        }

        public List<CalculatorChooseCarTypeBean> getChooseCarBeanList() {
            return mChooseCarBeanList;
        }

        public void setBrandsName(String mBrandsName) {
            this.mBrandsName = mBrandsName;
        }

        public void setCategoryName(String mCategoryName) {
            this.mCategoryName = mCategoryName;
        }

        public void setChooseCarBeanList(List<CalculatorChooseCarTypeBean> mChooseCarBeanList) {
            this.mChooseCarBeanList = mChooseCarBeanList;
        }
    }
}
