/*
 * Holds one search-suggestion entry, filled by Gson from the JSON keys id, name, showname, spell
 * and type, with plain getters and setters.
 */
package com.cyderix.newcar.search.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 搜索关键词联想Bean
 */
public class AssoSearchBean {

    //车款id
    @SerializedName("id")
    private String mId;

    @SerializedName("name")
    private String mName;

    /**
     * Text shown in the suggestion list; for main-brand rows, SearchAssoAdapter puts it into a
     * formatted label.
     */
    @SerializedName("showname")
    private String mShowName;

    @SerializedName("spell")

    private String mSpell;
    //车款分类
    @SerializedName("type")
    private String mType;

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getShowName() {
        return mShowName;
    }

    public String getSpell() {
        return mSpell;
    }

    /**
     * SearchAssoAdapter compares this with its main-brand label to choose the row layout.
     */
    public String getType() {
        return mType;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setShowName(String showName) {
        this.mShowName = showName;
    }

    public void setSpell(String spell) {
        this.mSpell = spell;
    }

    public void setType(String type) {
        this.mType = type;
    }
}
