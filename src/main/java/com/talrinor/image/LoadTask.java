/*
 * A Task that, when run, asks its ImageLoader's cache to load the request and report back through
 * the data callback wrapped in a CallbackAdapter.
 */
package com.talrinor.image;

import com.talrinor.core.CallbackAdapter;
import com.talrinor.core.Task;
import com.talrinor.request.RequestBase;
import com.talrinor.support.Callback;

class LoadTask extends Task {
    final ImageLoader imageLoader;
    private final RequestBase request;
    private final Callback callback;
    LoadTask(ImageLoader imageLoader, Callback callback,RequestBase request, Callback dataCallback){
        super(callback);
        this.imageLoader = imageLoader;
        this.request = request;
        this.callback = dataCallback;
    }

    @Override
    protected void onExecute() {
        // Uses the dataCallback constructor argument, not the one given to super; ImageLoader
        // passes the same object for both.
        imageLoader.cache.load(request, new CallbackAdapter(this.callback));
        
    }
}
