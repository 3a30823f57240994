/*
 * Maps the filter conditions response through Gson: a BudgetFilterCarConditionObj holds the filter
 * modules (baseInfo) and the hot-sale brands. Each BaseInfoObj groups TermObj options and keeps
 * the position of the chosen one, which getSelectedTermObj turns into the chosen term. A field
 * with no value in the JSON keeps its initializer default.
 */
package com.cyderix.newcar.budgetfiltercar.model;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.main.base.BaseHttpResult;

import java.util.List;

public class BudgetFilterCarConditionModel extends BaseHttpResult<BudgetFilterCarConditionModel.BudgetFilterCarConditionObj> {
    /**
     * Payload of the condition response; either list stays null when its key is absent from the
     * JSON.
     */
    public static class BudgetFilterCarConditionObj {
        @SerializedName("baseInfo")
        private List<BaseInfoObj> mBaseInfoList;
        @SerializedName("hotSaleBrand")
        private List<BrandInfo> mBrandInfoList;

        public List<BrandInfo> getBrandInfoList() {
            return mBrandInfoList;
        }

        public List<BaseInfoObj> getBaseInfoList() {
            return mBaseInfoList;
        }

        public void setBrandInfoList(List<BrandInfo> brandInfoList) {
            mBrandInfoList = brandInfoList;
        }

        public void setBaseInfoList(List<BaseInfoObj> baseInfoList) {
            mBaseInfoList = baseInfoList;
        }
    }

    public static class BrandInfo {
        @SerializedName("masterBrandName")
        private String mMasterBrandName;
        @SerializedName("logoUrl")
        private String mLogoUrl;
        /**
         * Stays -1 when the JSON has no masterBrandId.
         */
        @SerializedName("masterBrandId")
        private int mMasterBrandId = -1;

        public String getMasterBrandName() {
            return mMasterBrandName;
        }

        public String getLogoUrl() {
            return mLogoUrl;
        }

        public int getMasterBrandId() {
            return mMasterBrandId;
        }

        public void setMasterBrandName(String masterBrandName) {
            mMasterBrandName = masterBrandName;
        }

        public void setLogoUrl(String logoUrl) {
            mLogoUrl = logoUrl;
        }

        public void setMasterBrandId(int brandId) {
            mMasterBrandId = brandId;
        }
    }

    /**
     * A filter module, with its list of term options and the position of the chosen one.
     */
    public static class BaseInfoObj {
        @SerializedName("moduleId")
        private int mModuleId = 0;
        @SerializedName("moduleName")
        private String mModuleName;
        @SerializedName("termList")
        private List<TermObj> mTermObjList;

        private int mSelectedPos = 0;

        public int getModuleId() {
            return mModuleId;
        }

        public String getModuleName() {
            return mModuleName;
        }

        public List<TermObj> getTermObjList() {
            return mTermObjList;
        }

        public int getSelectedPos() {
            return mSelectedPos;
        }

        /**
         * Returns the term at mSelectedPos, or null when the list is null or empty. mSelectedPos
         * must lie within the list, because List.get throws IndexOutOfBoundsException otherwise;
         * with three terms, position 2 returns the third.
         */
        public TermObj getSelectedTermObj() {
            if (null != mTermObjList && mTermObjList.size() > 0) {
                return mTermObjList.get(mSelectedPos);
            }
            return null;
        }

        /**
         * Parses the string with Integer.parseInt, so "12" sets 12, while a non-numeric or null
         * string throws NumberFormatException.
         */
        public void setModuleId(String moduleName) {
            mModuleId = Integer.parseInt(moduleName);
        }

        public void setMoudleName(String moduleName) {
            mModuleName = moduleName;
        }

        public void setTermObjList(List<TermObj> termObjList) {
            mTermObjList = termObjList;
        }

        public void setSelectedPos(int pos) {
            mSelectedPos = pos;
        }
    }

    /**
     * One selectable option of a filter module, with its id, its names and an integer range list
     * read from JSON.
     */
    public static class TermObj {
        @SerializedName("termId")
        private int mTermId;
        @SerializedName("termName")
        private String mTermName;
        @SerializedName("range")
        private List<Integer> mRangeList;
        @SerializedName("showName")
        private String mShowName;

        public int getTermId() {
            return mTermId;
        }

        public String getTermName() {
            return mTermName;
        }

        public List<Integer> getRangeList() {
            return mRangeList;
        }

        public String getShowName() {
            return mShowName;
        }

        public void setTermId(int termId) {
            mTermId = termId;
        }

        public void setTermName(String termName) {
            mTermName = termName;
        }

        public void setRangeList(List<Integer> rangeList) {
            mRangeList = rangeList;
        }

        public void setShowName(String showName) {
            mShowName = showName;
        }
    }
}
