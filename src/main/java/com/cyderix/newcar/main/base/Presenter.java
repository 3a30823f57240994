package com.cyderix.newcar.main.base;

/**
 * MVP 中的 P 接口
 */
public interface Presenter<V extends BaseViewListener> {
    void attachView(V view);
    void detachView();
}
