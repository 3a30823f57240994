/*
 * Holds the filter options for the plan-list page as Gson maps them from JSON. There are three
 * top-level lists. Tag filters and sort choices share the flat FilterInfoItem shape. Qualification
 * options are grouped into modules, each QualificationBaseInfoItem holding its own list of
 * BaseInfo entries. Every list is null when its key is missing, and getters hand back the stored
 * lists directly.
 */
package com.cyderix.newcar.module.new_car.product_list.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProListCondition {

    /**
     * Both markInfo and sortInfo use FilterInfoItem, so one rendering or click handler can serve
     * both lists.
     */
    @SerializedName("markInfo")
    private List<FilterInfoItem> mMarkInfo;
    /**
     * Two levels of data: modules, each with its own options, unlike the flat mark and sort lists.
     */
    @SerializedName("qualificationBaseInfo")
    private List<QualificationBaseInfoItem> mQualificationBaseInfo;
    @SerializedName("sortInfo")
    private List<FilterInfoItem> mSortInfo;
    public List<FilterInfoItem> getMarkInfo() {
        return mMarkInfo;
    }

    public List<QualificationBaseInfoItem> getQualificationBaseInfo() {
        return mQualificationBaseInfo;
    }

    public List<FilterInfoItem> getSortInfo() {
        return mSortInfo;
    }

    public void setMarkInfo(List<FilterInfoItem> markInfo) {
        mMarkInfo = markInfo;
    }

    public void setQualificationBaseInfo(List<QualificationBaseInfoItem> qualificationBaseInfo) {
        mQualificationBaseInfo = qualificationBaseInfo;
    }

    public void setSortInfo(List<FilterInfoItem> sortInfo) {
        mSortInfo = sortInfo;
    }

    /**
     * One selectable qualification option inside a module, with id, name, description, type code,
     * sort position and a selection flag.
     */
    public static class BaseInfo {
        @SerializedName("description")
        private String mDescription;
        @SerializedName("dicType")
        private int mDicType;
        @SerializedName("id")
        private int mId;
        /**
         * Starts as the value the server sent, false when absent. setIsSelected only changes this
         * local copy.
         */
        @SerializedName("isSelected")
        private boolean mIsSelected;
        @SerializedName("name")
        private String mName;
        /**
         * Stored only. Entries stay in the order they arrived, and anything that orders by this
         * value does so elsewhere.
         */
        @SerializedName("orderNum")
        private int mOrderNum;
        public String getDescription() {
            return mDescription;
        }

        public int getDicType() {
            return mDicType;
        }

        public int getId() {
            return mId;
        }

        public boolean getIsSelected() {
            return mIsSelected;
        }

        public String getName() {
            return mName;
        }

        public int getOrderNum() {
            return mOrderNum;
        }

        public void setDescription(String description) {
            mDescription = description;
        }

        public void setDicType(int dicType) {
            mDicType = dicType;
        }

        public void setId(int id) {
            mId = id;
        }

        public void setIsSelected(boolean isSelected) {
            mIsSelected = isSelected;
        }

        public void setName(String name) {
            mName = name;
        }

        public void setOrderNum(int orderNum) {
            mOrderNum = orderNum;
        }

    }

    /**
     * A flat filter or sort choice. The filterTag string is kept exactly as received for the
     * caller to send back or match against.
     */
    public static class FilterInfoItem {
        @SerializedName("filterTag")
        private String mFilterTag;
        @SerializedName("id")
        private int mId;
        @SerializedName("name")
        private String mName;
        public String getFilterTag() {
            return mFilterTag;
        }

        public int getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        public void setFilterTag(String filterTag) {
            mFilterTag = filterTag;
        }

        public void setId(int id) {
            mId = id;
        }

        public void setName(String name) {
            mName = name;
        }

    }

    /**
     * A named group of qualification options. The moduleId tells groups apart, and baseInfo holds
     * the options of that group.
     */
    public static class QualificationBaseInfoItem {
        @SerializedName("baseInfo")
        private List<BaseInfo> mBaseInfo;
        @SerializedName("moduleId")
        private int mModuleId;
        @SerializedName("moduleName")
        private String mModuleName;

        public List<BaseInfo> getBaseInfo() {
            return mBaseInfo;
        }

        public int getModuleId() {
            return mModuleId;
        }

        public String getModuleName() {
            return mModuleName;
        }

        public void setBaseInfo(List<BaseInfo> baseInfo) {
            mBaseInfo = baseInfo;
        }

        public void setModuleId(int moduleId) {
            mModuleId = moduleId;
        }

        public void setModuleName(String moduleName) {
            mModuleName = moduleName;
        }
    }
}
