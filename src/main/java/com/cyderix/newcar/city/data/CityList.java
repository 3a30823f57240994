/*
 * Gson model of one server city group: a group name plus its cities. The nested City type carries
 * each city's id, name, spell, region and url. CityListModel later copies the group name into
 * every City and sorts cities by it.
 */
package com.cyderix.newcar.city.data;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.main.data.Groupable;

import java.util.List;

/**
 * One group as it arrives from the server. groupName is "HOT" for the hot-city group and a letter
 * group otherwise, which is how CityListModel sorts the cities into two lists.
 */
public class CityList {

    @SerializedName("groupName")
    private String      groupName;    //字母组名称

    @SerializedName("itemCollection")
    private List<City> cityList;                //城市列表


    /**
     * Gson fills each field by its SerializedName. The server's own per-item groupName is
     * overwritten by CityListModel.setCityList with the parent group's name.
     */
    public static class City implements Groupable,Comparable<City> {

        @SerializedName("citySpell")
        private String citySpell;  //城市拼音
        @SerializedName("cityName")
        private String cityName;   //城市名称
        @SerializedName("cityId")
        private int    cityId;     //城市id
        @SerializedName("groupName")
        private String groupName;  //城市所属字母组
        @SerializedName("regionId")
        private String regionId;      //地区号码
        @SerializedName("url")
        private String url;           //城市网址

        @Override
        public int compareTo(City o) {
            // Orders cities only by groupName, as -1, 0 or 1. Cities in the same group compare as
            // 0, so Collections.sort, which is stable, keeps their incoming order within each
            // letter group.
            return this.groupName.compareTo(o.getGroupName()) > 0 ? 1 : this.groupName.compareTo(o.getGroupName()) < 0 ? -1 : 0;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCitySpell() {
            return citySpell;
        }

        @Override
        public String getGroupName() {
            return groupName;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getUrl() {
            return url;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCitySpell(String citySpell) {
            this.citySpell = citySpell;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Gives an empty City whose cityId is 0. Callers treat id 0 as "no city yet".
     */
    public static City newCity(){
        return new City();
    }

    public List<City> getCityList() {
        return cityList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
