/*
 * Models the hot-car response in three nested levels: the "ViewHotCar" array becomes HotCar
 * sections, each section's "ViewHotCarContentList" becomes HotCarList groups, and each group's
 * "BaseViewHotCarContent" becomes HotCarInfo cars. A section also carries a name, a visibility
 * flag, a row count and a link, and each group carries an int position. Every list field starts as
 * an empty ArrayList when its object is built by a constructor. The nested classes are inner, not
 * static, so each needs an enclosing NewCarProductInfo instance when created by hand.
 */
package com.cyderix.newcar.module.new_car.home.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NewCarProductInfo {
    /** 上方 **/
    public static final int TOP = 0x232;
    /** 下方 **/
    public static final int BOTTOM = 0x233;
    /** 左方 **/
    public static final int LEFT = 0x234;
    /** 右方 **/
    public static final int RIGHT = 0x235;
    /**
     * Despite its name, hotCarList holds HotCar sections, not HotCarInfo cars.
     */
    @SerializedName("ViewHotCar")
    private List<HotCar> hotCarList = new ArrayList<>();

    /**
     * Returns the field itself, so edits through the returned list change this object.
     */
    public List<HotCar> getHotCarList() {
        return hotCarList;
    }

    public void setHotCarList(List<HotCar> hotCarList) {
        this.hotCarList = hotCarList;
    }

    public class HotCarInfo {
        @SerializedName("CarId")
        private int carId;
        @SerializedName("CarPrice")
        private double carPrice;
        /**
         * Kept as text, unlike the numeric CarSerialId beside it.
         */
        @SerializedName("CarSerialAllSpell")
        private String carSerialAllSpell;
        @SerializedName("CarSerialId")
        private int carSerialId;
        @SerializedName("CarSerialImgUrl")
        private String carSerialImgUrl;
        @SerializedName("CarSerialShowName")
        private String carSerialShowName;
        /**
         * Ints such as dealerId and productId default to 0 when their keys are absent.
         */
        @SerializedName("DealerId")
        private int dealerId;
        @SerializedName("Label")
        private String label;
        @SerializedName("ProductId")
        private int productId;
        @SerializedName("Title")
        private String title;

        public int getCarId() {
            return carId;
        }

        public double getCarPrice() {
            return carPrice;
        }

        public String getCarSerialAllSpell() {
            return carSerialAllSpell;
        }

        public int getCarSerialId() {
            return carSerialId;
        }

        public String getCarSerialImgUrl() {
            return carSerialImgUrl;
        }

        public String getCarSerialShowName() {
            return carSerialShowName;
        }

        public int getDealerId() {
            return dealerId;
        }

        public String getLabel() {
            return label;
        }

        public int getProductId() {
            return productId;
        }

        public String getTitle() {
            return title;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public void setCarPrice(double carPrice) {
            this.carPrice = carPrice;
        }

        public void setCarSerialAllSpell(String carSerialAllSpell) {
            this.carSerialAllSpell = carSerialAllSpell;
        }

        public void setCarSerialId(int carSerialId) {
            this.carSerialId = carSerialId;
        }

        public void setCarSerialImgUrl(String carSerialImgUrl) {
            this.carSerialImgUrl = carSerialImgUrl;
        }

        public void setCarSerialShowName(String carSerialShowName) {
            this.carSerialShowName = carSerialShowName;
        }

        public void setDealerId(int dealerId) {
            this.dealerId = dealerId;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    public class HotCar {
        @SerializedName("H5Url")
        private String h5Url;
        @SerializedName("IsShow")
        private boolean isShow;
        @SerializedName("RowCount")
        private int rowCount;
        @SerializedName("SectionName")
        private String sectionName;
        /**
         * The field and its accessors use the name flashSaleInfoList, but the JSON key is
         * "ViewHotCarContentList" and the elements are HotCarList groups.
         */
        @SerializedName("ViewHotCarContentList")
        private List<HotCarList> flashSaleInfoList = new ArrayList<>();

        public List<HotCarList> getFlashSaleInfoList() {
            return flashSaleInfoList;
        }

        public String getH5Url() {
            return h5Url;
        }

        public int getRowCount() {
            return rowCount;
        }

        public String getSectionName() {
            return sectionName;
        }

        /**
         * Getter isShow and setter setShow both work on the field isShow, which is filled from the
         * key "IsShow".
         */
        public boolean isShow() {
            return isShow;
        }

        public void setFlashSaleInfoList(List<HotCarList> flashSaleInfoList) {
            this.flashSaleInfoList = flashSaleInfoList;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public void setRowCount(int rowCount) {
            this.rowCount = rowCount;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        /**
         * Assigns without "this." because the parameter is named show, so it does not shadow the
         * field isShow.
         */
        public void setShow(boolean show) {
            isShow = show;
        }

    }

    public class HotCarList {
        /**
         * The accessors are named getHotCarInfoContent and setHotCarInfoContent, and the setter's
         * parameter is called flashSaleInfoList, yet both act on this field.
         */
        @SerializedName("BaseViewHotCarContent")
        private List<HotCarInfo> hotCarContent = new ArrayList<>();
        /**
         * An int taken as received; a missing key gives 0.
         */
        @SerializedName("Position")
        private int position;

        public List<HotCarInfo> getHotCarInfoContent() {
            return hotCarContent;
        }

        public int getPosition() {
            return position;
        }

        public void setHotCarInfoContent(List<HotCarInfo> flashSaleInfoList) {
            this.hotCarContent = flashSaleInfoList;
        }

        public void setPosition(int position) {
            this.position = position;
        }

    }
}
