/*
 * Gson mapping for the advertisement response: BaseHttpResult wraps an AdvertisingObj whose AdInfo
 * key holds one AdvertisingBean with the image address, type, HrefUrl link, clickable flag and the
 * text shown in the clickable area. The SerializedName keys must match the server's JSON exactly;
 * a key absent from the response leaves the field at its Java default, so strings become null, the
 * type 0 and IsClick false.
 */
package com.cyderix.newcar.module.main.main_splash.data;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.main.base.BaseHttpResult;

public class AdvertisingModel extends BaseHttpResult<AdvertisingModel.AdvertisingObj> {

    public static class AdvertisingObj {

        /**
         * Null when the response has no AdInfo key, so callers must check it before reading the
         * bean.
         */
        @SerializedName("AdInfo")
        private AdvertisingBean mAdvertisingBean;

        public AdvertisingBean getAdvertisingBean() {
            return mAdvertisingBean;
        }

        public void setAdvertisingBean(AdvertisingBean advertisingBean) {
            mAdvertisingBean = advertisingBean;
        }
    }


    public static class AdvertisingBean {

        @SerializedName("ImgUrl")
        private String mImgUrl; //广告图片地址
        @SerializedName("Type")
        private int mType; //广告类型
        @SerializedName("HrefUrl")
        private String mHrefUrl;
        @SerializedName("IsClick")
        private boolean mIsClick;
        @SerializedName("TextView")
        private String mTextView; //在点击区域显示的文字

        public String getHrefUrl() {
            return mHrefUrl;
        }

        public String getImgUrl() {
            return mImgUrl;
        }

        public boolean getIsClick() {
            return mIsClick;
        }

        public String getTextView() {
            return mTextView;
        }

        public int getType() {
            return mType;
        }

        public void setHrefUrl(String hrefUrl) {
            mHrefUrl = hrefUrl;
        }

        public void setImgUrl(String imgUrl) {
            mImgUrl = imgUrl;
        }

        public void setIsClick(boolean isClick) {
            mIsClick = isClick;
        }

        public void setTextView(String textView) {
            mTextView = textView;
        }

        public void setType(int type) {
            mType = type;
        }
    }

}
