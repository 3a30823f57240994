/*
 * Models one car series for the specification picker: brand details, series names and a list of
 * selectors. Each ViewCarSelector groups engine entries under a category name, and each
 * CarEngineSelector holds an engine label followed by its car variants. CarEngineSelector presents
 * those as one flat list for display, with position 0 as the engine header and positions from 1
 * onward as variants, which is why its item count and lookups all shift by one. Gson fills fields
 * from the SerializedName keys, including the fields declared below the accessors.
 */
package com.cyderix.newcar.car.calculator.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Car {

    @SerializedName("brandName")
    private String mBrandsName;
    @SerializedName("brandLogo")
    private String mBrandLogo;

    public String getBrandLogo() {
        return mBrandLogo;
    }

    public int getBrandsId() {
        return mBrandsId;
    }

    public String getBrandsName() {
        return mBrandsName;
    }

    public String getCarSerialName() {
        return carSerialName;
    }

    public ArrayList<ViewCarSelector> getViewCarSelectorList() {
        return mViewCarSelectorList;
    }
    public String getmCarSerialShowName() {
        return mCarSerialShowName;
    }

    public void setBrandLogo(String mBrandLogo) {
        this.mBrandLogo = mBrandLogo;
    }

    public void setBrandsId(int mBrandsId) {
        this.mBrandsId = mBrandsId;
    }

    public void setBrandsName(String mBrandsName) {
        this.mBrandsName = mBrandsName;
    }

    public void setCarSerialName(String carSerialName) {
        this.carSerialName = carSerialName;
    }

    public void setViewCarSelectorList(ArrayList<ViewCarSelector> mViewCarSelectorList) {
        this.mViewCarSelectorList = mViewCarSelectorList;
    }

    public void setmCarSerialShowName(String mCarSerialShowName) {
        this.mCarSerialShowName = mCarSerialShowName;
    }

    /**
     * brandId is read as an int, so Gson fails to parse the response if this value is not numeric.
     */
    @SerializedName("brandId")
    private int mBrandsId;
    @SerializedName("carSerialName")
    private String carSerialName;
    @SerializedName("carSerialShowName")
    private String mCarSerialShowName;
    /**
     * Lists here and in the nested selectors are null when their key is missing. getItem,
     * getItemCount and getCarContent use categoryCollectionList without a check, so they need it
     * to be present.
     */
    @SerializedName("viewCarSelectorList")
    private ArrayList<ViewCarSelector> mViewCarSelectorList;


    public class ViewCarSelector {
        @SerializedName("categoryName")
        private String mCategoryName;
        @SerializedName("carEngineSelectorList")
        private ArrayList<CarEngineSelector> carEngineSelectorList;

        public ArrayList<CarEngineSelector> getCarEngineSelectorList() {
            return carEngineSelectorList;
        }

        public String getCategoryName() {
            return mCategoryName;
        }

        public void setCarEngineSelectorList(ArrayList<CarEngineSelector> carEngineSelectorList) {
            this.carEngineSelectorList = carEngineSelectorList;
        }

        public void setCategoryName(String mCategoryName) {
            this.mCategoryName = mCategoryName;
        }

        public class CarEngineSelector {
            @SerializedName("engineNo")
            private String engineNo;
            @SerializedName("categoryCollectionList")
            private ArrayList<CategoryCollection> categoryCollectionList;

            /**
             * Maps a flat display position to a variant: position 1 returns element 0, so the
             * caller must pass a value from 1 up to the variant count, and never the header
             * position 0.
             */
            public CategoryCollection getCarContent(int position) {
                return categoryCollectionList.get(position - 1);
            }

            public ArrayList<CategoryCollection> getCategoryCollectionList() {
                return categoryCollectionList;
            }

            public String getEngineNo() {
                return engineNo;
            }

            // position 0 is the engine header; later positions are comma-joined car entries
            public String getItem(int position) {
                if (position == 0) {
                    return engineNo;
                }
                // Joins five fields with commas in the order name, price, gearBox, puidancePrice,
                // id, so a variant named A with price 10, gear AT, puidancePrice 12 and id 7 gives
                // A,10,AT,12,7. A null field shows up as the text null, and a comma inside a field
                // shifts the columns for any code that splits this string.
                return categoryCollectionList.get(position - 1).getName() + "," + categoryCollectionList.get(position - 1).getPrice() + "," + categoryCollectionList.get(position - 1).getGearBox() + "," + categoryCollectionList.get(position - 1).getPuidancePrice() + "," + categoryCollectionList.get(position - 1).getId();
            }

            public int getItemCount() {
                // Adds one for the engine header row, so two variants give a count of 3, covering
                // positions 0, 1 and 2.
                return categoryCollectionList.size() + 1;
            }

            public void setCategoryCollectionList(ArrayList<CategoryCollection> categoryCollectionList) {
                this.categoryCollectionList = categoryCollectionList;
            }

            public void setEngineNo(String engineNo) {
                this.engineNo = engineNo;
            }

            /**
             * The price and puidancePrice stay strings as received, and id is the only numeric
             * field.
             */
            public class CategoryCollection {
                @SerializedName("gearBox")
                private String gearBox;
                @SerializedName("id")
                private int id;
                @SerializedName("name")
                private String name;
                @SerializedName("spell")
                private String spell;
                @SerializedName("price")
                private String price;
                @SerializedName("puidancePrice")
                private String puidancePrice;

                public String getGearBox() {
                    return gearBox;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public String getPuidancePrice() {
                    return puidancePrice;
                }

                public void setGearBox(String gearBox) {
                    this.gearBox = gearBox;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setPuidancePrice(String puidancePrice) {
                    this.puidancePrice = puidancePrice;
                }
            }
        }
    }
}
