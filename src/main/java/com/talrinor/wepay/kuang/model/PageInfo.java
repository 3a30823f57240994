/*
 * The page part of a server reply: the next page to show (pageName, see PageNames), its texts and
 * flags, and the error state of a failed payment.
 */
package com.talrinor.wepay.kuang.model;

import java.io.Serializable;

public class PageInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** next page */
    public String pageName;
    public String flowType;
    public String bankCode;
    public String source;
    public String payDesc;
    public String mobileDesc;
    public boolean editable;
    public boolean needVerify;
    public String selectedIndex;
    public String selectedCardIndex;
    public String cardHolderName;
    public String idCardNumber;
    public String validThru;
    public String sessionKey;
    public String sessionCode;
    public String orderId;
    public String resultTitle;
    public String resultDesc;
    public boolean actionEnabled;
    /** payError kind: birthError, payPwdError or smsError */
    public String errorType;
    public String errorMessage;
    public String message;
    public String extraCode;
    public String extraText;
    public String extraHint;
    public String versionCode;
    public boolean enabledFlag;
    public long timeoutMillis;
    public int retryCount;

    /** The birthday check failed: the payment can be retried with it. */
    public boolean allowsPayAgain() {
        return "birthError".equals(errorType);
    }

    /** The pay password was wrong. */
    public boolean allowsSign() {
        return "payPwdError".equals(errorType);
    }

    /** The SMS code was wrong. */
    public boolean allowsPay() {
        return "smsError".equals(errorType);
    }
}
