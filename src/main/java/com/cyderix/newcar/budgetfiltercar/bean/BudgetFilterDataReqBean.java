/*
 * Carries the paging and filter parameters of a budget filter request, and lets the request travel
 * through a Parcel between Android components. writeToParcel and the Parcel constructor must keep
 * the same field order (url, page index, page size, filter JSON), because a Parcel is read back
 * strictly in the order it was written.
 */
package com.cyderix.newcar.budgetfiltercar.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.baseframework.BaseRequest;

import java.util.Map;

public class BudgetFilterDataReqBean extends BaseRequest implements Parcelable {

    /**
     * Rebuilds beans from a Parcel through the Parcel constructor; newArray only allocates the
     * array.
     */
    public static final Creator<BudgetFilterDataReqBean> CREATOR = new Creator<BudgetFilterDataReqBean>() {
        @Override
        public BudgetFilterDataReqBean createFromParcel(Parcel in) {
            return new BudgetFilterDataReqBean(in);
        }

        @Override
        public BudgetFilterDataReqBean[] newArray(int size) {
            return new BudgetFilterDataReqBean[size];
        }
    };

    /**
     * Pages count from 1 here, so a fresh request asks for the first page.
     */
    @SerializedName("pageIndex")
    private int mPageIndex = 1;
    @SerializedName("pageSize")
    private int mPageSize = BUDGET_FILTER_PAGE_SIZE;
    @SerializedName("parsDict")
    private String mParsDict;

    public final static int BUDGET_FILTER_PAGE_SIZE = 30;

    public BudgetFilterDataReqBean(Parcel in) {
        mUrl = in.readString();
        mPageIndex = in.readInt();
        mPageSize = in.readInt();
        mParsDict = in.readString();
    }

    public BudgetFilterDataReqBean(String url) {
        super(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
        dest.writeInt(mPageIndex);
        dest.writeInt(mPageSize);
        dest.writeString(mParsDict);
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public String getParsDict() {
        return mParsDict;
    }

    public void setPageIndex(int pageIndex) {
        mPageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    /**
     * Stores the filter map as a JSON string through Gson, so a map with key "5" mapped to 2
     * becomes {"5":2}.
     */
    public void setParsDict(Map<String, Integer> parsMap) {
        mParsDict = new Gson().toJson(parsMap);
    }
}
