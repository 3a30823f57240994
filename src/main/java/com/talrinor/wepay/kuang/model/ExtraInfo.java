/*
 * Serializable holder for a code, a text and a hint string, with no behavior.
 */
package com.talrinor.wepay.kuang.model;

import java.io.Serializable;

public final class ExtraInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String code;
	public String text;
	public String hint;

}
