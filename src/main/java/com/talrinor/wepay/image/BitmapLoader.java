/*
 * ImageLoader subclass whose cache is a PayApi built from the context. loadBitmap queues a
 * LoadBitmapTask that fetches the URL through that cache and reports the result to the callback.
 */
package com.talrinor.wepay.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.talrinor.core.Response;
import com.talrinor.image.ImageLoader;
import com.talrinor.support.Callback;
import com.talrinor.wepay.mock.PayApi;

/**
 * Bitmap加载器
 * 
 */
public class BitmapLoader extends ImageLoader {

	/** 缓存实例 */
	public PayApi cache = null;

	public BitmapLoader(Context context) {
		super(context);
		this.cache = new PayApi(context);
		// Also stored in the superclass's cache field, so both names refer to one instance.
		super.cache = cache;
	}

	/**
	 * 异步加载网络图片
	 * 
	 * @param url
	 *            图片URL地址
	 * @param callback
	 *            异步回调函数
	 */
	final public void loadBitmap(String url, Callback<Response<Bitmap>> callback) {
		runTask(new LoadBitmapTask(this, callback, url, callback));
	}

}
