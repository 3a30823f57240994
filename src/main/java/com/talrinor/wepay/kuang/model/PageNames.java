/*
 * Predicates that test a page name against one fixed literal per screen of the flow, covering card
 * entry, card selection, confirmation by password or SMS, and the sign, pay and set-password
 * outcomes. Each calls equals on the literal, so a null name gives false instead of throwing.
 */
package com.talrinor.wepay.kuang.model;

/**
 * 各界面名称定义。
 */
public final class PageNames {

	public static boolean isInputCardAndMobile(String pageName) {
		return "inputCardAndMobile".equals(pageName);
	}

	public static boolean isSelectBankCard(String pageName) {
		return "selectBankCard".equals(pageName);
	}

	public static boolean isPayPwdPayConfirm(String pageName) {
		return "payPwdPayConfirm".equals(pageName);
	}

	public static boolean isSmsPayConfirm(String pageName) {
		return "smsPayConfirm".equals(pageName);
	}

	public static boolean isInputBankCardInfo(String pageName) {
		return "inputBankCardInfo".equals(pageName);
	}

	public static boolean isSignFail(String pageName) {
		return "signFail".equals(pageName);
	}

	public static boolean isPayFail(String pageName) {
		return "payFail".equals(pageName);
	}

	/**
	 * PageState uses this check to tell success apart when building a PaymentResult; every other
	 * name counts as non-success there.
	 */
	public static boolean isPaySuccess(String pageName) {
		return "paySuccess".equals(pageName);
	}

	public static boolean isPayError(String pageName) {
		return "payError".equals(pageName);
	}

	public static boolean isSetPwdSuccess(String pageName) {
		return "setPwdSuccess".equals(pageName);
	}

	public static boolean isSetPwdFail(String pageName) {
		return "setPwdFail".equals(pageName);
	}

}
