/*
 * String tags for card types: isCredit and isDebit compare fixed literals and give false for null;
 * defaultType is null.
 */
package com.talrinor.wepay.kuang.model;

public final class CardType {

	public static final String defaultType = null;

	public static boolean isCredit(String cardType) {
		return "CREDIT".equals(cardType);
	}

	public static boolean isDebit(String cardType) {
		return "DEBIT".equals(cardType);
	}

}
