/*
 * Starts image loads on a BitmapCache it owns. A request runs as a LoadTask only when the cache
 * can load it or its class is registered in the ProtocolRegistry; otherwise load returns without
 * ever calling the callback.
 */
package com.talrinor.image;

import android.content.Context;

import com.talrinor.core.AsyncCallback;
import com.talrinor.core.Task;
import com.talrinor.net.protocol.ProtocolRegistry;
import com.talrinor.request.RequestBase;
import com.talrinor.support.Callback;

public class ImageLoader {
    
    protected BitmapCache cache = null;
    protected Context context = null;
    protected ImageLoader(Context context)
    {
        this.context = context;
        cache = new BitmapCache(context);
    }
    
    
    /**
     * Checks the cache first, then the registry by the request class's canonical name; passing
     * either check is enough.
     */
    private static boolean execute(RequestBase request){
        if(BitmapCache.canLoad(request)){
            return true;
        }
        if(ProtocolRegistry.getInstance().isRegistered(request.getClass().getCanonicalName())){
            return true;
        }
        
        return false;
    }
    
    protected void runTask(Task task){
        if(task!=null){
            task.execute(context);
        }
    }
    
    protected <DataType> void load(RequestBase request, final Callback<DataType> callback){
        if(execute(request)){
            // The same callback goes in twice: once for the Task superclass and once as the
            // callback that LoadTask hands to the cache.
            new LoadTask(this, callback, request, callback).execute(context);
        }
    }

    /** Sends the request through the cache unless the callback's interceptRequest refuses it. */
    protected <DataType> void sendRequest(RequestBase request, AsyncCallback<DataType> callback) {
        if (callback.prepare()) {
            cache.send(request, callback);
        }
    }

}
