/*
 * Declares an empty class with no fields or methods.
 */
package com.cyderix.newcar.crash.net.base;

public class ProtocolCallBack {
}
