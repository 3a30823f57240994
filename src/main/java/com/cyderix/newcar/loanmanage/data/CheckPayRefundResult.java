/*
 * Gson model for a pay and refund eligibility answer: the JSON keys IsCanPay and IsCanRefund map
 * to two booleans, which stay false when a key is absent.
 */
package com.cyderix.newcar.loanmanage.data;

import com.google.gson.annotations.SerializedName;

public class CheckPayRefundResult {
    @SerializedName("IsCanPay")
    private boolean isCanPay;
    @SerializedName("IsCanRefund")
    private boolean isCanRefund;

    public boolean isCanPay() {
        return isCanPay;
    }

    public boolean isCanRefund() {
        return isCanRefund;
    }

    public void setCanPay(boolean canPay) {
        isCanPay = canPay;
    }

    public void setCanRefund(boolean canRefund) {
        isCanRefund = canRefund;
    }
}
