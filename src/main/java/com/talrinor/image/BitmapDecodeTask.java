/*
 * Turns the outcome of a binary download into a response. On success it decodes the bytes into a
 * bitmap, stores it in the memory and disk caches under its URL, and marks the response with code
 * 0. Failure sets error code 13 and cancellation sets code 12. Every outcome ends with the
 * callback receiving the same response object.
 */
package com.talrinor.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talrinor.core.Response;
import com.talrinor.support.Callback;
import com.talrinor.image.net.BinaryResponseHandler;

class BitmapDecodeTask extends BinaryResponseHandler {

    final BitmapCache cache;
    private final String url;
    private final Response response;    
    private final Callback callback;    
    BitmapDecodeTask(BitmapCache cache, String url, Response response,Callback callback) {
        
        this.cache = cache;
        this.url = url;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable e, String msg) {
        super.onFailure(e, msg);
        response.setError(13, e);
        callback.onResult(response);
    }

    @Override
    public void onSuccess(byte[] data) {
        
        try{
            // Any exception from decoding or from either cache store becomes error 13 instead of
            // escaping, so the callback still runs.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            BitmapCache.memoryCache.put(url, bitmap);
            BitmapCache.diskCache.save(url, bitmap);
            // The code and data are set only after both cache stores have returned.
            response.code = 0;
            response.data = bitmap;
        }catch(Exception e){
            response.setError(13, e);
        }
        
        callback.onResult(response);        
    }

    @Override
    public void onCancel() {
        super.onCancel();
        response.setError(12, "");
        callback.onResult(response);
    }
}
