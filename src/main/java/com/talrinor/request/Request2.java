package com.talrinor.request;

public abstract class Request2 extends RequestBase {
    public String url = null;

    public abstract String getPath();
}
