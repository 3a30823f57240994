/*
 * Gson model of the user center response: profile fields, page links, identity and qualification
 * flags, order count and a nested Privilege list that PrivilegeListAdapter renders. Each field
 * takes its JSON key from @SerializedName, so Java field names can differ from the keys without
 * changing parsing. The class only holds values through getters and setters and performs no
 * checks.
 */
package com.cyderix.newcar.module.user.user_mine_home.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 个人中心数据类
 */
public class UserCenter {

    /**
     * 用户头像
     */
    @SerializedName(value = "photo")
    private String photo;

    /**
     * 用户呢称
     */
    @SerializedName(value = "userName")
    private String userName;

    /**
     * 手机号码
     */
    @SerializedName(value = "mobile")
    private String mobile;
    /**
     * 我的淘车卡地址
     */
    @SerializedName(value = "myCardUrl")
    private String myCardUrl;
    /**
     * 是否有身份证认证
     */
    @SerializedName(value = "hasIdentify")
    private boolean mHasIdentify;

    /**
     * 车贷订单页面地址
     */
    @SerializedName(value = "cheDaiOrderUrl")
    private String CheDaiOrderUrl;

    /**
     * 是否有申请资格
     */
    @SerializedName(value = "hasQualification")
    private int mHasQualification;

    /**
     * 权限列表
     */
    @SerializedName(value = "myPrivileges")
    private List<Privilege> privileges;



    /**
     * 订单数
     */
    @SerializedName(value = "orderCount")
    private int mOrderCount;

    /**
     * Returns the value of the cheDaiOrderUrl key, held in a field whose name starts with a
     * capital letter.
     */
    public String getCheDaiOrderUrl() {
        return CheDaiOrderUrl;
    }

    /**
     * When the hasIdentify key is missing, Gson leaves the field at the boolean default false.
     */
    public boolean getHasIdentify() {
        return mHasIdentify;
    }

    /**
     * Kept as an int from the hasQualification key rather than a boolean; a missing key leaves 0.
     */
    public int getHasQualification() {
        return mHasQualification;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMyCardUrl() {
        return myCardUrl;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Null when the myPrivileges key is absent; PrivilegeListAdapter treats a null list as zero
     * rows.
     */
    public List<Privilege> getPrivileges() {
        return privileges;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The getter and setter names keep the field's m prefix; the value comes from the orderCount
     * key.
     */
    public int getmOrderCount() {
        return mOrderCount;
    }

    /**
     * Assigns the capitalized field directly, since the parameter name differs by case and needs
     * no this qualifier.
     */
    public void setCheDaiOrderUrl(String cheDaiOrderUrl) {
        CheDaiOrderUrl = cheDaiOrderUrl;
    }

    public void setHasIdentify(boolean mHasIdentify) {
        this.mHasIdentify = mHasIdentify;
    }

    public void setHasQualification(int mHasQualification) {
        this.mHasQualification = mHasQualification;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMyCardUrl(String myCardUrl) {
        this.myCardUrl = myCardUrl;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrivileges(List<Privilege> privileges) {
        this.privileges = privileges;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setmOrderCount(int mOrderCount) {
        this.mOrderCount = mOrderCount;
    }

    /**
     * One entry of the myPrivileges array; PrivilegeListAdapter fills a row from its icon, title,
     * mark, description, cost and button text.
     */
    public static class Privilege{
        /**
         * 权限的id
         */
        @SerializedName(value = "id")
        private String mId;
        /**
         * 图标
         */
        @SerializedName(value = "icon")
        private String mIcon;

        /**
         * 标题
         */
        @SerializedName(value = "title")
        private String mTitle;

        /**
         * 标志 ，如:火爆送礼
         */
        @SerializedName(value = "mark")
        private String mMark;

        /**
         * 描述
         */
        @SerializedName(value = "description")
        private String mDescription;

        /**
         * 费用
         */
        @SerializedName(value = "cost")
        private String mConst;

        /**
         * 权重
         */
        @SerializedName(value = "weight")
        private int mWeight;

        /**
         * 跳转链接
         */
        @SerializedName(value = "urlLink")
        private String mUrlLink;

        /**
         * 按钮文字
         */
        @SerializedName(value = "buttonTxt")
        private String mButtonTxt;

        public String getButtonTxt() {
            return mButtonTxt;
        }

        /**
         * Returns the value of the cost key; the getter and setter are named Const after the
         * field.
         */
        public String getConst() {
            return mConst;
        }

        public String getDescription() {
            return mDescription;
        }

        public String getIcon() {
            return mIcon;
        }

        public String getId() {
            return mId;
        }

        /**
         * PrivilegeListAdapter shows the mark view only when this is non-empty.
         */
        public String getMark() {
            return mMark;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getUrlLink() {
            return mUrlLink;
        }

        public int getWeight() {
            return mWeight;
        }

        public void setButtonTxt(String mButtonTxt) {
            this.mButtonTxt = mButtonTxt;
        }

        public void setConst(String mConst) {
            this.mConst = mConst;
        }

        public void setDescription(String mDescription) {
            this.mDescription = mDescription;
        }

        public void setIcon(String mIcon) {
            this.mIcon = mIcon;
        }

        public void setId(String mId) {
            this.mId = mId;
        }

        public void setMark(String mMark) {
            this.mMark = mMark;
        }

        public void setTitle(String mTitle) {
            this.mTitle = mTitle;
        }

        public void setUrlLink(String mUrlLink) {
            this.mUrlLink = mUrlLink;
        }

        public void setWeight(int mWeight) {
            this.mWeight = mWeight;
        }
    }


}
