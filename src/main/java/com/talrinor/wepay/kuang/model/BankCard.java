/*
 * Serializable record of one bound bank card, holding its bank, card type, tail digits and whether
 * it can be used as debit or credit; getMaskedNumber joins these into one display string.
 */
package com.talrinor.wepay.kuang.model;

import com.talrinor.wepay.env.AppConfig;
import com.talrinor.wepay.util.ResourceIdUtil;

import java.io.Serializable;

public final class BankCard implements Serializable {

	private static final long serialVersionUID = 1L;

	public String bankCode;
	public String cardPrefix;
	public String bankName;
	public String tailNumber;
	public String cardTypeName;
	public String cardType;
	public boolean debitAvailable;
	public boolean creditAvailable;

	/**
	 * Appends bank name, then card type name, then the tail-number string resource formatted with
	 * tailNumber as its argument; AppConfig.context must be set.
	 */
	public String getMaskedNumber() {
		return new StringBuilder().append(bankName).append(cardTypeName).append(
				AppConfig.context.getString(ResourceIdUtil.stringOf("wepay_bankcard_tail_string"), tailNumber)).toString();
	}

	public String getBankCode() {
		return bankCode;
	}

}
