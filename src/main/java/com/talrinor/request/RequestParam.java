/*
 * Describes one request parameter by key, type and value type; the two-argument constructor marks
 * it required and uses String as the value type.
 */
package com.talrinor.request;

import java.lang.reflect.Type;

public class RequestParam {
    public boolean required = true;
    public String key;
    public Type type, valueType;

    public RequestParam(String key, Type type) {
        this(key, true, type, String.class);
    }

    public RequestParam(String key, boolean required, Type type, Type valueType) {
        this.key = key;
        this.required = required;
        this.type = type;
        this.valueType = valueType;
    }
}
