/*
 * Hands a load response to the caller's callback, taking the data from a stored response when the
 * incoming one carries none. It also puts data that arrived with the response into the memory
 * cache under its key.
 */
package com.talrinor.image;

import java.util.concurrent.CountDownLatch;

import com.talrinor.core.Response;
import com.talrinor.support.Callback;

class ResponseDelivery implements Callback{
    final BitmapCache cache;
    private final CountDownLatch latch;
    private final Response response;
    private final Callback callback;  
    private final String key;
    ResponseDelivery(BitmapCache cache, CountDownLatch latch,
            Response response, Callback callback,
            String key) {
        super();
        this.cache = cache;
        this.latch = latch;
        this.response = response;
        this.callback = callback;
        this.key = key;
    }
    public void deliver(Response response) {
        
        // A null response becomes a code 11 response, so the callback never receives null.
        if (response == null)
            response = new Response(11, 1, "");
        
        Object cache = null;
        // Only code 0 responses are completed or cached; any other code is passed on unchanged.
        if (response.code == 0){
            try {
                if(response.data == null){
                    // no data yet: wait for the pending load to fill the shared response
                    latch.await();
                    response.data = this.response.data;
                }else{
                    cache = response.data;
                }
                
            } catch (Exception e) {
                
                // An interrupted wait, or any other exception here, replaces the response with a
                // code 11 response that carries the exception.
                response = new Response(11, 1, e);
            }
        }        
        if (callback != null)
            callback.onResult(response);
        
        // Data copied after waiting leaves cache null, so only data the response already carried
        // is cached, and only after the callback has run.
        if(cache != null){
            BitmapCache.memoryCache.put(key, cache);
        }
    }

    @Override
    public void onResult(Object result) {
        deliver((Response)result);
        
    }
}
