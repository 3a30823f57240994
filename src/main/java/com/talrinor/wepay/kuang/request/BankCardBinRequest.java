/*
 * Request type for the bank card BIN lookup; its onExecute adds nothing.
 */
package com.talrinor.wepay.kuang.request;

import com.talrinor.request.RequestBase;

public class BankCardBinRequest extends RequestBase {


    @Override
    protected void onExecute() {

    }
}
