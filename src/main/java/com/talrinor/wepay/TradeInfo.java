/*
 * The order the host app passes to WePayActivity (extra "tradeInfo"): merchant, order, amount and
 * session data that every payment request carries.
 */
package com.talrinor.wepay;

import java.io.Serializable;

public class TradeInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String merchantNo;
    public String orderNo;
    /** amount sent to the server */
    public String payAmount;
    /** amount shown on screen, in cents */
    public long amountCents;
    public String goodsName;
    /** goods name shown on screen */
    public String commodityName;
    public String sessionId;
    public String token;
    public String notifyUrl;
    public String returnUrl;
    public String channel;
    public String version;
    public long timestamp;
    public String currency;
    public String bankCardType;
    public String smsCode;
    public String remark;
}
