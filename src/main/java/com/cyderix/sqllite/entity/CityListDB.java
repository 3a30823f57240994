/*
 * Holds one entry of a city list: the city id, region id, name, spelling, URL, group name, a
 * position and an update time. It can be built empty, with only an id, or with every field.
 * Getters and setters read and write the fields directly, without checks.
 */
package com.cyderix.sqllite.entity;


public class CityListDB  {

    private Long cityId;
    /**
     * Kept as plain text; no format is checked or parsed here.
     */
    private String updateTime;
    /**
     * An Integer, so it stays null unless set, and unboxing it without a check throws.
     */
    private Integer pos;
    private Integer regionId;
    private String cityName;
    private String citySpell;
    private String url;
    private String groupName;

    public CityListDB() {
    }

    /**
     * Sets only the id and leaves every other field null.
     */
    public CityListDB(Long cityId) {
        this.cityId = cityId;
    }

    /**
     * The argument order differs from the field order, with pos and updateTime coming last, so
     * callers passing values by position must follow this signature.
     */
    public CityListDB(Long cityId, Integer regionId, String cityName, String citySpell, String url, String groupName, Integer pos, String updateTime) {
        this.cityId = cityId;
        this.regionId = regionId;
        this.cityName = cityName;
        this.citySpell = citySpell;
        this.url = url;
        this.groupName = groupName;
        this.pos = pos;
        this.updateTime = updateTime;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long CityId) {
        this.cityId = CityId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * The parameter name differs from the field it writes, but the value always ends up in
     * updateTime.
     */
    public void setUpdateTime(String Update_date) {
        this.updateTime = Update_date;
    }

    public Integer getPos() {
        return pos;
    }

    public void setPos(Integer Pos) {
        this.pos = Pos;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer RegionId) {
        this.regionId = RegionId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String CityName) {
        this.cityName = CityName;
    }

    public String getCitySpell() {
        return citySpell;
    }

    public void setCitySpell(String CitySpell) {
        this.citySpell = CitySpell;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String Url) {
        this.url = Url;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String GroupName) {
        this.groupName = GroupName;
    }

}
