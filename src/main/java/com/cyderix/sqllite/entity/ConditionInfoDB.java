/*
 * Holds one condition module: its id, name, a term list kept as a single string, an update time
 * and a position. Fields are set through the full constructor or the setters and are read back
 * unchanged.
 */
package com.cyderix.sqllite.entity;

public class ConditionInfoDB {

    private Integer ModuleId;

    private String ModuleName;

    /**
     * The whole term list is stored as one String; splitting or parsing it is left to whoever
     * reads it.
     */
    private String TermList;

    private String updateTime;

    private Integer pos;

    /**
     * Leaves every field null until the setters fill them.
     */
    public ConditionInfoDB() {
    }

    /**
     * Both moduleName and termList are Strings, so passing them in the wrong order still compiles
     * but stores the values swapped.
     */
    public ConditionInfoDB(Integer moduleId, String moduleName, String termList, String updateTime, Integer pos) {
        this.ModuleId = moduleId;
        this.ModuleName = moduleName;
        this.TermList = termList;
        this.updateTime = updateTime;
        this.pos = pos;
    }

    public Integer getModuleId() {
        return ModuleId;
    }

    public void setModuleId(Integer ModuleId) {
        this.ModuleId = ModuleId;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String ModuleName) {
        this.ModuleName = ModuleName;
    }

    public String getTermList() {
        return TermList;
    }

    public void setTermList(String TermList) {
        this.TermList = TermList;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getPos() {
        return pos;
    }

    public void setPos(Integer pos) {
        this.pos = pos;
    }
}
