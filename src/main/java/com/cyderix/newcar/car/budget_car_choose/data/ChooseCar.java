/*
 * Gson model of the brand-selection reply. Brands are grouped under first-letter categories, and a
 * separate hot-brand list sits beside them. Each letter brand implements Groupable, so a grouped
 * list can read its category through getGroupName. ChooseCarModel later flattens the categories
 * and overwrites that group name with the enclosing category's name. Hot brands carry only an id,
 * a name and a logo.
 */
package com.cyderix.newcar.car.budget_car_choose.data;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.main.data.Groupable;

import java.util.List;

/**
 * 选择车的数据
 */

public class ChooseCar {

    /**
     * 根据首字母显示品牌信息
     */
    @SerializedName("firstLetterbrandlist")
    private List<FirstLetterBrand> firstLetterBrand;

    /**
     * 热门品牌信息
     */
    @SerializedName("reccarmasterbrandlist")
    private List<HotCarBrand> hotCarBrand;

    /**
     * Null when the reply has no firstLetterbrandlist key, because Gson leaves absent fields
     * unset; ChooseCarModel iterates this list without a null check.
     */
    public List<FirstLetterBrand> getFirstLetterBrand() {
        return firstLetterBrand;
    }

    /**
     * Null when the reply has no reccarmasterbrandlist key, because Gson leaves absent fields
     * unset.
     */
    public List<HotCarBrand> getHotCarBrand() {
        return hotCarBrand;
    }

    public void setFirstLetterBrand(List<ChooseCar.FirstLetterBrand> firstLetterBrand) {
        this.firstLetterBrand = firstLetterBrand;
    }

    public void setHotCarBrand(List<HotCarBrand> hotCarBrand) {
        this.hotCarBrand = hotCarBrand;
    }

    /**
     * 根据首字母显示的汽车品牌信息
     */
    public class FirstLetterBrand {

        /**
         * 分类名称
         */
        @SerializedName("categoryName")
        private String categoryName;

        /**
         * 品牌集合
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

        /**
         * One brand inside a letter category. Its own categoryName key is parsed into groupName,
         * but ChooseCarModel.setNewLetterBrandList replaces that value with the parent category's
         * name, so the parent value is what callers see after flattening.
         */
        public class LetterBrand implements Groupable {

            @SerializedName("categoryName")
            private String groupName;

            @SerializedName("id")
            private int id;

            @SerializedName("imgUrl")
            private String imgUrl;

            @SerializedName("name")
            private String name;

            @SerializedName("otherData")
            private String otherData;

            /**
             * The price stays the raw string from the reply; this class does no numeric
             * conversion.
             */
            @SerializedName("price")
            private String price;

            @SerializedName("spell")
            private String spell;

            /**
             * Satisfies Groupable by returning the parsed category name before flattening, and the
             * parent category's name after it.
             */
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

            /**
             * ChooseCarModel calls this for every brand, so grouping follows the parent category.
             */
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
     * 热门汽车品牌
     */
    public class HotCarBrand {

        /**
         * The generic JSON keys id, name and logo are mapped onto field names specific to hot
         * brands.
         */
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
