/*
 * Builds the body of a loan-product submission: it extends BaseRequest with the token passed to
 * the constructor, and Gson writes each field under the key in its annotation. The constructor
 * fills the from value from the app channel at once. Callers set the other fields through setters
 * before the request is sent.
 */
package com.cyderix.newcar.module.new_car.product_details.data;

import com.google.gson.annotations.SerializedName;
import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.baseframework.BaseRequest;
import com.cyderix.newcar.utils.StrUtil;

public class ProductSubmitRequest extends BaseRequest {

    @SerializedName("adviserId")
    private String mAdviserId;

    @SerializedName("busLine")
    private int mBusLine;

    @SerializedName("carId")
    private int mCarId;

    /**
     * The key is capitalised as written, unlike its neighbours, and the server receives exactly
     * this spelling.
     */
    @SerializedName("CityId")
    private int mCityId;

    @SerializedName("companyId")
    private int mCompanyId;

    @SerializedName("dealerId")
    private String mDealerId;

    @SerializedName("productId")
    private int mProductId;

    @SerializedName("source")
    private String mSource;

    @SerializedName("downPayment")
    private double mDownPayment;

    @SerializedName("loanAmount")
    private double mLoanAmount;

    @SerializedName("carPrice")
    private double mCarPrice;


    /**
     * This default stays whenever the channel yields no usable second segment.
     */
    @SerializedName("from")
    private String mFrom = "000";

    @SerializedName("loanPackageId")
    private String mLoanPackageId;

    @SerializedName("fromType")
    private int mFromType;


    public ProductSubmitRequest(String token) {
        super(token);

        // Runs after super so the base request is set up first. The channel is read only here, so
        // a later channel change does not reach this request unless setFrom is called again.
        setFrom();
    }


    public int getBusLine() {
        return mBusLine;
    }

    public double getCarPrice() {
        return mCarPrice;
    }

    public int getCityId() {
        return mCityId;
    }

    public double getDownPayment() {
        return mDownPayment;
    }

    public String getFrom() {
        return mFrom;
    }

    public void setAdviserId(String adviserId) {
        mAdviserId = adviserId;
    }

    public void setBusLine(int busLine) {
        mBusLine = busLine;
    }

    public void setCarPrice(double carPrice) {
        mCarPrice = carPrice;
    }

    /**
     * Writes the value sent under the carId key.
     */
    public void setCardId(int cardId) {
        mCarId = cardId;
    }

    public void setCityId(int cityId) {
        mCityId = cityId;
    }

    public void setCompanyId(int companyId) {
        mCompanyId = companyId;
    }

    public void setDealerId(String dealerId) {
        mDealerId = dealerId;
    }

    public void setDownPayment(double downPayment) {
        mDownPayment = downPayment;
    }

    /**
     * Takes the segment after the first underscore of the app channel. For example, "abc_123"
     * splits into "abc" and "123", so from becomes "123", and "abc_123_x" also gives "123". "abc_"
     * splits into just "abc" because split drops trailing empty strings, so the length is 1 and
     * "000" stays. A null or empty channel, or one with no underscore, also keeps the current
     * value.
     */
    public void setFrom() {
        String productFromStr = YXCarLoanApp.getInstance().getAppChannel();
        if (!StrUtil.isEmpty(productFromStr) && productFromStr.contains("_")) {
            String[] from = productFromStr.split("_");

            if (from.length > 1) {
                mFrom = from[1];
            }
        }
    }

    public void setFromType(int fromType) {
        mFromType = fromType;
    }

    public void setLoanAmount(double loanAmount) {
        mLoanAmount = loanAmount;
    }

    public void setLoanPackageId(String loanPackageId) {
        mLoanPackageId = loanPackageId;
    }

    public void setProductId(int mProductId) {
        this.mProductId = mProductId;
    }

    public void setSource(String source) {
        mSource = source;
    }
}
