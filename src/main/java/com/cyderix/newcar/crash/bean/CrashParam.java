/*
 * Carries three crash report strings across Android Parcel boundaries; the Parcel constructor and
 * writeToParcel must handle them in the same order, ClientVersion, Title, MessageInfo, or values
 * land in the wrong fields.
 */
package com.cyderix.newcar.crash.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CrashParam implements Parcelable {

    private String ClientVersion = "";
    private String Title = "";
    private String MessageInfo = "";

    public CrashParam() {

    }

    /**
     * Reads in exactly the order writeToParcel writes, so a new field must be added at the same
     * position in both.
     */
    public CrashParam(Parcel in) {
        this.ClientVersion = in.readString();
        this.Title = in.readString();
        this.MessageInfo = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because only strings are written, no file descriptors.
        return 0;
    }

    public String getClientVersion() {
        return ClientVersion;
    }

    public String getMessageInfo() {
        return MessageInfo;
    }

    public String getTitle() {
        return Title;
    }

    public void setClientVersion(String ClientVersion) {
        this.ClientVersion = ClientVersion;
    }

    public void setMessageInfo(String MessageInfo) {
        this.MessageInfo = MessageInfo;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ClientVersion);
        dest.writeString(this.Title);
        dest.writeString(this.MessageInfo);
    }

    /**
     * Lets Android rebuild instances and arrays when unparcelling, delegating to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CrashParam> CREATOR = new Parcelable.Creator<CrashParam>() {
        @Override
        public CrashParam createFromParcel(Parcel source) {
            return new CrashParam(source);
        }

        @Override
        public CrashParam[] newArray(int size) {
            return new CrashParam[size];
        }
    };
}
