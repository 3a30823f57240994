/*
 * Serializable holder for card details carried through binding, such as number, owner, mobile,
 * CVV, expiry and bank; cardKind starts as CardType.defaultType.
 */
package com.talrinor.wepay.kuang.model;

import java.io.Serializable;

public final class CardInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String cardNumber;
	public String bankName;
	public String cardOwner;
	public String tailNumber;
	public String mobileNo;
	public String signCode;
	public String cvv;
	public String validThru;
	public String cardKind = CardType.defaultType;
	public String bankCode;

}
