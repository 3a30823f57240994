/*
 * Serializable base that every protocol parameter type extends.
 */
package com.cyderix.newcar.crash.net.base;

import java.io.Serializable;

public class BaseParam implements Serializable {
	private static final long serialVersionUID = 1L;

	public BaseParam() {
		
	}
}
