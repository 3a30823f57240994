/*
 * Holds the parameters for one product-list query as mutable fields, each with a plain getter and
 * setter; nothing checks values or makes them depend on each other. Most fields start with a
 * default, so a new instance is already a first-page query, and callers change only what differs.
 */
package com.cyderix.newcar.module.new_car.product_list.data;

import com.cyderix.newcar.city.model.CityListModel;

public class ProListDataRequest {

    private long carId;
    private double carPrice;
    private String channelCode;
    /**
     * Read from the CityListModel singleton once, when the instance is built, so a later change of
     * city reaches an existing request only through setCityId.
     */
    private int cityId = CityListModel.getInstance().getMyCityId();
    /**
     * A fraction of the price, not a percentage, starting at 0.3; the setter takes any double,
     * including values outside 0 to 1.
     */
    private double downPaymentRate = 0.3d;
    /**
     * Defaults to 36; there is no check, so zero or negative periods are stored as given.
     */
    private int repaymentPeriod = 36;
    /**
     * Defaults to "MR" and is kept as text; the setter stores null or any other string unchanged.
     */
    private String sortName = "MR";
    private boolean isDiscount = false;
    private boolean packageType = false;
    /**
     * Paging starts at 1 rather than 0, with 6 entries per page by default.
     */
    private int pageIndex = 1;
    private int pageSize = 6;
    private String filterName;
    private boolean isNeedTop = false;
    private boolean isYouXuan= false;
    /**
     * Like mDealerId, filterName and channelCode, this string starts as null until its setter
     * runs.
     */
    private String mParsDict;
    private String mDealerId;
    /**
     * Both ids start at 0, unlike the string identifiers, which start as null.
     */
    private int mCompanyId=0;
    private int mSerialId=0;

    public long getCarId() {
        return carId;
    }

    public double getCarPrice() {
        return carPrice;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public int getCityId() {
        return cityId;
    }

    public int getCompanyId() {
        return mCompanyId;
    }

    public String getDealerId() {
        return mDealerId;
    }

    public double getDownPaymentRate() {
        return downPaymentRate;
    }

    public String getFilterName() {
        return filterName;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getParsDict() {
        return mParsDict;
    }

    public int getRepaymentPeriod() {
        return repaymentPeriod;
    }

    public int getSerialId() {
        return mSerialId;
    }

    public String getSortName() {
        return sortName;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    public boolean isNeedTop() {
        return isNeedTop;
    }

    public boolean isPackageType() {
        return packageType;
    }

    public boolean isYouXuan() {
        return isYouXuan;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public void setCarPrice(double carPrice) {
        this.carPrice = carPrice;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCompanyId(int companyId) {
        this.mCompanyId = companyId;
    }

    public void setDealerId(String dealerId) {
        this.mDealerId = dealerId;
    }

    public void setDiscount(boolean discount) {
        isDiscount = discount;
    }

    public void setDownPaymentRate(double downPaymentRate) {
        this.downPaymentRate = downPaymentRate;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setNeedTop(boolean needTop) {
        isNeedTop = needTop;
    }

    public void setPackageType(boolean packageType) {
        this.packageType = packageType;
    }

    /**
     * Stores the index as given, so passing 0 here would move the query off the 1-based numbering
     * that the field starts with.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setParsDict(String parsDict) {
        this.mParsDict = parsDict;
    }

    public void setRepaymentPeriod(int repaymentPeriod) {
        this.repaymentPeriod = repaymentPeriod;
    }

    public void setSerialId(int serialId) {
        this.mSerialId = serialId;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setYouXuan(boolean youXuan) {
        isYouXuan = youXuan;
    }
}
