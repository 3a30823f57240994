/*
 * Task run through BitmapLoader.runTask that loads one URL via the owner's PayApi cache, passing
 * the result to the caller's callback wrapped in a CallbackAdapter.
 */
package com.talrinor.wepay.image;

import com.talrinor.core.CallbackAdapter;
import com.talrinor.core.Task;
import com.talrinor.support.Callback;

final class LoadBitmapTask extends Task {
	
	final BitmapLoader owner;

    /** 图片URL */
	private final String url;
    /** 回调函数 */
    private final Callback callback;

	LoadBitmapTask(BitmapLoader owner, Callback listener, String url, Callback callback) {
		super(listener);
		this.owner=owner;
		this.url = url;
		this.callback = callback;
	}

    /**
     * <b>开始任务</b>
     *
     */
    @Override
    protected final void onExecute() {
    	// owner.cache is read when the task runs, so it uses whatever instance the field holds at
    	// that moment.
    	owner.cache.load(this.url, new CallbackAdapter(this.callback));
	}

}
