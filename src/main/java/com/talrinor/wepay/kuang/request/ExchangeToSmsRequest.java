package com.talrinor.wepay.kuang.request;

import com.talrinor.net.protocol.RequestParam;

public class ExchangeToSmsRequest extends RequestParam {
    public String bankCardNo;
    public String currency = "CNY";


    @Override
    protected void onEncrypt() {

    }
}
