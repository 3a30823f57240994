/*
 * Models the coupon payload that Gson parses: a top-level viewCardInfos array becomes a list of
 * ViewCardInfosBean. Each item is one card with its counts and value, several int codes paired
 * with display text, and two flags for whether it was taken and whether it needs activation.
 * Getters and setters only copy fields in and out, so any meaning of the int codes rests with the
 * code that reads them.
 */
package com.cyderix.newcar.module.new_car.product_details.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * When the JSON has no viewCardInfos key the list stays null rather than empty, so readers of
 * getViewCardInfos must handle null.
 */
public class CouponInfo {

    @SerializedName("viewCardInfos")
    private List<ViewCardInfosBean> viewCardInfos;

    /**
     * @return List<ViewCardInfosBean>
     */
    public List<ViewCardInfosBean> getViewCardInfos() {
        // Returns the stored list object itself, so changes a caller makes to it show up in this
        // instance.
        return viewCardInfos;
    }

    /**
     * setViewCardInfos
     *
     * @param viewCardInfos viewCardInfos
     */
    public void setViewCardInfos(List<ViewCardInfosBean> viewCardInfos) {
        // Stores the given reference, not a copy; a null argument is kept as null.
        this.viewCardInfos = viewCardInfos;
    }

    /**
     * Static, so instances can be created with no enclosing CouponInfo object.
     */
    public static class ViewCardInfosBean {
        /**
         * activateChannel : 0
         * activateChannelText :
         * cardNum : 1
         * cardType : 1
         * cardTypeText : 免费购车优惠卡
         * cardValue : 2000
         * couponWay : 1
         * couponWayText : 现金抵用
         * description :
         * dispalyText :
         * id : 70
         * isGeted : true
         * isNeedActivate : false
         * obtainChannel : 0
         * obtainChannelText :
         * title : 免费购车，还有礼品拿
         * usedCardNum : 0
         */

        @SerializedName("activateChannel")
        private int activateChannel;
        /**
         * Several int fields come paired with a text field, such as activateChannel with
         * activateChannelText. Each is parsed from its own key, and nothing here keeps the code
         * and its text in step.
         */
        @SerializedName("activateChannelText")
        private String activateChannelText;
        @SerializedName("cardNum")
        private int cardNum;
        @SerializedName("cardType")
        private int cardType;
        @SerializedName("cardTypeText")
        private String cardTypeText;
        /**
         * Parsed as int, so a JSON number with a fractional part fails Gson's int conversion
         * instead of being rounded; the sample above shows a whole number.
         */
        @SerializedName("cardValue")
        private int cardValue;
        @SerializedName("couponWay")
        private int couponWay;
        @SerializedName("couponWayText")
        private String couponWayText;
        @SerializedName("description")
        private String description;
        /**
         * The annotation string must match the JSON key letter for letter. The getter and setter
         * names follow the field, so renaming the field or its accessors does not change which key
         * is parsed.
         */
        @SerializedName("dispalyText")
        private String dispalyText;
        @SerializedName("id")
        private int id;
        /**
         * The field keeps the is prefix while the annotation ties it to the isGeted key. A missing
         * key leaves it false.
         */
        @SerializedName("isGeted")
        private boolean isGeted;
        /**
         * A missing isNeedActivate key leaves this false, the Java default for boolean.
         */
        @SerializedName("isNeedActivate")
        private boolean isNeedActivate;
        @SerializedName("obtainChannel")
        private int obtainChannel;
        @SerializedName("obtainChannelText")
        private String obtainChannelText;
        @SerializedName("title")
        private String title;
        /**
         * Parsed independently of cardNum. In the sample above cardNum is 1 and usedCardNum is 0,
         * and no method here relates the two.
         */
        @SerializedName("usedCardNum")
        private int usedCardNum;

        /**
         * @return int
         */
        public int getActivateChannel() {
            return activateChannel;
        }

        /**
         * @return String
         */
        public String getActivateChannelText() {
            return activateChannelText;
        }

