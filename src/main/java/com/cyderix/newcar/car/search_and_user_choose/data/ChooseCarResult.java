/*
 * Holds the reply of the filter-search endpoint, which Gson fills from PascalCase JSON keys. One
 * reply carries two things: a Sort block that describes the filter options, and a list of matching
 * series rows for the current page. The contract's view takes these lists directly, rows as
 * SelectTitleCar and filter options as Sort.ChooseTitle. All nested classes are non-static inner
 * classes and hold plain values only, with no logic.
 */
package com.cyderix.newcar.car.search_and_user_choose.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChooseCarResult {

    /**
     * Null when the reply has no Sort key; the term list inside may also be null.
     */
    @SerializedName("Sort")
    private Sort sort;

    /**
     * One page of result rows. It is null rather than empty when the key is absent, so check it
     * before iterating.
     */
    @SerializedName("ViewCarSelectorItemModel")
    private List<SelectTitleCar> viewCarSelectorItemModel;

    public Sort getSort() {
        return sort;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    public List<SelectTitleCar> getViewCarSelectorItemModel() {
        return viewCarSelectorItemModel;
    }

    public void setViewCarSelectorItemModel(List<SelectTitleCar> viewCarSelectorItemModel) {
        this.viewCarSelectorItemModel = viewCarSelectorItemModel;
    }

    /**
     * One series row in the result list; Id is the only numeric field.
     */
    public class SelectTitleCar {
        @SerializedName("ImgUrl")
        private String imgUrl;

        @SerializedName("Name")
        private String name;

        /**
         * Price and MonthlyPay stay Strings, so they hold display text as sent and are never
         * parsed into numbers here.
         */
        @SerializedName("Price")
        private String price;

        @SerializedName("Id")
        private int id;

        @SerializedName("MonthlyPay")
        private String monthlyPay;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getId() {
            return id;
        }

        public String getMonthlyPay() {
            return monthlyPay;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMonthlyPay(String monthlyPay) {
            this.monthlyPay = monthlyPay;
        }
    }

    /**
     * Describes one filter module: its id, its name and the terms a user can pick.
     */
    public class Sort {
        @SerializedName("ModuleId")
        private int moduleId;

        /**
         * Unlike the other fields, this has a getter but no setter, so it is only filled by
         * deserialization.
         */
        @SerializedName("TermList")
        private List<ChooseTitle> termList;

        @SerializedName("ModuleName")
        private String moduleName;

        public int getModuleId() {
            return moduleId;
        }

        public List<ChooseTitle> getTermList() {
            return termList;
        }

        public String getModuleName() {
            return moduleName;
        }

        /**
         * One selectable term in the module.
         */
        public class ChooseTitle {
            /**
             * Range is a String here, while QuotationCarBrand.TermList reads the same key as a
             * list of integers, so the two are not interchangeable.
             */
            @SerializedName("Range")
            private String range;

            @SerializedName("ShowName")
            private String showName;

            @SerializedName("TermId")
            private int termId;

            @SerializedName("TermName")
            private String termName;

            public String getRange() {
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

            public void setRange(String range) {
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

}
