/*
 * Serializable base that every protocol result type extends; holds nothing.
 */
package com.cyderix.newcar.crash.net.base;

import java.io.Serializable;

public class BaseResult implements Serializable{
	private static final long serialVersionUID = 1L;
	
    public BaseResult() {
		
	}
}
