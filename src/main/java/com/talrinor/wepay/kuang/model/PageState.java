/*
 * Wraps a PageInfo: page-name checks go through PageNames, the pay, pay-again and sign permissions
 * are delegated to PageInfo, and toPaymentResult turns the state into a PaymentResult.
 */
package com.talrinor.wepay.kuang.model;

import com.talrinor.wepay.PaymentResult;

import java.io.Serializable;

public class PageState implements Serializable {

	private static final long serialVersionUID = 1L;

	public PageInfo paymentInfo;

	public boolean isPaySuccess() {
		return PageNames.isPaySuccess(paymentInfo.pageName);
	}

	public boolean isPayFail() {
		return PageNames.isPayFail(paymentInfo.pageName);
	}

	public boolean isPayError() {
		return PageNames.isPayError(paymentInfo.pageName);
	}

	public boolean canPayAgain() {
		return this.paymentInfo.allowsPayAgain();
	}

	public boolean canPay() {
		return this.paymentInfo.allowsPay();
	}

	public boolean canSign() {
		return this.paymentInfo.allowsSign();
	}

	/**
	 * Every page other than paySuccess, including payFail and payError, maps to -1; the message is
	 * passed on from paymentInfo.
	 */
	public PaymentResult toPaymentResult() {
		PaymentResult rt = new PaymentResult();
		// 1 for success, -1 otherwise
		if (PageNames.isPaySuccess(paymentInfo.pageName)) {
			rt.code = 1;
		} else {
			rt.code = -1;
		}
		rt.message = paymentInfo.message;
		return rt;
	}

}
