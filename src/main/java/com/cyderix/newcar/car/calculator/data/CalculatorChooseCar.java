/*
 * Holds the parsed brand-picker response: a list of letter groups, each carrying its brands, plus
 * a separate list of hot brands. Gson fills the private fields from the keys named in the
 * SerializedName annotations, so the Java field names can differ from the JSON. Each brand in a
 * letter group also carries a group name, which it exposes through the Groupable interface so code
 * written against that interface can read the section a brand belongs to.
 */
package com.cyderix.newcar.car.calculator.data;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.main.data.Groupable;

import java.util.List;

public class CalculatorChooseCar {
    /**
     * Gson matches keys case-sensitively, so a response without this exact key, lowercase b
     * included, leaves the list null.
     */
    @SerializedName("firstLetterbrandlist")
    private List<FirstLetterBrand> firstLetterBrand;
    /**
     * A response without this key leaves the field null rather than holding an empty list.
     */
    @SerializedName("reccarmasterbrandlist")
    private List<HotCarBrand> hotCarBrand;

    public List<FirstLetterBrand> getFirstLetterBrand() {
        return firstLetterBrand;
    }

    public List<HotCarBrand> getHotCarBrand() {
        return hotCarBrand;
    }

    public void setFirstLetterBrand(List<FirstLetterBrand> firstLetterBrand) {
        this.firstLetterBrand = firstLetterBrand;
    }

    public void setHotCarBrand(List<HotCarBrand> hotCarBrand) {
        this.hotCarBrand = hotCarBrand;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * CalculatorChooseCar, and code that builds one by hand needs an outer instance, as in
     * outer.new FirstLetterBrand().
     */
    public class FirstLetterBrand {
        @SerializedName("categoryName")
        private String categoryName;
        /**
         * The brands under one heading arrive under categoryCollection, and the heading itself
         * arrives under categoryName.
         */
        @SerializedName("categoryCollection")
        private List<LetterBrand> letterBrand;

        public String getCategoryName() {
            return categoryName;
        }

        public List<LetterBrand> getLetterBrand() {
            return letterBrand;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setLetterBrand(List<LetterBrand> letterBrand) {
            this.letterBrand = letterBrand;
        }

        public class LetterBrand implements Groupable{
            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;
            @SerializedName("spell")
            private String spell;
            @SerializedName("imgUrl")
            private String imgUrl;
            /**
             * The price stays a string exactly as received, and no number parsing happens here.
             */
            @SerializedName("price")
            private String price;
            @SerializedName("otherData")
            private String otherData;
            /**
             * Reads the JSON key categoryName, the same key the enclosing group uses for its
             * heading, and the Groupable getter returns it; if a brand entry lacks that key,
             * getGroupName returns null.
             */
            @SerializedName("categoryName")
            private String groupName;

            @Override
            public String getGroupName() {
                return groupName;
            }

            public int getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getName() {
                return name;
            }

            public String getOtherData() {
                return otherData;
            }

            public String getPrice() {
                return price;
            }

            public String getSpell() {
                return spell;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOtherData(String otherData) {
                this.otherData = otherData;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSpell(String spell) {
                this.spell = spell;
            }
        }
    }

    /**
     * Field names differ from the JSON keys: id, name and logo map to hotBrandId, hotBrandName and
     * logoImgUri.
     */
    public class HotCarBrand {
        @SerializedName("id")
        private int hotBrandId;
        @SerializedName("name")
        private String hotBrandName;
        @SerializedName("logo")
        private String logoImgUri;

        public int getHotBrandId() {
            return hotBrandId;
        }

        public String getHotBrandName() {
            return hotBrandName;
        }

        public String getLogoImgUri() {
            return logoImgUri;
        }

        public void setHotBrandId(int hotBrandId) {
            this.hotBrandId = hotBrandId;
        }

        public void setHotBrandName(String hotBrandName) {
            this.hotBrandName = hotBrandName;
        }

        public void setLogoImgUri(String logoImgUri) {
            this.logoImgUri = logoImgUri;
        }
    }
}
