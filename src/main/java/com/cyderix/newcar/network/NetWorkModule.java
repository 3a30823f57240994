/*
 * Builds the two Retrofit instances ApiClient uses, from OkHttp clients passed in.
 * providesRetrofit targets Server.API over the first client, and providesJDRetrofit targets
 * Server.JD_OAUTH over the third-party client. Both share the same response converter and the
 * RxJava call adapter that lets service methods return Observables. Each call builds a new
 * Retrofit, and any reuse comes from the DoubleCheck wrapping in DaggerNetWorkDeps.
 */
package com.cyderix.newcar.network;

import com.cyderix.newcar.config.Server;
import com.cyderix.newcar.main.http.ResponseConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class NetWorkModule {

    private OkHttpClient okHttpClient;
    private OkHttpClient okThirdHttpClient;

    public NetWorkModule(OkHttpClient okHttpClient, OkHttpClient okThirdHttpClient) {
        this.okHttpClient = okHttpClient;
        this.okThirdHttpClient = okThirdHttpClient;
    }

    public Retrofit providesJDRetrofit(){
        return new Retrofit.Builder()
                .client(okThirdHttpClient)
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(Server.JD_OAUTH)
                .build();
    }

    public Retrofit providesRetrofit(){
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(Server.API)
                .build();
    }
}
