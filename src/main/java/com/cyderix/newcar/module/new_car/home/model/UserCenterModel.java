/*
 * Describes the user-center HTTP response. BaseHttpResult carries a UserCenterObj as its payload,
 * and Gson fills that object from the keys HasQualification, IsLogin and Tool. Each element of the
 * Tool array becomes a ToolBean holding an icon, a name, a link and a weight.
 */
package com.cyderix.newcar.module.new_car.home.model;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.main.base.BaseHttpResult;

import java.util.List;

public class UserCenterModel extends BaseHttpResult<UserCenterModel.UserCenterObj> {

    /**
     * Payload object. If a boolean key is absent it stays false, and if the Tool key is absent the
     * list stays null.
     */
    public static class UserCenterObj {

        @SerializedName("HasQualification")
        private boolean mHasQualification;
        @SerializedName("IsLogin")
        private boolean mIsLogin;
        /**
         * The list is kept in JSON array order; nothing here sorts it by weight.
         */
        @SerializedName("Tool")
        private List<ToolBean> mToolBeanList;

        public boolean getHasQualification() {
            return mHasQualification;
        }

        public boolean getIsLogin() {
            return mIsLogin;
        }

        public List<ToolBean> getToolBeanList() {
            return mToolBeanList;
        }

        public void setHasQualification(boolean hasQualification) {
            mHasQualification = hasQualification;
        }

        public void setIsLogin(boolean isLogin) {
            mIsLogin = isLogin;
        }

        public void setToolBeanList(List<ToolBean> toolBeanList) {
            mToolBeanList = toolBeanList;
        }
    }

    public static class ToolBean {

        @SerializedName("ToolIcon")
        private String mToolIcon;
        @SerializedName("ToolName")
        private String mToolName;
        @SerializedName("UrlLink")
        private String mUrlLink;
        /**
         * A missing or null Weight leaves the int at 0.
         */
        @SerializedName("Weight")
        private int mWeight;

        public String getToolIcon() {
            return mToolIcon;
        }

        public String getToolName() {
            return mToolName;
        }

        public String getUrlLink() {
            return mUrlLink;
        }

        public int getWeight() {
            return mWeight;
        }

        public void setToolIcon(String toolIcon) {
            mToolIcon = toolIcon;
        }

        public void setToolName(String toolName) {
            mToolName = toolName;
        }

        public void setUrlLink(String urlLink) {
            mUrlLink = urlLink;
        }

        public void setWeight(int weight) {
            mWeight = weight;
        }
    }
}
