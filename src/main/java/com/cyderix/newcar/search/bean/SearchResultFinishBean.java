/*
 * Carries a main-brand id and name, a sub-brand id and name, and a source id between Android
 * components as a Parcelable. writeToParcel writes the five strings in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The two orders
 * must stay in step, or values land in the wrong fields. Each of the four brand fields has setters
 * in both spellings, with and without the m prefix; getters without the prefix exist only for the
 * main name and the source id.
 */
package com.cyderix.newcar.search.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 搜索结果界面关闭相关Bean
 */
public class SearchResultFinishBean implements Parcelable{

    //主品牌Id
    private String mMainSerialId;

    //主品牌名称
    private String mMainSerialName;

    //子品牌Id
    private String mBrandSerialId;

    //子品牌名称
    private String mBrandSerialName;

    //车款来源
    private String sourceId;

    /**
     * Creates an empty bean for callers to fill with setters.
     */
    public SearchResultFinishBean(){

    }

    /**
     * Reads the fields in the order writeToParcel wrote them: main id, main name, sub id, sub
     * name, source id.
     */
    public SearchResultFinishBean(Parcel source){
        this.mMainSerialId = source.readString();
        this.mMainSerialName = source.readString();
        this.mBrandSerialId = source.readString();
        this.mBrandSerialName = source.readString();
        this.sourceId = source.readString();
    }

    /**
     * Returns the same field as getmMainSerialName.
     */
    public String getMainSerialName() {
        return mMainSerialName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getmBrandSerialId() {
        return mBrandSerialId;
    }

    public String getmBrandSerialName() {
        return mBrandSerialName;
    }

    public String getmMainSerialId() {
        return mMainSerialId;
    }

    public String getmMainSerialName() {
        return mMainSerialName;
    }

    public void setBrandSerialId(String brandSerialId) {
        this.mBrandSerialId = brandSerialId;
    }

    public void setBrandSerialName(String brandSerialName) {
        this.mBrandSerialName = brandSerialName;
    }

    public void setMainSerialId(String mainSerialId) {
        this.mMainSerialId = mainSerialId;
    }

    public void setMainSerialName(String mainSerialName) {
        this.mMainSerialName = mainSerialName;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }


    /**
     * Alias of setBrandSerialId; both write mBrandSerialId.
     */
    public void setmBrandSerialId(String mBrandSerialId) {
        this.mBrandSerialId = mBrandSerialId;
    }

    public void setmBrandSerialName(String mBrandSerialName) {
        this.mBrandSerialName = mBrandSerialName;
    }

    public void setmMainSerialId(String mMainSerialId) {
        this.mMainSerialId = mMainSerialId;
    }

    public void setmMainSerialName(String mMainSerialName) {
        this.mMainSerialName = mMainSerialName;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the read order of the Parcel constructor, so a new field must be added at
        // the same place in both.
        dest.writeString(this.mMainSerialId);
        dest.writeString(this.mMainSerialName);
        dest.writeString(this.mBrandSerialId);
        dest.writeString(this.mBrandSerialName);
        dest.writeString(this.sourceId);
    }

    /**
     * Android finds this static CREATOR field by name to rebuild the bean from a Parcel.
     */
    public static final Parcelable.Creator<SearchResultFinishBean> CREATOR = new Creator<SearchResultFinishBean>() {

        @Override
        public SearchResultFinishBean createFromParcel(Parcel source) {
            return new SearchResultFinishBean(source);
        }

        @Override
        public SearchResultFinishBean[] newArray(int size) {
            // Returns an array of nulls for Parcel to fill.
            return new SearchResultFinishBean[size];
        }
    };
}
