/*
 * Gson-mapped holder for one module of the base-info response: a module id, a module name and its
 * option entries. CreditIdentityModel.setCreditBaseList reads moduleId to decide which category
 * list the entries become. It then scans each entry's isSelected flag to record the user's current
 * choice in that category.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreditBaseList {

    /**
     * Option entries of this module; the model stores this same list object, not a copy, so edits
     * to it show in the model's category lists.
     */
    @SerializedName("baseInfo")
    private List<CreditBaseInfo> baseInfo;
    /**
     * Compared against the values 1 to 6 in CreditIdentityModel; a module with any other id is
     * kept in the full list but not sorted into a category.
     */
    @SerializedName("moduleId")
    private int moduleId;
    @SerializedName("moduleName")
    private String moduleName;

    public List<CreditBaseInfo> getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(List<CreditBaseInfo> baseInfo) {
        this.baseInfo = baseInfo;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * One selectable option within a module; it is a non-static inner class, so each instance is
     * tied to an enclosing CreditBaseList.
     */
    public class CreditBaseInfo {
        @SerializedName("description")
        private String description;
        @SerializedName("dicType")
        private int dicType;
        @SerializedName("id")
        private int id;
        /**
         * Boxed Boolean that the model reads to find the entry the user currently has chosen.
         */
        @SerializedName("isSelected")
        private Boolean isSelected;
        @SerializedName("name")
        private String name;
        @SerializedName("orderNum")
        private int orderNum;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getDicType() {
            return dicType;
        }

        public void setDicType(int dicType) {
            this.dicType = dicType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Boolean getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(Boolean selected) {
            isSelected = selected;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }
    }

}
