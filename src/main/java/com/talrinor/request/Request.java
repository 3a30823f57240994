/*
 * A request naming its own address: the engine posts to url when set, otherwise to getPath.
 */
package com.talrinor.request;

public abstract class Request extends RequestBase {
    public String url = null;

    public abstract String getPath();
}
