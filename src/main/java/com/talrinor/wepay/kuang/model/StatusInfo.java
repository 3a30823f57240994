/*
 * Serializable pair of an enabled flag and a message string.
 */
package com.talrinor.wepay.kuang.model;

import java.io.Serializable;

public class StatusInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public boolean enabled;
	public String message;

}
