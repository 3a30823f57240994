/*
 * Gson model for one tool cell under the user info page, with link, name, icon, weight and a
 * feedback flag, each read from its @SerializedName key. ToolsGridViewAdapter reads the name and
 * icon to fill each grid cell.
 */
package com.cyderix.newcar.module.user.user_mine_home.data;

import com.google.gson.annotations.SerializedName;

/**
 * 个人信息页面底部相关工具的实体类
 */
public class UserTools {

    /**
     * 跳转链接
     */
    @SerializedName(value = "urlLink")
    private String mUrlLink;

    /**
     * 标题
     */
    @SerializedName(value = "toolName")
    private String mToolName;

    /**
     * 图标
     */
    @SerializedName(value = "toolIcon")
    private String mToolIcon;

    /**
     * 权重
     */
    @SerializedName(value = "weight")
    private int mWeight;

    /**
     * 1:反馈 ，0 不是反馈
     */
    @SerializedName(value = "signId")
    private int mFeedback;

    /**
     * Reads the signId key, not a key named feedback; a missing key leaves 0.
     */
    public int getFeedback() {
        return mFeedback;
    }

    /**
     * ToolsGridViewAdapter parses this as a URI for the cell icon and skips it when empty.
     */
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

    public void setFeedback(int mFeedback) {
        this.mFeedback = mFeedback;
    }

    public void setToolIcon(String mToolIcon) {
        this.mToolIcon = mToolIcon;
    }

    public void setToolName(String mToolName) {
        this.mToolName = mToolName;
    }

    public void setUrlLink(String mUrlLink) {
        this.mUrlLink = mUrlLink;
    }

    public void setWeight(int mWeight) {
        this.mWeight = mWeight;
    }
}
