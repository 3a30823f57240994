/*
 * Declares a single cancel callback taking no arguments and returning nothing.
 */
package com.cyderix.newcar.main.base;

public interface BasePresenterListener {
    void cancel();
}
