/*
 * Holds one search-history entry: a Long id, a series id, the keyword that was entered and a type,
 * all stored as given. It can be built empty, with only an id, or with every field.
 */
package com.cyderix.sqllite.entity;

public class HistorySearchDB {
    private Long Id;
    /**
     * The series id is kept as a String, not a number.
     */
    private String SerialId;
    private String KeyWord;
    private String Type;


    public HistorySearchDB() {

    }

    /**
     * Sets only the id; the series id, keyword and type stay null.
     */
    public HistorySearchDB(Long id) {
        this.Id = id;
    }

    public HistorySearchDB(Long id, String serialId, String keyWord, String type) {
        this.Id = id;
        this.SerialId = serialId;
        this.KeyWord = keyWord;
        this.Type = type;
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getKeyWord() {
        return this.KeyWord;
    }

    public void setKeyWord(String KeyWord) {
        this.KeyWord = KeyWord;
    }

    public String getSerialId() {
        return this.SerialId;
    }

    public void setSerialId(String SerialId) {
        this.SerialId = SerialId;
    }

    public String getType() {
        return this.Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

}
