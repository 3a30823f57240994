/*
 * Holds one hot-search entry for a car series: a Long id, the series id, the series name and a
 * full spelling of the name. It can be built empty, with only an id, or with every field.
 */
package com.cyderix.sqllite.entity;

public class HotSearchDB {
    private Long Id;
    /**
     * The field is written CarSerialID, while the constructor parameter is carSerialId; both refer
     * to this one field.
     */
    private String CarSerialID;
    private String CarSerialName;
    private String CarSerialAllSpell;

    public HotSearchDB() {
    }

    /**
     * Sets only the id; the three series fields stay null.
     */
    public HotSearchDB(Long id) {
        this.Id = id;
    }

    /**
     * The three String arguments are positional, so swapping the name and the spelling still
     * compiles but stores them in the wrong fields.
     */
    public HotSearchDB(Long id, String carSerialId, String carSerialName, String carSerialAllSpell) {
        this.Id = id;
        this.CarSerialID = carSerialId;
        this.CarSerialName = carSerialName;
        this.CarSerialAllSpell = carSerialAllSpell;

    }

    public String getCarSerialAllSpell() {
        return this.CarSerialAllSpell;
    }

    public void setCarSerialAllSpell(String CarSerialAllSpell) {
        this.CarSerialAllSpell = CarSerialAllSpell;
    }

    public String getCarSerialID() {
        return this.CarSerialID;
    }

    public void setCarSerialID(String CarSerialID) {
        this.CarSerialID = CarSerialID;
    }

    public String getCarSerialName() {
        return this.CarSerialName;
    }

    public void setCarSerialName(String CarSerialName) {
        this.CarSerialName = CarSerialName;
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }


}
