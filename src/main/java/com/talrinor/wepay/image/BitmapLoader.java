package com.talrinor.wepay.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.talrinor.common.ResultCallback;
import com.talrinor.service.TaskService;
import com.talrinor.wepay.core.cache.BitmapCache;

/**
 * Bitmap加载器
 * 
 */
public class BitmapLoader extends TaskService {

	/** 缓存实例 */
	public BitmapCache cache = null;

	public BitmapLoader(Context context) {
		super(context);
		this.cache = new BitmapCache(context);
		this.worker = cache;
	}

	/**
	 * 异步加载网络图片
	 * 
	 * @param url
	 *            图片URL地址
	 * @param callback
	 *            异步回调函数
	 */
	final public void loadBitmap(String url, ResultCallback<Bitmap> callback) {
		execute(new LoadBitmapTask(this, callback, url, callback));
	}

}
