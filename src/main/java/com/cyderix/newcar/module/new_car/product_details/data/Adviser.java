/*
 * Holds one adviser record as Gson maps it: each @SerializedName key in the JSON, such as Name or
 * WorkingYears, fills the matching private field. Plain getters and setters expose the fields. No
 * method validates or derives a value, so what is read back is exactly what was parsed or last
 * set.
 */
package com.cyderix.newcar.module.new_car.product_details.data;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the fields by reflection through the implicit no-argument constructor. A key absent
 * from the JSON leaves its field at the Java default, null for strings and 0 for ints.
 */
public class Adviser {
    /**
     * The JSON keys start with capitals, unlike the field names. The annotation string, not the
     * field name, must match the key, so a field can be renamed without effect on parsing but the
     * string cannot change.
     */
    @SerializedName("Cn400")
    private String cn400;
    @SerializedName("ExTen")
    private String exTen;
    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Photo")
    private String photo;
    @SerializedName("Rate")
    private int rate;
    @SerializedName("ServiceNumber")
    private int serviceNumber;
    @SerializedName("SkillLevelId")
    private int skillLevelId;
    @SerializedName("WorkingYears")
    private int workingYears;

    /**
     * @return String
     */
    public String getCn400() {
        return cn400;
    }

    /**
     * @return String
     */
    public String getExTen() {
        return exTen;
    }

    /**
     * @return int
     */
    public int getId() {
        return id;
    }

    /**
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * @return String
     */
    public String getPhoto() {
        return photo;
    }

    /**
     * @return int
     */
    public int getRate() {
        return rate;
    }

    /**
     * @return int
     */
    public int getServiceNumber() {
        return serviceNumber;
    }

    /**
     * @return int
     */
    public int getSkillLevelId() {
        return skillLevelId;
    }

    /**
     * @return int
     */
    public int getWorkingYears() {
        return workingYears;
    }

    /**
     * @param cn400 cn400
     */
    public void setCn400(String cn400) {
        this.cn400 = cn400;
    }

    /**
     * @param exTen exTen
     */
    public void setExTen(String exTen) {
        this.exTen = exTen;
    }

    /**
     * @param id id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param photo photo
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * @param rate rate
     */
    public void setRate(int rate) {
        this.rate = rate;
    }

    /**
     * @param serviceNumber serviceNumber
     */
    public void setServiceNumber(int serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    /**
     * @param skillLevelId skillLevelId
     */
    public void setSkillLevelId(int skillLevelId) {
        this.skillLevelId = skillLevelId;
    }

    /**
     * @param workingYears workingYears
     */
    public void setWorkingYears(int workingYears) {
        this.workingYears = workingYears;
    }
}
