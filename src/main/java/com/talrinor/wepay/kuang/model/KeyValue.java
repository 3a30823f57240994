/*
 * Serializable pair of a string key and a string value.
 */
package com.talrinor.wepay.kuang.model;

import java.io.Serializable;

public class KeyValue implements Serializable {

	private static final long serialVersionUID = 1L;

	public String key;
	public String value;

}
