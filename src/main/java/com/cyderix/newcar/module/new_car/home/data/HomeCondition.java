/*
 * Models the filter-condition response: a list of modules, each holding its selectable terms,
 * alongside a list of brand entries; Gson fills it and the view gets it through
 * updateHomeCondition. The nesting runs HomeCondition to ConditionInfoBean to TermListBean, with
 * SaleBreadBean beside the modules, and every nested class is static so it can be instantiated on
 * its own. No list has an initializer, so any absent key leaves null rather than an empty list.
 */
package com.cyderix.newcar.module.new_car.home.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeCondition {
    @SerializedName("conditionInfo")
    private List<ConditionInfoBean> conditionInfo;
    @SerializedName("saleBread")
    private List<SaleBreadBean> saleBread;

    public List<ConditionInfoBean> getConditionInfo() {
        return conditionInfo;
    }

    public List<SaleBreadBean> getSaleBread() {
        return saleBread;
    }

    public void setConditionInfo(List<ConditionInfoBean> conditionInfo) {
        this.conditionInfo = conditionInfo;
    }

    public void setSaleBread(List<SaleBreadBean> saleBread) {
        this.saleBread = saleBread;
    }

    /**
     * One module groups its terms under a numeric moduleId and a display moduleName.
     */
    public static class ConditionInfoBean {
        @SerializedName("moduleId")
        private int moduleId;
        @SerializedName("moduleName")
        private String moduleName;
        @SerializedName("termList")
        private List<TermListBean> termList;

        public int getModuleId() {
            return moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public List<TermListBean> getTermList() {
            return termList;
        }

        public void setModuleId(int moduleId) {
            this.moduleId = moduleId;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setTermList(List<TermListBean> termList) {
            this.termList = termList;
        }

        public static class TermListBean {
            /**
             * Parsed from a JSON array of integers; nothing here fixes its length or order, so a
             * reader that expects two bounds must check the size first, for example [10, 20] has
             * size 2 while [] has none.
             */
            @SerializedName("range")
            private List<Integer> range;
            /**
             * showName and termName come from separate keys; which one is displayed is left to the
             * consumer.
             */
            @SerializedName("showName")
            private String showName;
            @SerializedName("termId")
            private int termId;
            @SerializedName("termName")
            private String termName;

            public List<Integer> getRange() {
                return range;
            }

            public String getShowName() {
                return showName;
            }

            public int getTermId() {
                return termId;
            }

            public String getTermName() {
                return termName;
            }

            public void setRange(List<Integer> range) {
                this.range = range;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public void setTermId(int termId) {
                this.termId = termId;
            }

            public void setTermName(String termName) {
                this.termName = termName;
            }
        }
    }

    /**
     * A brand entry with logo URL, numeric id and name, parsed from each element of the saleBread
     * array.
     */
    public static class SaleBreadBean {
        @SerializedName("logoUrl")
        private String logoUrl;
        @SerializedName("masterBrandId")
        private int masterBrandId;
        @SerializedName("masterBrandName")
        private String masterBrandName;

        public String getLogoUrl() {
            return logoUrl;
        }

        public int getMasterBrandId() {
            return masterBrandId;
        }

        public String getMasterBrandName() {
            return masterBrandName;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setMasterBrandId(int masterBrandId) {
            this.masterBrandId = masterBrandId;
        }

        public void setMasterBrandName(String masterBrandName) {
            this.masterBrandName = masterBrandName;
        }
    }
}
