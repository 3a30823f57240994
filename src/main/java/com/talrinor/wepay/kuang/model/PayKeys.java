/*
 * Holds a single shared constant, payKey, whose value is null.
 */
package com.talrinor.wepay.kuang.model;

public final class PayKeys {

	public static final String payKey = null;

}
