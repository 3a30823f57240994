package com.talrinor.wepay.image;

import com.talrinor.common.CallbackAdapter;
import com.talrinor.common.CallbackTask;
import com.talrinor.common.ResultCallback;

final class LoadBitmapTask extends CallbackTask {
	
	final BitmapLoader owner;

    /** 图片URL */
	private final String url;
    /** 回调函数 */
    private final ResultCallback callback;

	LoadBitmapTask(BitmapLoader owner, ResultCallback listener, String url, ResultCallback callback) {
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
    protected final void start() {
    	owner.cache.load(this.url, new CallbackAdapter(this.callback));
	}

}
