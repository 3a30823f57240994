/*
 * Serializable base that carries a source id. The id starts as an empty string, not null.
 */
package com.cyderix.newcar.common.model;

import java.io.Serializable;

public class BaseActivityInfo implements Serializable {
	private static final long	serialVersionUID	= 1L;
	public String				sourceId;			//源ID
	
	public BaseActivityInfo() {
		sourceId = "";
	}
}
