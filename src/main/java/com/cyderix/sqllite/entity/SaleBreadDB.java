/*
 * Holds one master-brand entry: the brand id, brand name, logo URL, an update time and a position.
 * Values are set through the full constructor or the setters and are returned unchanged.
 */
package com.cyderix.sqllite.entity;

public class SaleBreadDB {

    /**
     * An Integer, so it is null until set, and unboxing it without a check throws.
     */
    private Integer MasterBrandId;
    private String MasterBrandName;
    private String LogoUrl;
    private String updateTime;
    private Integer pos;

    /**
     * Leaves every field null until the setters fill them.
     */
    public SaleBreadDB() {
    }

    /**
     * Both masterBrandName and logoUrl are Strings, so swapping them still compiles but stores
     * them in the wrong fields.
     */
    public SaleBreadDB(Integer masterBrandId, String masterBrandName, String logoUrl, String updateTime, Integer pos) {
        this.MasterBrandId = masterBrandId;
        this.MasterBrandName = masterBrandName;
        this.LogoUrl = logoUrl;
        this.updateTime = updateTime;
        this.pos = pos;
    }

    public String getLogoUrl() {
        return this.LogoUrl;
    }

    public void setLogoUrl(String LogoUrl) {
        this.LogoUrl = LogoUrl;
    }

    public Integer getMasterBrandId() {
        return this.MasterBrandId;
    }

    public void setMasterBrandId(Integer MasterBrandId) {
        this.MasterBrandId = MasterBrandId;
    }

    public String getMasterBrandName() {
        return this.MasterBrandName;
    }

    public void setMasterBrandName(String MasterBrandName) {
        this.MasterBrandName = MasterBrandName;
    }

    public Integer getPos() {
        return this.pos;
    }

    public void setPos(Integer Pos) {
        this.pos = Pos;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    /**
     * The parameter name differs from the field, but the value always goes into updateTime.
     */
    public void setUpdateTime(String Update_date) {
        this.updateTime = Update_date;
    }

}
