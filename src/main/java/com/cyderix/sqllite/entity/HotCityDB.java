/*
 * Holds one entry of the hot-city list: the id, region id, name, spelling, URL, group name and a
 * position. It has the same fields and constructors as HistoryCityDB, and its getters and setters
 * only read and write fields.
 */
package com.cyderix.sqllite.entity;


public class HotCityDB  {

    private Long cityId;
    /**
     * Null until set, because it is an Integer.
     */
    private Integer pos;
    private Integer regionId;
    private String cityName;
    private String citySpell;
    private String url;
    private String groupName;

    public HotCityDB() {
    }

    /**
     * Sets only the id; the other fields stay null.
     */
    public HotCityDB(Long cityId) {
        this.cityId = cityId;
    }

    /**
     * pos comes last in this constructor even though it is declared second among the fields.
     */
    public HotCityDB(Long cityId, Integer regionId, String cityName, String citySpell, String url, String groupName, Integer pos) {
        this.cityId = cityId;
        this.regionId = regionId;
        this.cityName = cityName;
        this.citySpell = citySpell;
        this.url = url;
        this.groupName = groupName;
        this.pos = pos;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long CityId) {
        this.cityId = CityId;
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
