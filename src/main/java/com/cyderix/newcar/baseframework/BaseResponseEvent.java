/*
 * Result carrier that a job fills and publishes: a state of success, fail or cancel, an error
 * code, an optional message and typed data, set through chaining setters.
 */
package com.cyderix.newcar.baseframework;

import android.support.annotation.Nullable;

import com.cyderix.newcar.config.ErrorCode;

public class BaseResponseEvent<T> {
    public static final int RESPONSE_SUCCESS = 0;
    public static final int RESPONSE_FAIL = 1;
    public static final int RESPONSE_CANCEL = 2;

    /**
     * State declares no members; it only marks the int parameters and return value meant to hold
     * one of the three constants.
     */
    public @interface State{

    }

    protected BaseResponseEvent(@State int responseState) {
        mResponseState = responseState;
    }

    public BaseResponseEvent() {
    }



    /**
     * Defaults to RESPONSE_FAIL, so an event that nothing marks as successful reads as a failure.
     */
    private int mResponseState = RESPONSE_FAIL;

    /**
     * Starts as ErrorCode.ERROR and changes only through setErrorCode.
     */
    private String mErrorCode = ErrorCode.ERROR.toString();

    private String mMessage;

    /**
     * Stays null unless data is set, which is why getResponseData is marked nullable.
     */
    private T mResponseData = null;


    @State
    public int getResponseState() {
        return mResponseState;
    }

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    @Nullable
    public T getResponseData() {
        return mResponseData;
    }

    public BaseResponseEvent setMessage(@Nullable String message) {
        mMessage = message;
        return this;
    }

    public BaseResponseEvent setResponseData(T data) {
        mResponseData = data;
        return this;
    }

    public BaseResponseEvent setResponseState(@State int responseState) {
        mResponseState = responseState;
        return this;
    }

    /**
     * Unlike the other setters it returns nothing, so it can't be chained.
     */
    public void setErrorCode(String code) {
        mErrorCode = code;
    }

    public String getErrorCode() {
        return mErrorCode;
    }
}
