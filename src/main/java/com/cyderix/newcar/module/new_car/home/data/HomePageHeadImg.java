/*
 * Carries the header banner entries that the view receives through updateHomePageHeadImg; Gson
 * reads the "adInfo" array into AdInfoBean objects using lower-camel keys.
 */
package com.cyderix.newcar.module.new_car.home.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePageHeadImg {
    /**
     * No initializer, so the list is null when the key is missing.
     */
    @SerializedName("adInfo")
    private List<AdInfoBean> adInfo;

    public List<AdInfoBean> getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(List<AdInfoBean> adInfo) {
        this.adInfo = adInfo;
    }

    public static class AdInfoBean {
        @SerializedName("hrefUrl")
        private String hrefUrl;
        @SerializedName("imgUrl")
        private String imgUrl;
        /**
         * Read through isIsClick and written through setIsClick, both named from the field
         * isClick; a missing key gives false.
         */
        @SerializedName("isClick")
        private boolean isClick;
        @SerializedName("textView")
        private String textView;
        /**
         * An int taken as received; the code here gives its values no meaning, and a missing key
         * yields 0.
         */
        @SerializedName("type")
        private int type;

        public String getHrefUrl() {
            return hrefUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTextView() {
            return textView;
        }

        public int getType() {
            return type;
        }

        public boolean isIsClick() {
            return isClick;
        }

        public void setHrefUrl(String hrefUrl) {
            this.hrefUrl = hrefUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsClick(boolean isClick) {
            this.isClick = isClick;
        }

        public void setTextView(String textView) {
            this.textView = textView;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
