/*
 * Base for request bodies: subclasses add fields, which Gson turns into the POST form map and the
 * logged JSON, while the URL is kept separately as Server.API plus a path.
 */
package com.cyderix.newcar.baseframework;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyderix.newcar.config.Server;

import java.lang.reflect.Type;
import java.util.Map;

public class BaseRequest {
    /**
     * transient keeps the URL out of Gson output, so toMap and toString carry only body fields.
     */
    protected  transient String mUrl = null;


    public BaseRequest() {
    }

    public BaseRequest(String url) {
        // Server.API is read at construction, e.g. "/api/token/issuer" is appended to whichever
        // host is set at that moment.
        mUrl = Server.API + url;
    }

    public void setUrl(String url) {
        mUrl = Server.API + url;
    }

    public String getUrl() {
        return mUrl;
    }

    public Map<String, String> toMap() {
        // Round-trips through JSON into a string map, so subclass fields should serialize to flat
        // values; Gson's defaults leave null fields out.
        String json  = new Gson().toJson(this);
        Type type = new TypeToken<Map<String, String>>(){}.getType();

        return new Gson().fromJson(json, type);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
