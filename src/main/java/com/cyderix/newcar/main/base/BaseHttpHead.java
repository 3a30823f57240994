package com.cyderix.newcar.main.base;

/**
 * Head of a reply (BaseHttpResult.head): the status code, a number in a string compared with
 * ErrorCode, and the server's message for it.
 */
public class BaseHttpHead {
    private String statusCode;
    private String message;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
