/*
 * Callbacks that HttpSubscriber drives: results, decoded (code, message) errors, and completion.
 */
package com.cyderix.newcar.main.subscribers;

public interface SubscriberOnNextListener<T> {
        void onNext(T t);
        void onError(String errCode,String errMessage);
        void onCompleted();
}
