/*
 * Gson mapping for a configuration response: BaseHttpResult wraps a ConfigInfoObj of plain strings
 * read through getters and setters. Several fields have names unlike their JSON keys, so the
 * annotation, not the field name, decides which key fills them; the secretary key fills mInitBndk
 * and the lease key fills mSuixinzu. Any key missing from the response leaves its field null.
 */
package com.cyderix.newcar.module.main.main_splash.data;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.main.base.BaseHttpResult;

public class ConfigInfoModel extends BaseHttpResult<ConfigInfoModel.ConfigInfoObj> {

    public static class ConfigInfoObj {

        @SerializedName("domain")
        private String mDomain;
        @SerializedName("secretary")
        private String mInitBndk;
        @SerializedName("lease")
        private String mSuixinzu;
        @SerializedName("appchannel")
        private String mAppChannel;
        /**
         * With no SerializedName, Gson matches this field by its own name, mYiXinTyd, unless the
         * Gson instance uses another naming policy.
         */
        private String mYiXinTyd;
        @SerializedName("leaseGuide")
        private String leaseGuide;
        @SerializedName("secretaryGuide")
        private String secretaryGuide;
        @SerializedName("leaseTab")
        private String leaseTab;

        public String getDomain() {
            return mDomain;
        }

        public String getLeaseGuide() {
            return leaseGuide;
        }

        public String getLeaseTab() {
            return leaseTab;
        }

        public String getSecretaryGuide() {
            return secretaryGuide;
        }

        public String getSuixinzu() {
            return mSuixinzu;
        }

        public String getYiXinTyd() {
            return mYiXinTyd;
        }

        /**
         * These accessor names keep the m prefix, unlike the others, so callers use getmAppChannel
         * and getmInitBndk.
         */
        public String getmAppChannel() {
            return mAppChannel;
        }

        public String getmInitBndk() {
            return mInitBndk;
        }

        public void setDomain(String domain) {
            mDomain = domain;
        }

        public void setLeaseGuide(String leaseGuide) {
            this.leaseGuide = leaseGuide;
        }

        public void setLeaseTab(String leaseTab) {
            this.leaseTab = leaseTab;
        }

        public void setSecretaryGuide(String secretaryGuide) {
            this.secretaryGuide = secretaryGuide;
        }

        public void setSuixinzu(String suixinzu) {
            mSuixinzu = suixinzu;
        }

        public void setYiXinTyd(String yiXinTyd) {
            mYiXinTyd = yiXinTyd;
        }

        public void setmAppChannel(String appChannel) {
            mAppChannel = appChannel;
        }

        public void setmInitBndk(String initBndk) {
            mInitBndk = initBndk;
        }
    }

}
