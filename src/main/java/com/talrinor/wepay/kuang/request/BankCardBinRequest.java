package com.talrinor.wepay.kuang.request;

import com.talrinor.net.protocol.RequestParam;

public class BankCardBinRequest extends RequestParam {


    @Override
    protected void onEncrypt() {

    }
}
