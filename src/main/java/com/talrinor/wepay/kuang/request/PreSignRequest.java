/*
 * Holds the order, payer and card fields for the pre-sign endpoint. onExecute does no processing,
 * so the values stay as they were set.
 */
package com.talrinor.wepay.kuang.request;

import com.talrinor.request.RequestBase;
import com.talrinor.wepay.kuang.model.BindKeys;

public class PreSignRequest extends RequestBase {

    public String orderNo;
    public String merchantNo;
    public String userName;
    public String idNo;
    public boolean isNewCard;
    public String bankCode;
    public String bankCardId;
    public String payAmount;
    public String currency = "CNY";
    public String goodsName;
    public String payType;
    public String returnUrl;
    public String notifyUrl;
    public String signType = "NEW";
    public String sessionId;
    public String token;
    public String phone;
    public long timestamp;
    /**
     * Copied from BindKeys.bindKey when the object is built, so a later reassignment of that field
     * does not reach existing requests.
     */
    public String sdkVersion = BindKeys.bindKey;
    public String remark;

    @Override
    protected void onExecute() {

    }

}
