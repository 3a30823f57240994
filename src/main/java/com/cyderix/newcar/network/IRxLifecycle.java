/*
 * Single-method contract that supplies a transformer passing items through with the same type.
 */
package com.cyderix.newcar.network;

import rx.Observable;

public interface IRxLifecycle {
    /**
     * Transformer负责将修改后的数据发射到stream的后续操作中
     * 用于将数据流与Android的Fragment或者Activity的生命周期相绑定
     */
    <T> Observable.Transformer<T, T> bindToLifecycle();
}
