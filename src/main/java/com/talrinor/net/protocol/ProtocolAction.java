/*
 * Where a request type is posted and the type its result data is read as.
 */
package com.talrinor.net.protocol;

import java.lang.reflect.Type;

public class ProtocolAction {

    public final String url;
    public final Type responseType;

    public ProtocolAction(String url, Type responseType) {
        this.url = url;
        this.responseType = responseType;
    }
}
