/*
 * Single-method callback interface through which a ResultData result is delivered.
 */
package com.talrinor.request;

public interface ResultCallback {

    public void onResult(ResultData result);

}
