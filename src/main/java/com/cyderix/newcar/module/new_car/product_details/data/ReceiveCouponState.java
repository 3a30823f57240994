package com.cyderix.newcar.module.new_car.product_details.data;

/**
 * Answer of /api/user/receivecard: errorCode 200 when the coupon was received, 405 when nothing is
 * to be said, and the message to show otherwise.
 */
public class ReceiveCouponState {
    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
