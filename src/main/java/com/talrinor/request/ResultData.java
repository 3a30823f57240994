/*
 * Reads one value of a reply, given as JSON text, into the requested type.
 */
package com.talrinor.request;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class ResultData {

    static Object deserialize(Gson gson, String json, Type valueType) {
        return json == null ? null : gson.fromJson(json, valueType);
    }
}
