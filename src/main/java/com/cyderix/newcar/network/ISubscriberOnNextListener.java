/*
 * Callback pair that the subscribers forward each item and a normal completion to.
 */
package com.cyderix.newcar.network;

public interface ISubscriberOnNextListener<T> {
    void onNext(T t);
    void onComplete();
}
