/*
 * Extends the brand data in ChooseCar with a Filter block for the brand picker reply. Gson fills
 * both the inherited fields and Filter from the same JSON object. Filter holds a module id, a
 * module name and a list of TermList entries, each with a numeric Range list. The classes only
 * store values.
 */
package com.cyderix.newcar.car.search_and_user_choose.data;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.car.budget_car_choose.data.ChooseCar;

import java.util.List;

/**
 * Because it is a ChooseCar, a Subscriber<ChooseCar> can receive it, which is how
 * QuotationCarBrandHttpMethods hands it on.
 */
public class QuotationCarBrand extends ChooseCar {

    /**
     * Null if the reply has no Filter key; the contract's updateFilterInfo receives it as is.
     */
    @SerializedName("Filter")
    private Filter filter;

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public class Filter {

        @SerializedName("ModuleId")
        private int moduleId;

        @SerializedName("TermList")
        private List<TermList> termList;

        @SerializedName("ModuleName")
        private String moduleName;

        public int getModuleId() {
            return moduleId;
        }

        public List<TermList> getTermList() {
            return termList;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleId(int moduleId) {
            this.moduleId = moduleId;
        }

        public void setTermList(List<TermList> termList) {
            this.termList = termList;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }
    }

    /**
     * A top-level inner class here, not nested inside Filter, though only Filter refers to it.
     */
    public class TermList {

        /**
         * Read as a JSON array of integers, for example [0, 5]; what each bound means is not fixed
         * by this class.
         */
        @SerializedName("Range")
        private List<Integer> range;

        @SerializedName("ShowName")
        private String showName;

        @SerializedName("TermId")
        private int termId;

        @SerializedName("TermName")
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
