/*
 * /wepaysdk/signByBindBankCard: signs the order with one of the user's saved cards.
 */
package com.talrinor.wepay.kuang.request;

import com.talrinor.request.RequestBase;

/**
 * Serialized by Gson with these field names as JSON keys. It is posted to the URL its registered
 * ProtocolAction names, so sending fails with code -1 if it is unregistered.
 */
public class SignByBindCardRequest extends RequestBase {
    /**
     * Boxed, so Gson omits it from the body while it is null.
     */
    public Boolean needCheck;
    public String bankName;
    public String bankCode;
    public String cardType;
    public String phone;
    public String idNo;
    public String userName;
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
    /**
     * Sent as "CNY" unless the caller sets another value.
     */
    public String currency = "CNY";
    public String bankCardType;
}
