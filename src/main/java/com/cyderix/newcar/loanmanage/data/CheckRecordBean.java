/*
 * Gson model for one record entry: the JSON keys Comments, IsCurrStatus and OperateTime fill the
 * fields through SerializedName, so the Java names may differ from the keys.
 */
package com.cyderix.newcar.loanmanage.data;

import com.google.gson.annotations.SerializedName;

public class CheckRecordBean {
    @SerializedName("Comments")
    private String comments;
    @SerializedName("IsCurrStatus")
    private boolean isCurrStatus;
    /**
     * Filled from OperateTime by the annotation; the Java name is cperateTime, so the field can be
     * renamed as long as the annotation stays.
     */
    @SerializedName("OperateTime")
    private String cperateTime;

    public String getComments() {
        return comments;
    }

    public String getCperateTime() {
        return cperateTime;
    }

    public boolean isIsCurrStatus() {
        return isCurrStatus;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCperateTime(String cperateTime) {
        this.cperateTime = cperateTime;
    }

    public void setIsCurrStatus(boolean isCurrStatus) {
        this.isCurrStatus = isCurrStatus;
    }
}
