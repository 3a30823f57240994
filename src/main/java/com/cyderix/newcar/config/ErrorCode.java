/*
 * Status codes of a reply head (BaseHttpHead.statusCode, a number in a string). Callers compare
 * the head's code with toString() and build ApiException with toInt(); ERROR is the app's own code
 * for a request that got no usable reply.
 */
package com.cyderix.newcar.config;

public enum ErrorCode {

    SUCCESS(10000),
    ERROR(-1),
    NO_DATA(10001),
    PASSWORD_ERROR(10002),
    PHONE_ERROR(10003),
    VERIFICATION_CODE_ERROR(10004),
    ORDER_HAS_PAYBACK_ERROR(10005),
    REALNAME_NO_PASS_ERROR(10006),
    TOKEN_EXPIRE(40001),
    UNAUTHORIZED(40100);

    private final int mCode;

    ErrorCode(int code) {
        mCode = code;
    }

    public int toInt() {
        return mCode;
    }

    @Override
    public String toString() {
        return String.valueOf(mCode);
    }
}
