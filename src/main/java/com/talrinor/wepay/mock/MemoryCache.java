/*
 * Process-wide memory cache singleton, created through a holder class on the first getInstance
 * call and sized from the device's per-app memory class.
 */
package com.talrinor.wepay.mock;

import android.app.ActivityManager;
import android.content.Context;

import com.talrinor.core.cache.MemoryCacheBase;
import com.talrinor.wepay.env.AppConfig;

public final class MemoryCache extends MemoryCacheBase {

    private MemoryCache(int maxMemory) {
        super(maxMemory);
    }

    public static MemoryCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Loading this holder reads AppConfig.context, which must be set by then; a 64 MB memory class
     * gives 1024*1024*64/4 = 16777216 bytes.
     */
    private static final class InstanceHolder {

		private InstanceHolder() {
		}

		// A quarter of the app's memory class, in bytes.
		public static MemoryCache INSTANCE = new MemoryCache(
                1024 * 1024
                        * ((ActivityManager) AppConfig.context.getSystemService(
                        Context.ACTIVITY_SERVICE)).getMemoryClass() / 4);
    }
}
