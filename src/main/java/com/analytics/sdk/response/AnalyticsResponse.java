/*
 * Reply of the analytics server as read by ResponseParser: only its top-level code.
 */
package com.analytics.sdk.response;

public class AnalyticsResponse {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
