/*
 * Gson-mapped brand and car-series data, with a list of groups, each made of a category name and
 * the cars under it. Each group presents itself as a flat list for an adapter. Position 0 is the
 * group's categoryName header, and positions 1 to n map to collectionList entries at index
 * position - 1. getItemCount, getItem and getAgence all rely on this one-row offset.
 */
package com.cyderix.newcar.module.new_car.product_details.data;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.common.utils.ArrayUtils;

import java.util.List;

public class ProductAgence {
    @SerializedName("brandId")
    private int brandId;
    @SerializedName("brandName")
    private String brandName;
    @SerializedName("carSerialName")
    private String carSerialName;
    @SerializedName("titlePar")
    private String titlePar;
    @SerializedName("brandLogo")
    private String brandLogo;
    @SerializedName("carSerialShowName")
    private String carSerialShowName;
    @SerializedName("carSelectorList")
    private List<CarSelectorListBean> carSelectorList;


    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public List<CarSelectorListBean> getCarSelectorList() {
        return carSelectorList;
    }

    public void setCarSelectorList(List<CarSelectorListBean> carSelectorList) {
        this.carSelectorList = carSelectorList;
    }

    public String getCarSerialName() {
        return carSerialName;
    }

    public void setCarSerialName(String carSerialName) {
        this.carSerialName = carSerialName;
    }

    public String getCarSerialShowName() {
        return carSerialShowName;
    }

    public void setCarSerialShowName(String carSerialShowName) {
        this.carSerialShowName = carSerialShowName;
    }

    public String getTitlePar() {
        return titlePar;
    }

    public void setTitlePar(String titlePar) {
        this.titlePar = titlePar;
    }

    /**
     * A static nested class, so Gson and other code can create it without an enclosing
     * ProductAgence.
     */
    public static class CarSelectorListBean {
        @SerializedName("categoryName")
        private String categoryName;
        @SerializedName("collectionList")
        private List<CollectionListBean> collectionList;

        /**
         * Returns the car shown at a flat-list position, or null for the header row and for
         * positions past the end. For example, with three cars, getAgence(3) returns
         * collectionList.get(2), while getAgence(0) and getAgence(4) both return null.
         */
        public CollectionListBean getAgence(int index) {
            if (ArrayUtils.isEmpty(collectionList))
                return null;
            // The check index - 1 < size is the same as index <= size, which keeps get(index - 1)
            // in range.
            if (index > 0 && collectionList.size() > index - 1)
                return collectionList.get(index - 1);
            return null;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<CollectionListBean> getCollectionList() {
            return collectionList;
        }

        public void setCollectionList(List<CollectionListBean> collectionList) {
            this.collectionList = collectionList;
        }

        /**
         * Adds one row for the category header, so three cars give 4. It calls size() directly, so
         * collectionList must be non-null here, or a NullPointerException is thrown.
         */
        public int getItemCount() {
            return (collectionList.size() + 1);
        }

        /**
         * Uses the same offset as getAgence, but with no range check. A position above the car
         * count makes List.get throw, so callers must stay below getItemCount().
         */
        public String getItem(int position) {
            if (position == 0) {
                return categoryName;
            } else {
                // Joins name, price and id with commas; a car named "A" priced "10.5" with id 7
                // becomes "A,10.5,7". A comma inside the name or price would make this string
                // ambiguous to split.
                return collectionList.get(position - 1).getName() + "," + collectionList.get(position - 1).getPrice() + ","
                        + String.valueOf(collectionList.get(position - 1).getId());
            }
        }


        /**
         * One selectable car within a category; the price is kept as the raw string from the
         * response.
         */
        public static class CollectionListBean {
            /**
             * The int id is what getItem appends after name and price through String.valueOf.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("price")
            private String price;
            @SerializedName("name")
            private String name;
            @SerializedName("spell")
            private String spell;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSpell() {
                return spell;
            }

            public void setSpell(String spell) {
                this.spell = spell;
            }
        }
    }
}