        /**
         * @return int
         */
        public int getCardNum() {
            return cardNum;
        }

        /**
         * @return int
         */
        public int getCardType() {
            return cardType;
        }

        /**
         * @return String
         */
        public String getCardTypeText() {
            return cardTypeText;
        }

        /**
         * @return int
         */
        public int getCardValue() {
            return cardValue;
        }

        /**
         * @return int
         */
        public int getCouponWay() {
            return couponWay;
        }

        /**
         * @return String
         */
        public String getCouponWayText() {
            return couponWayText;
        }

        /**
         * @return String
         */
        public String getDescription() {
            return description;
        }

        /**
         * @return String
         */
        public String getDispalyText() {
            return dispalyText;
        }

        /**
         * @return int
         */
        public int getId() {
            return id;
        }

        /**
         * @return int
         */
        public int getObtainChannel() {
            return obtainChannel;
        }

        /**
         * @return String
         */
        public String getObtainChannelText() {
            return obtainChannelText;
        }

        /**
         * @return String
         */
        public String getTitle() {
            return title;
        }

        /**
         * @return int
         */
        public int getUsedCardNum() {
            return usedCardNum;
        }

        /**
         * @return boolean
         */
        public boolean isGeted() {
            // Named isGeted rather than getIsGeted, so bean introspection that looks for
            // is-prefixed boolean getters sees a property named geted.
            return isGeted;
        }

        /**
         * @return boolean
         */
        public boolean isNeedActivate() {
            return isNeedActivate;
        }

        /**
         * @param activateChannel activateChannel
         */
        public void setActivateChannel(int activateChannel) {
            this.activateChannel = activateChannel;
        }

        /**
         * @param activateChannelText activateChannelText
         */
        public void setActivateChannelText(String activateChannelText) {
            this.activateChannelText = activateChannelText;
        }

        /**
         * @param cardNum cardNum
         */
        public void setCardNum(int cardNum) {
            this.cardNum = cardNum;
        }

        /**
         * @param cardType cardType
         */
        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        /**
         * @param cardTypeText cardTypeText
         */
        public void setCardTypeText(String cardTypeText) {
            this.cardTypeText = cardTypeText;
        }

        /**
         * @param cardValue cardValue
         */
        public void setCardValue(int cardValue) {
            this.cardValue = cardValue;
        }

        /**
         * @param couponWay couponWay
         */
        public void setCouponWay(int couponWay) {
            this.couponWay = couponWay;
        }

        /**
         * @param couponWayText couponWayText
         */
        public void setCouponWayText(String couponWayText) {
            this.couponWayText = couponWayText;
        }

        /**
         * @param description description
         */
        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * @param dispalyText dispalyText
         */
        public void setDispalyText(String dispalyText) {
            this.dispalyText = dispalyText;
        }

        /**
         * @param geted geted
         */
        public void setGeted(boolean geted) {
            // Assigns without a this. qualifier because the parameter is named geted and does not
            // shadow the field isGeted.
            isGeted = geted;
        }

        /**
         * @param id id
         */
        public void setId(int id) {
            this.id = id;
        }

        /**
         * @param needActivate needActivate
         */
        public void setNeedActivate(boolean needActivate) {
            // Same pattern as setGeted: the parameter name differs from the field, so no this.
            // qualifier is needed.
            isNeedActivate = needActivate;
        }

        /**
         * @param obtainChannel obtainChannel
         */
        public void setObtainChannel(int obtainChannel) {
            this.obtainChannel = obtainChannel;
        }

        /**
         * @param obtainChannelText obtainChannelText
         */
        public void setObtainChannelText(String obtainChannelText) {
            this.obtainChannelText = obtainChannelText;
        }

        /**
         * @param title title
         */
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * @param usedCardNum usedCardNum
         */
        public void setUsedCardNum(int usedCardNum) {
            this.usedCardNum = usedCardNum;
        }
    }
}
