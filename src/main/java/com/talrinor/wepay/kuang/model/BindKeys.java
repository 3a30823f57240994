/*
 * Holds a single shared constant, bindKey, whose value is null.
 */
package com.talrinor.wepay.kuang.model;

public final class BindKeys {

	public static final String bindKey = null;

}
