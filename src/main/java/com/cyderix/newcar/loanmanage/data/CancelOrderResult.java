/*
 * Gson model for the answer to giving up an order (Order/Api/OrderInfo/CancelOrder): Data is the
 * message shown to the user.
 */
package com.cyderix.newcar.loanmanage.data;

import com.google.gson.annotations.SerializedName;

public class CancelOrderResult {
    @SerializedName("Data")
    private String data;

    public String getData() {
        return data;
    }
}
