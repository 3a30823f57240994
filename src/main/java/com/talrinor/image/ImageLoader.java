/*
 * Starts image loads on a BitmapCache it owns. A request runs as a LoadTask only when the cache
 * can load it or its class is registered in the ServiceRegistry; otherwise load returns without
 * ever calling the callback.
 */
package com.talrinor.image;

import android.content.Context;

import com.talrinor.core.DataCallback;
import com.talrinor.core.ServiceRegistry;
import com.talrinor.core.Task;
import com.talrinor.request.RequestBase;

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
        if(ServiceRegistry.getInstance().isRegistered(request.getClass().getCanonicalName())){
            return true;
        }
        
        return false;
    }
    
    protected void runTask(Task task){
        if(task!=null){
            task.execute(context);
        }
    }
    
    protected <DataType> void load(RequestBase request, final DataCallback<DataType> callback){
        if(execute(request)){
            // The same callback goes in twice: once for the Task superclass and once as the
            // callback that LoadTask hands to the cache.
            new LoadTask(this, callback, request, callback).execute(context);
        }
    }

}
