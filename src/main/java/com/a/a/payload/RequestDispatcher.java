/*
 * Routes a server reply to the parser by its type. Only type 8008 is parsed into an AnalyticsResponse; any
 * other type returns null.
 */
package com.a.a.payload;

import com.analytics.sdk.response.AnalyticsResponse;

import org.json.JSONException;

/**
 * 请求调度器
 */
public final class RequestDispatcher {
    private static final int REQUEST_OK = 8008;

    public static AnalyticsResponse dispatch(int type, String response) throws JSONException {
        AnalyticsResponse parsedResponse = null;

        switch (type) {
            case REQUEST_OK:
                parsedResponse = ServiceLocator.getResponseParser().parse(response);
                break;

            default:
                break;
        }

        return parsedResponse;
    }
}
