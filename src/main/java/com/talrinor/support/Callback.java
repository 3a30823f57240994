/*
 * Generic single-method callback that receives one result value of the chosen type.
 */
package com.talrinor.support;

public interface Callback<Result> {

    void onResult(Result result);
}
