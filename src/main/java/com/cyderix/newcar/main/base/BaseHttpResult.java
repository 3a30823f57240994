/*
 * Response envelope whose fields Gson fills from the JSON keys head and body; data stays null when
 * the body is absent.
 */
package com.cyderix.newcar.main.base;

import com.google.gson.annotations.SerializedName;

/**
 * Model 基类
 */
public class BaseHttpResult<T> {
    @SerializedName("head")
    private BaseHttpHead head;
    @SerializedName("body")
    private T data = null;

    public T getData() {
        return data;
    }

    public BaseHttpHead getHead() {
        return head;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setHead(BaseHttpHead head) {
        this.head = head;
    }
}
