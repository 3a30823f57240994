/*
 * /wepaysdk/start: opens the payment session for an order and asks which page comes first
 * (new card or saved cards), with the bank and card lists.
 */
package com.talrinor.wepay.kuang.request;

import com.talrinor.request.RequestBase;

public class SelectCardRequest extends RequestBase {
    public String merchantNo;
    public String sessionId;
    public String token;
    public String notifyUrl;
    public String goodsName;
    public String orderNo;
    public String smsCode;
    public String payAmount;
    public String returnUrl;
    public String remark;
    public String channel;
    public String version;
    public long timestamp;
    public String currency = "CNY";
    public String bankCardType;
    public String accountId;
    public String orderToken;
}
