/*
 * Stores a load result in a response object and then releases a latch, waking any thread waiting
 * for that result.
 */
package com.talrinor.image;

import java.util.concurrent.CountDownLatch;

import com.talrinor.core.Response;
import com.talrinor.support.Callback;

class ResultCallback implements Callback<Object>{
    final BitmapCache cache;    
    private final Response response;
    private final CountDownLatch latch;
    ResultCallback(BitmapCache cache, Response response, CountDownLatch latch){
        this.cache = cache;
        this.response = response;
        this.latch = latch;
    }
    
    @Override
    public void onResult(Object result) {
        // The data is set before countDown, so a thread returning from await on this latch sees
        // it.
        response.data = result;
        latch.countDown();
    }
}
