/*
 * Single-method listener called on cancellation, given an int backType value.
 */
package com.talrinor.support;

public interface CancelListener {

    void onCancel(int backType);
}
