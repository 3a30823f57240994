/*
 * Serializable payment outcome with a numeric code, zero by default, and a message.
 */
package com.talrinor.wepay;

import java.io.Serializable;

public class PaymentResult implements Serializable {
	private static final long serialVersionUID = 1L;
	public int code = 0;
	public String message;
}
