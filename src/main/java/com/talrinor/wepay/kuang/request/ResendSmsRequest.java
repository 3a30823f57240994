/*
 * Carries a card number and currency for resending the SMS code; its onExecute is empty.
 */
package com.talrinor.wepay.kuang.request;

import com.talrinor.request.RequestBase;

public class ResendSmsRequest extends RequestBase {

    public String bankCardNo;
    public String currency = "CNY";

    @Override
    protected void onExecute() {

    }
}
