/*
 * Holds one hot-search car series, filled by Gson from the JSON keys carSerialID, carSerialName
 * and carSerialAllSpell, plus a Long id with no @SerializedName. The constructors let callers
 * build an entry with no fields set, with only the id, or with the id and all three series fields.
 */
package com.cyderix.newcar.search.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 首页车款热门搜索数据的Bean
 */
public class HotSearchBean {

 /***{"carSerialAllSpell":"aodi","carSerialID":"2485495262","carSerialName":"奥迪"}**/

    private Long mId;


    //首页热门搜索的车款Id
    @SerializedName("carSerialID")
    private String mCarSerialID;


    //首页热门搜索车款名称
    @SerializedName("carSerialName")
    private String mCarSerialName;

    //首页热门车款拼音
    @SerializedName("carSerialAllSpell")
    private String mCarSerialAllSpell;


    public HotSearchBean() {
    }

    /**
     * Sets only the id; the three series fields stay null.
     */
    public HotSearchBean(Long id) {
        this.mId = id;
    }

    /**
     * Sets the id and all three series fields in one call.
     */
    public HotSearchBean(Long id, String carSerialID, String carSerialName, String carSerialAllSpell) {

        this.mId = id;
        this.mCarSerialID = carSerialID;
        this.mCarSerialName = carSerialName;
        this.mCarSerialAllSpell = carSerialAllSpell;

    }

    /**
     * 获取热门搜索车款的拼音
     *
     * @return
     */
    public String getCarSerialAllSpell() {
        return mCarSerialAllSpell;
    }

    /**
     * 获取热门搜索车款的Id
     *
     * @return
     */
    public String getCarSerialID() {
        return mCarSerialID;
    }

    /**
     * 获取热门搜索车款的名称
     *
     * @return
     */
    public String getCarSerialName() {
        // HotSearchAdapter shows this name as the text of each row.
        return mCarSerialName;
    }


    public Long getId() {
        return mId;
    }

    /**
     * 设置热门搜索车款拼音
     *
     * @param carSerialAllSpell
     */

    public void setCarSerialAllSpell(String carSerialAllSpell) {
        this.mCarSerialAllSpell = carSerialAllSpell;
    }

    /**
     * 设置热门搜索Id
     *
     * @param carSerialID
     */
    public void setCarSerialID(String carSerialID) {
        this.mCarSerialID = carSerialID;


    }

    /**
     * 设置热门搜索车款名称
     *
     * @param carSerialName
     */
    public void setCarSerialName(String carSerialName) {
        this.mCarSerialName = carSerialName;
    }

    public void setId(Long id) {
        this.mId = id;
    }

}
