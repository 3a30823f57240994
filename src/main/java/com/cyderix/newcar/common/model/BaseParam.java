/*
 * Serializable base type for request parameters, with a fixed serial version.
 */
package com.cyderix.newcar.common.model;

import java.io.Serializable;

public class BaseParam implements Serializable {
    private static final long serialVersionUID = 1L;
}
