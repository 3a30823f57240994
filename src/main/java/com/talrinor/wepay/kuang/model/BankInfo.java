/*
 * A bank the cashier supports: which card kinds it takes, whether it is quick-pay or fee-free,
 * the extra card data it requires, its logo and its agreement page.
 */
package com.talrinor.wepay.kuang.model;

import java.io.Serializable;

public class BankInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String itemNo;
    public String bankCode;
    public String bankName;
    public String logoUrl;
    public String servicePhone;
    public String agreementUrl;
    public boolean debitSupported;
    public boolean creditSupported;
    public boolean quickPay;
    public boolean feeFree;
    public String creditRequiredInfo;
    public String debitRequiredInfo;
}
