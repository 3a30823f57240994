/*
 * Gives a copy of an OkHttpClient whose responses report download progress: a network interceptor
 * wraps each response body in a ProgressResponseBody for the listener.
 */
package com.cyderix.newcar.download.helper;

import com.cyderix.newcar.download.listener.ProgressListener;
import com.cyderix.newcar.download.progress.ProgressResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class ProgressHelper {

    public static OkHttpClient addProgressResponseListener(OkHttpClient client, final ProgressListener progressListener) {
        return client.newBuilder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response originalResponse = chain.proceed(chain.request());
                        return originalResponse.newBuilder()
                                .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                                .build();
                    }
                })
                .build();
    }
}
