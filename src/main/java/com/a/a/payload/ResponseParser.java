/*
 * Turns a JSON reply string into an AnalyticsResponse that carries only the top-level code. A missing or
 * non-numeric code becomes 0, and malformed JSON throws JSONException.
 */
package com.a.a.payload;

import com.analytics.sdk.response.AnalyticsResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响应解析器
 */
public final class ResponseParser {

    public AnalyticsResponse parse(String response) throws JSONException {
        AnalyticsResponse parsedResponse = new AnalyticsResponse();
        JSONObject jsonRoot = new JSONObject(response);
        final int code = jsonRoot.optInt("code");
        parsedResponse.setCode(code);
        return parsedResponse;
    }

}
