/*
 * Pairs an Apache HTTP request with a cookie-retention flag; the constructor overwrites the
 * field's default of true.
 */
package com.talrinor.request;

import org.apache.http.client.methods.HttpUriRequest;

public class HttpRequestHolder {
    public HttpUriRequest request;
    public boolean retainCookies = true;

    public HttpRequestHolder(HttpUriRequest request, boolean retainCookies) {
        this.request = request;
        this.retainCookies = retainCookies;
    }
}
