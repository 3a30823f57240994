/*
 * Injection contract that DaggerNetWorkDeps implements to fill ApiClient's Retrofit fields.
 */
package com.cyderix.newcar.network;

public interface NetWorkDeps {
    void inject(ApiClient client);
}
