/*
 * One entry of the home dynamic list, mapped by Gson from keys of the same names: a title, two
 * URLs, a numeric tag id and an on/off tag switch. Absent keys leave the strings null, tagId 0 and
 * tagSwitch false.
 */
package com.cyderix.newcar.module.main.main_splash.data;

import com.google.gson.annotations.SerializedName;

public class HomeDynamic {
    @SerializedName("likeUrl")
    private String likeUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("resUrl")
    private String resUrl;
    @SerializedName("tagId")
    private int tagId;
    @SerializedName("tagSwitch")
    private boolean tagSwitch;

    public String getLikeUrl() {
        return likeUrl;
    }

    public String getResUrl() {
        return resUrl;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTagSwitch() {
        return tagSwitch;
    }

    public void setLikeUrl(String likeUrl) {
        this.likeUrl = likeUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagSwitch(boolean tagSwitch) {
        this.tagSwitch = tagSwitch;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
