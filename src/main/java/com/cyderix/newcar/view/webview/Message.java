/*
 * One message of the JavaScript bridge, in either direction. A call carries handlerName, data and,
 * when the caller wants an answer, a callbackId; an answer carries the callbackId it answers as
 * responseId, with responseData. Messages travel as JSON whose keys are the field names.
 */
package com.cyderix.newcar.view.webview;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class Message {

    private String callbackId;
    private String responseId;
    private String responseData;
    private String data;
    private String handlerName;

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * Parses the JSON array that the page's _fetchQueue hands back.
     */
    public static List<Message> toArrayList(String json) {
        return new Gson().fromJson(json, new TypeToken<List<Message>>() {
        }.getType());
    }
}
